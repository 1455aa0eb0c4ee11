/*
 * Turns an iterator into a one-shot sequence, and wraps sequences in OnceSequence only when they
 * are not already wrapped.
 */
package app.util.sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val _this = this
    return object : Sequence<T> {
        override fun iterator(): Iterator<T> = _this
    }.constrainOnce()
}

public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    return if (this is OnceSequence<T>) this else OnceSequence(this)
}
