/*
 * A declaration container that also exposes the Java class behind it.
 */
package runtime

import kotlin.reflect.KDeclarationContainer

interface ClassBasedDeclarationContainer : KDeclarationContainer {
    val jClass: Class<*>
}
