/*
 * Lazily maps each source element through transformer when next() is called. flatten passes the
 * same source and transformer to FlatteningSequence along with the iterator function.
 */
package app.sequence

class TransformingSequence<T, R>(
    val sequence: Sequence<T>,
    val transformer: (T) -> R,
) : Sequence<R> {
    fun <E> flatten(iterator: (R) -> Iterator<E>): Sequence<E> =
        FlatteningSequence(sequence, transformer, iterator)

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): R = transformer(iterator.next())
    }
}
