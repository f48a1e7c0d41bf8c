/*
 * A class reference without reflection support: equality and hashing depend only on the wrapped
 * Java class and ignore moduleName. Reading members throws UnsupportedOperationException.
 */
package runtime

import kotlin.reflect.KCallable

class ClassReference(override val jClass: Class<*>, private val moduleName: String) :
    ClassBasedDeclarationContainer {

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode() = jClass.hashCode()

    override val members: Collection<KCallable<*>>
        get() = throw UnsupportedOperationException("Kotlin reflection is not available")

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"

}
