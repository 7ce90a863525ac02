/*
 * Models the primitive operations a state node can carry as a closed set of four variants, each
 * with a count n. withN rebuilds a variant with a new count and keeps its bound where it has one.
 * Op lists the same four kinds as plain tags.
 */
package com.welredor.queryengine.state

sealed interface PrimitiveOperation {
    val n: Int

    // Returns the same operation with [n] replaced.
    fun withN(n: Int): PrimitiveOperation

    /**
     * Add alone has defaults, so Add() means n = 1 with a null bound.
     */
    data class Add(override val n: Int = 1, override val bound: Num? = null) : PrimitiveOperation, Bounded {
        override fun withN(n: Int): PrimitiveOperation = Add(n = n, bound = bound)
    }

    data class Mul(override val n: Int, override val bound: Num?) : PrimitiveOperation, Bounded {
        override fun withN(n: Int): PrimitiveOperation = Mul(n = n, bound = bound)
    }

    data class Max(override val n: Int) : PrimitiveOperation {
        override fun withN(n: Int): PrimitiveOperation = Max(n)
    }

    data class Min(override val n: Int) : PrimitiveOperation {
        override fun withN(n: Int): PrimitiveOperation = Min(n)
    }

    /**
     * Within this sealed interface only Add and Mul implement Bounded; Max and Min carry no bound.
     */
    sealed interface Bounded : PrimitiveOperation {
        val bound: Num?
    }

    enum class Op {
        ADD,
        MUL,
        MAX,
        MIN
    }
}
