/*
 * A Kotlin type that also exposes its corresponding java.lang.reflect Type.
 */
package runtime

import java.lang.reflect.Type
import kotlin.reflect.KType

interface TypeImpl : KType {
    val javaType: Type
}
