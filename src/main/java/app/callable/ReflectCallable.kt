/*
 * Describes a wrapper around a reflected member that reports its return and parameter types and
 * invokes it with an argument array, and ArgumentChecker rejects argument arrays whose length
 * differs from the callable's arity.
 */
package app.callable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface ReflectCallable<M: Member> {

    fun getReturnType(): Type?
    fun getParameterTypes(): List<Type>?
    fun getMember(): M?
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    object ArgumentChecker {
        @JvmStatic
        fun <M : Member> checkArgs(callable: ReflectCallable<out M>, args: Array<Any?>) {
            // Arity comes from Callables.getArity, so with arity 2 and three arguments this throws
            // IllegalArgumentException naming both counts.
            if (Callables.getArity(callable) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects " + Callables.getArity(callable)
                        .toString() + " arguments, but " + args.size + " were provided."
                )
            }
        }
    }
}
