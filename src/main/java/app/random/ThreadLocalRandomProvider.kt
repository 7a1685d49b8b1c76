/*
 * Random source backed by ThreadLocalRandom that fetches the calling thread's instance on each
 * call, so threads share no generator state.
 */
package app.random

import random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : BaseRandom() {
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun random(): Random = ThreadLocalRandom.current()
}
