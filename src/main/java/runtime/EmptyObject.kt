/*
 * A singleton object with no members; only its identity can be used.
 */
package runtime

object EmptyObject
