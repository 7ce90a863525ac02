/*
 * Defines three ways to merge two per-key states, each built from a null-handling step and a list
 * operation. combine decides what survives when one side is absent and otherwise defers to the
 * caller's function. operate merges two lists of ExtendedAlgebra values under a
 * PrimitiveOperation. Join keeps the larger, Append accumulates sums or products, and Delta keeps
 * only what lhs holds beyond rhs. Element-wise work goes through ExtendedAlgebra.map2 with the
 * object itself, so Null and Error entries follow that combination's rules, while the comparators
 * and compareLists at the end decide whole-list Min and Max.
 */
package com.welredor.queryengine.state

sealed interface Combination {
    /**
     * Join merges like a maximum: a present side replaces a missing one, and a number never grows
     * past the larger input unless a bound lowers it.
     */
    object Join : Combination {
        override fun combine(
            lhs: ExtendedAlgebra<*>?,
            rhs: ExtendedAlgebra<*>?,
            f: (ExtendedAlgebra<*>, ExtendedAlgebra<*>) -> ExtendedAlgebra<*>,
        ): ExtendedAlgebra<*>? = when {
            rhs == null -> lhs
            lhs == null -> rhs
            else -> f(lhs, rhs)
        }

        /**
         * Min and Max pick one whole list by lexicographic comparison, not element by element;
         * e.g. Min of [3, Null] and [3, 5] picks [3, 5] because missing values rank last. Add and
         * Mul zip the lists, so extra entries of the longer list are dropped.
         */
        override fun operate(
            operation: PrimitiveOperation,
            lhs: List<ExtendedAlgebra<*>>,
            rhs: List<ExtendedAlgebra<*>>,
        ): List<ExtendedAlgebra<*>> {
            return when (operation) {
                is PrimitiveOperation.Min -> minOf(lhs, rhs, listOrder(missingLastOrder))
                is PrimitiveOperation.Max -> maxOf(lhs, rhs, listOrder(missingFirstOrder))
                is PrimitiveOperation.Add -> {
                    lhs
                        .zip(rhs)
                        .map { (left, right) ->
                            ExtendedAlgebra.map2(this, left, right) { l, r ->
                                if (operation.bound == null) {
                                    // Under Join both Add and Mul take the larger number; e.g. 4
                                    // and 9 give 9, and with bound 6 they give 6.
                                    maxOf(l as Num, r as Num)
                                } else {
                                    minOf(operation.bound, maxOf(l as Num, r as Num))
                                }
                            }
                        }
                }
                is PrimitiveOperation.Mul -> {
                    lhs
                        .zip(rhs)
                        .map { (left, right) ->
                            ExtendedAlgebra.map2(this, left, right) { l, r ->
                                if (operation.bound == null) {
                                    maxOf(l as Num, r as Num)
                                } else {
                                    minOf(operation.bound, maxOf(l as Num, r as Num))
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Append accumulates: Add sums and Mul multiplies matching entries, with the same null
     * handling as Join.
     */
    object Append : Combination {

        override fun combine(
            lhs: ExtendedAlgebra<*>?,
            rhs: ExtendedAlgebra<*>?,
            f: (ExtendedAlgebra<*>, ExtendedAlgebra<*>) -> ExtendedAlgebra<*>,
        ): ExtendedAlgebra<*>? {
            return when {
                rhs == null -> lhs
                lhs == null -> rhs
                else -> f(lhs, rhs)
            }
        }

        override fun operate(
            operation: PrimitiveOperation,
            lhs: List<ExtendedAlgebra<*>>,
            rhs: List<ExtendedAlgebra<*>>,
        ): List<ExtendedAlgebra<*>> {
            return when (operation) {
                is PrimitiveOperation.Min -> minOf(lhs, rhs, listOrder(missingLastOrder))
                is PrimitiveOperation.Max -> maxOf(lhs, rhs, listOrder(missingFirstOrder))
                is PrimitiveOperation.Add -> {
                    lhs
                        .zip(rhs)
                        .map { (left, right) ->
                            ExtendedAlgebra.map2(this, left, right) { l, r ->
                                if (operation.bound == null) {
                                    (l as Num) + (r as Num)
                                } else {
                                    // The sum is capped at bound, e.g. 7 + 5 with bound 10 gives
                                    // 10.
                                    minOf((l as Num) + (r as Num), operation.bound)
                                }
                            }
                        }
                }
                is PrimitiveOperation.Mul -> {
                    lhs
                        .zip(rhs)
                        .map { (left, right) ->
                            ExtendedAlgebra.map2(this, left, right) { l, r ->
                                if (operation.bound == null) {
                                    (l as Num) * (r as Num)
                                } else {
                                    // The product is capped the same way, e.g. 3 * 4 with bound 10
                                    // gives 10.
                                    minOf((l as Num) * (r as Num), operation.bound)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Delta keeps only the part of lhs not already covered by rhs; covered entries become Null.
     */
    object Delta : Combination {

        override fun combine(
            lhs: ExtendedAlgebra<*>?,
            rhs: ExtendedAlgebra<*>?,
            f: (ExtendedAlgebra<*>, ExtendedAlgebra<*>) -> ExtendedAlgebra<*>,
        ): ExtendedAlgebra<*>? {
            return when {
                rhs == null -> lhs
                // With no lhs there is nothing to keep, so the result is null even when rhs is
                // present.
                lhs == null -> null
                else -> f(lhs, rhs)
            }
        }

        override fun operate(
            operation: PrimitiveOperation,
            lhs: List<ExtendedAlgebra<*>>,
            rhs: List<ExtendedAlgebra<*>>,
        ): List<ExtendedAlgebra<*>> {
            return when (operation) {
                is PrimitiveOperation.Min -> {
                    // If lhs is not smaller than rhs as a whole list, it adds nothing to the
                    // minimum, so every position becomes Null, one per rhs entry.
                    if (compareLists(lhs, rhs, missingLastOrder) >= 0) {
                        rhs.map { ExtendedAlgebra.Null }
                    } else {
                        lhs
                    }
                }
                is PrimitiveOperation.Max -> {
                    // Mirror of Min: lhs survives only if it is strictly greater than rhs, with
                    // missing values ranking lowest.
                    if (compareLists(lhs, rhs, missingFirstOrder) <= 0) {
                        rhs.map { ExtendedAlgebra.Null }
                    } else {
                        lhs
                    }
                }
                is PrimitiveOperation.Bounded -> {

                    // Each lhs value is first capped at bound, then kept only if it is still above
                    // the rhs entry; e.g. with bound 10, left 15 and right 8 give Value(10), while
                    // right 10 gives Null. Left entries without a value always become Null.
                    lhs
                        .zip(rhs)
                        .map { (left, right) ->
                            @Suppress("UNCHECKED_CAST")
                            val boundedLeft = if (operation.bound != null && left.value() != null) {
                                ExtendedAlgebra.Value(
                                    minOf(left.value()!! as Comparable<Any>, operation.bound!! as Comparable<Any>),
                                )
                            } else {
                                left
                            }

                            Pair(boundedLeft, right)
                        }
                        .map { (left, right) ->
                            if (missingFirstOrder.compare(left, right) <= 0) {
                                ExtendedAlgebra.Null
                            } else {
                                left
                            }
                        }
                }
            }
        }
    }

    /**
     * Settles the case where one side may be absent; f runs only when both are present.
     */
    @Suppress("ComplexCondition")
    fun combine(
        lhs: ExtendedAlgebra<*>?,
        rhs: ExtendedAlgebra<*>?,
        f: (ExtendedAlgebra<*>, ExtendedAlgebra<*>) -> ExtendedAlgebra<*>,
    ): ExtendedAlgebra<*>?

    fun operate(
        operation: PrimitiveOperation,
        lhs: List<ExtendedAlgebra<*>>,
        rhs: List<ExtendedAlgebra<*>>,
    ): List<ExtendedAlgebra<*>>
}

// Orders entries by their value; entries without a value rank lowest.
@Suppress("UNCHECKED_CAST")
private val missingFirstOrder = Comparator<ExtendedAlgebra<*>> { left, right ->
    compareValues(left.value() as Comparable<Any>?, right.value() as Comparable<Any>?)
}

// Orders entries by their value; entries without a value rank highest.
@Suppress("UNCHECKED_CAST")
private val missingLastOrder = Comparator<ExtendedAlgebra<*>> { left, right ->
    nullsLast<Comparable<Any>>().compare(left.value() as Comparable<Any>?, right.value() as Comparable<Any>?)
}

/**
 * Lifts an element order to a lexicographic order on whole lists, for minOf and maxOf.
 */
private fun listOrder(elementOrder: Comparator<ExtendedAlgebra<*>>): Comparator<List<ExtendedAlgebra<*>>> =
    Comparator { lhs, rhs -> compareLists(lhs, rhs, elementOrder) }

// Compares two lists element by element; a list that is a prefix of the other ranks lower.
private tailrec fun <T> compareLists(lhs: List<T>, rhs: List<T>, comparator: Comparator<in T>): Int {
    // The same list instance needs no scan.
    if (lhs === rhs) return 0
    // Two empty lists are equal; e.g. [1, 2] against [1, 2, 3] reaches this check with [] and [3]
    // and returns -1.
    if (lhs.isEmpty()) return if (rhs.isEmpty()) 0 else -1
    if (rhs.isEmpty()) return 1
    val result = comparator.compare(lhs.first(), rhs.first())
    // The first unequal pair decides; equal heads recurse on the tails as a tail call, so long
    // lists do not grow the stack.
    return if (result != 0) result else compareLists(lhs.drop(1), rhs.drop(1), comparator)
}
