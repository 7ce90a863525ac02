package com.welredor.queryengine.queries

/**
 * Monoids represent an identity element and an associative combination operator
 */
interface QueryMonoid<S> {
    /**
     * Combining identity() with any value x must give back x.
     */
    public fun identity(): S

    /**
     * The result must not depend on grouping: combine(a, combine(b, c)) equals combine(combine(a,
     * b), c).
     */
    public fun combine(
        first: S,
        second: S,
    ): S
}
