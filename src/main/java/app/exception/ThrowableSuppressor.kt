package app.exception

import java.lang.reflect.Method
import app.collection.singleElement
import app.random.RandomUtils
import app.random.ThrowableSuppressionStrategy

open class ThrowableSuppressor {
    open fun createStrategy(): RandomUtils = ThrowableSuppressionStrategy()

    /**
     * Adds the specified exception to the list of exceptions that this one
     * suppressed, when the runtime provides Throwable.addSuppressed.
     * Otherwise it has no effect.
     *
     * @param cause the exception that was thrown at first
     * @param exception the exception that was suppressed by the first one
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If addSuppressed was not found, ?. skips invoke and nothing happens.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * As a Kotlin object, this lookup runs once, on first access, and both fields stay fixed after
     * that.
     */
    object SuppressionMethods {
        @JvmField
        val getSuppressedMethod: Method?
        @JvmField
        val addSuppressedMethod: Method?

        init {
            var getSuppressedMethod: Method? = null
            var addSuppressedMethod: Method? = null
            // methods returns public members, inherited ones included. The scan keeps the first
            // match for each name.
            val throwableMethods = Throwable::class.java.methods
            loop@ for (m in throwableMethods) {
                when {
                    getSuppressedMethod == null && m.name == "getSuppressed" -> {
                        getSuppressedMethod = m
                    }
                    addSuppressedMethod == null
                            && m.name == "addSuppressed"
                            && m.parameterTypes.singleElement() == Throwable::class.java -> {
                        addSuppressedMethod = m
                    }
                    // This branch runs only on an element matching neither branch above, so the
                    // scan can check one more method after both are found.
                    getSuppressedMethod != null && addSuppressedMethod != null -> break@loop
                }
            }
            this.getSuppressedMethod = getSuppressedMethod
            this.addSuppressedMethod = addSuppressedMethod
        }
    }
}
