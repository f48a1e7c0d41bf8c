package app.sequence

class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val predicate: (T) -> Boolean,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = sequence.iterator()
        private var nextItem: T? = null
        // -1 means the next element is not fetched yet, 1 means nextItem holds it, and 0 means
        // iteration has ended.
        private var state = -1

        // Iteration ends at the first element that does not satisfy the predicate.
        private fun calcNext() {
            if (iterator.hasNext()) {
                val next = iterator.next()
                if (predicate(next)) {
                    nextItem = next
                    state = 1
                    return
                }
            }
            // Nothing resets a 0 state, so once an element fails the predicate, hasNext stays
            // false and next keeps throwing.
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
                // Clearing to -1 makes the following hasNext or next pull a fresh element.
                state = -1
                result as T
            }
        }
    }
}
