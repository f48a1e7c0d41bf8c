/*
 * Lazily yields only the source elements that the predicate accepts. Each call to iterator()
 * starts a fresh pass over the source.
 */
package app.sequence

class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val predicate: (T) -> Boolean,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = sequence.iterator()
        private var nextItem: T? = null
        // -1 means the next match has not been computed yet, 1 means nextItem holds a match, and 0
        // means the source is exhausted.
        private var state = -1

        // Elements that do not satisfy the predicate are skipped; iteration ends with the source.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (predicate(next)) {
                    nextItem = next
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) calcNext()
            return if (state == 0) throw NoSuchElementException() else {
                val result = nextItem
                nextItem = null
                // Resetting to -1 makes the next hasNext or next call search again, so the
                // predicate runs once per source element.
                state = -1
                result as T
            }
        }
    }
}
