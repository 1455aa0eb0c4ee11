/*
 * Supplies RandomSource with the calling thread's ThreadLocalRandom, looked up again on every
 * read.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomsource.RandomSource

class ThreadLocalRandomProvider : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
