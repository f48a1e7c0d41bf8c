/*
 * An abstract type-parameter reference whose companion renders a parameter as source text: the
 * name alone when invariant, otherwise with an in or out prefix, as in "out T".
 */
package runtime

import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

abstract class TypeParameterReference : KTypeParameter {

    companion object {
        fun render(typeParameter : KTypeParameter) : String {
            return StringBuilder().apply {
                when (typeParameter.variance) {
                    KVariance.INVARIANT -> Unit
                    KVariance.IN -> append("in ")
                    KVariance.OUT -> append("out ")
                }
                append(typeParameter.name)
            }.toString()

        }
    }
}
