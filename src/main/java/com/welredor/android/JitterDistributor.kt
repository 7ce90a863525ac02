/*
 * Function type from Long to Long: Default returns a random value between 0 and the input, limited
 * to below 10000, while NoOp returns the input unchanged.
 */
package com.welredor.android

import kotlin.random.Random

internal fun interface JitterDistributor : (Long) -> Long {

    companion object {

        object Default : JitterDistributor {
            override fun invoke(value: Long): Long {
                // Random value below value + 1, with the bound capped at 10000
                val bound = (value + 1L).coerceAtMost(10000L)
                // Examples: 4 gives 0..4, 50000 gives 0..9999, and -1 or less gives 0 because
                // nextLong needs a positive bound; Long.MAX_VALUE overflows to a negative bound
                // and also gives 0.
                return if (bound > 0L) Random.nextLong(bound) else 0L
            }
        }

        class NoOp : JitterDistributor {
            override fun invoke(value: Long): Long = value
        }
    }
}
