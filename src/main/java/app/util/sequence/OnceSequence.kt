/*
 * Allows one iteration: the first iterator() call atomically takes and clears the source, so any
 * later call, even on another thread, throws IllegalStateException.
 */
package app.util.sequence

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<out T>(sequence: Sequence<T>) : Sequence<T> {
    private val sourceRef = AtomicReference<Sequence<T>?> (sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sourceRef.getAndSet(null) ?:
        throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
