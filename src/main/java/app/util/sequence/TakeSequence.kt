/*
 * Yields the wrapped sequence's elements after skipping the first count of them, lazily and
 * separately for each iterator.
 */
package app.util.sequence

class TakeSequence<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>, DroppingSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        // Skips add up: skipping 2 and then dropping 3 gives one sequence that skips 5. If count+n
        // overflows to a negative value, this sequence is wrapped in a new one that skips n
        // instead.
        val newCount = count+n
        return if (newCount<0) TakeSequence(this,n) else TakeSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            val iterator = sequence.iterator()
            /**
             * Skips left for this iterator only, so each new iterator skips from the start again.
             */
            var left = count

            // Skips the first count elements before the first read
            private fun skip() {
                // Stops early when the source runs out, in which case hasNext returns false.
                while (left>0 && iterator.hasNext()) {
                    iterator.next()
                    left--
                }
            }

            override fun next(): T {
                skip()
                return iterator.next()
            }

            override fun hasNext(): Boolean {
                skip()
                return iterator.hasNext()
            }
        }
    }
}
