/*
 * Represents a value that may be present, missing (Null) or failed (Error), and merges two such
 * values. combine settles the missing and failed cases itself and calls f only when both sides
 * carry a value, with special rules for Delta. combineValues and map2 wrap it for typed and plain
 * results.
 */
package com.welredor.queryengine.state

sealed interface ExtendedAlgebra<out A : Any> {

    fun value(): A?

    fun <B : Any> map(f: (A) -> B): ExtendedAlgebra<B>

    companion object {
        // Outside the Delta cases, two Values go through f, a Null yields the other side, an Error
        // wins over a Value or Null, and two Errors give the one whose message sorts later.
        fun combine(
            combination: Combination,
            lhs: ExtendedAlgebra<*>,
            rhs: ExtendedAlgebra<*>,
            f: (Any, Any) -> ExtendedAlgebra<*>,
        ): ExtendedAlgebra<*> =
            when {
                // Delta between two Errors keeps lhs only when its message sorts after rhs by
                // string comparison; otherwise nothing remains.
                combination == Combination.Delta &&
                    lhs is Error && rhs is Error && lhs.error > rhs.error -> lhs
                combination == Combination.Delta &&
                    lhs is Error && rhs is Error && lhs.error <= rhs.error -> Null
                // A missing rhs leaves lhs as is, and a missing lhs gives Null whatever rhs is.
                combination == Combination.Delta && rhs is Null -> lhs
                combination == Combination.Delta && lhs is Null -> Null
                else -> when (lhs) {
                    is Value -> when (rhs) {
                        is Value -> f(lhs.v, rhs.v)
                        is Null -> lhs
                        is Error -> rhs
                    }
                    is Null -> rhs
                    is Error -> when (rhs) {
                        is Error -> Error(maxOf(lhs.error, rhs.error))
                        else -> lhs
                    }
                }
            }

        // Like combine, for two algebras of one value type.
        @Suppress("UNCHECKED_CAST")
        fun <A : Any> combineValues(
            combination: Combination,
            lhs: ExtendedAlgebra<A>,
            rhs: ExtendedAlgebra<A>,
            f: (A, A) -> ExtendedAlgebra<A>,
        ): ExtendedAlgebra<A> =
            combine(combination, lhs, rhs) { left, right -> f(left as A, right as A) } as ExtendedAlgebra<A>

        // Like combine, but wraps the result of f in a Value.
        fun map2(
            combination: Combination,
            lhs: ExtendedAlgebra<*>,
            rhs: ExtendedAlgebra<*>,
            f: (Any, Any) -> Any,
        ): ExtendedAlgebra<*> =
            combine(combination, lhs, rhs) { left, right -> Value(f(left, right)) }
    }

    object Null : ExtendedAlgebra<Nothing> {
        override fun value(): Nothing? = null
        override fun <B : Any> map(f: (Nothing) -> B): ExtendedAlgebra<B> = Null
    }

    /**
     * value() is null here as for Null, so the comparators rank errors like missing entries.
     */
    data class Error(val error: String) : ExtendedAlgebra<Nothing> {
        override fun value(): Nothing? = null
        override fun <B : Any> map(f: (Nothing) -> B): ExtendedAlgebra<B> = this
    }

    data class Value<A : Any>(val v: A) : ExtendedAlgebra<A> {

        override fun value(): A? = v

        override fun <B : Any> map(f: (A) -> B): Value<B> =
            Value(f(v))
    }
}
