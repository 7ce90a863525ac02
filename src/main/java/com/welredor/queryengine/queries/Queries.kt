/*
 * Builds composable queries in which each query pairs a monoid (an identity and a combine) with a
 * delta: update turns a PropertyObject into a CRDTState, and extract turns a stored CRDTState back
 * into a monoid value, which evaluate maps to a QueryResultType. The factory methods wire
 * sub-queries into composites. Binary and/or queries nest their two children's states under the
 * keys "a" and "b" through combineStates, while the n-ary AndOrQuery folds its children's states
 * into a left-leaning chain of such pairs and unfolds that chain on extract. Deltas reach
 * propertyType through keyString and requireDouble to convert raw values.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StatePayload

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
class Queries<P>(
    val propertyType: PropertyType<*>
) {

    /**
     * Single-segment path that the count deltas resolve on each object to get the key compared
     * with their fieldName.
     */
    val nameFields: List<String> = listOf("name")
    val timeFields: List<String> = listOf("time")

    /**
     * Converts through propertyType and throws IllegalArgumentException both when value is null
     * and when propertyType.asDouble returns null for it.
     */
    fun requireDouble(value: Any?): Double {
        if (value != null) {
            val retrievedValue = propertyType.asDouble(value)
            if (retrievedValue != null) {
                return retrievedValue
            }
        }
        throw IllegalArgumentException("value mustn't be null")
    }

    /**
     * A null key gives null without consulting propertyType.
     */
    fun keyString(key: Any?): String? =
        key?.let { propertyType.asString(it) }

    fun andOrQueries(
        queries: java.util.ArrayList<Query<Any?, Any?>>,
        f: (List<(Unit) -> Boolean>) -> Any?
    ): AndOrQuery {
        // The identity is positional: element i is the identity of queries[i], so the monoid, the
        // delta and evaluate all rely on the list keeping its order.
        val identity = queries.map { it.monoid().identity() }
        val monoid = AndOrMonoid(identity, queries)
        // The same list serves as both the update order and the extract order, so the nesting
        // built by update matches what extract unwinds.
        val delta = AndOrDelta(queries, queries)

        return AndOrQuery(monoid, delta, f, queries)
    }

    /**
     * And semantics: the first predicate that yields false stops evaluation, and an empty list
     * yields true.
     */
    fun andQueries(
        queries: java.util.ArrayList<Query<Any?, Any?>>
    ): AndOrQuery =
        andOrQueries(queries) { predicates ->
            evaluatePredicates(predicates, false)
        }

    /**
     * Or semantics: the first predicate that yields true stops evaluation, and an empty list
     * yields false.
     */
    fun orQueries(
        queries: java.util.ArrayList<Query<Any?, Any?>>
    ): AndOrQuery =
        andOrQueries(queries) { predicates ->
            val res = evaluatePredicates(predicates, true)
            res
        }

    @Suppress("UNCHECKED_CAST")
    fun sessionQuery(query: Query<Any?, Any?>): Query<Any?, Any?> {
        val queryKey = listOf("session_id")
        // The key field is session_id and the last argument is 30 * 60 * 1000 = 1,800,000, against
        // view_id and 300,000 in viewQuery; the result is cast back because the function returns
        // an untyped value.
        val f = SessionViewQueryFunction(this, SessionQueryFunction.instance as (QueryEffect) -> String?, queryKey, 30 * 60 * 1000)
        return f(query) as Query<Any?, Any?>
    }

    @Suppress("UNCHECKED_CAST")
    fun viewQuery(query: Query<Any?, Any?>): Query<Any?, Any?> {
        val queryKey = listOf("view_id")
        val f = SessionViewQueryFunction(this, ViewGetter.viewGetter, queryKey, 5 * 60 * 1000)
        return f(query) as Query<Any?, Any?>
    }

    /**
     * Each side keeps its own monoid value in one slot of the pair, starting from the pair of both
     * identities.
     */
    fun andQuery(left: Query<Any?, Any?>, right: Query<Any?, Any?>): Query<Pair<Any?, Any?>, Any?> =
        AndQuery(
            AndQueryMonoid(left.monoid().identity() to right.monoid().identity(), left, right),
            AndQueryDelta(left, right, left, right),
            left,
            right
        )

    fun orQuery(left: Query<Any?, Any?>, right: Query<Any?, Any?>): Query<Pair<Any?, Any?>, Any?> =
        OrQuery(
            OrQueryMonoid(left.monoid().identity() to right.monoid().identity(), left, right),
            OrQueryDelta(this, left, right, left, right),
            left,
            right
        )

    fun sumQuery(left: Query<Any?, Any?>, right: Query<Any?, Any?>, f: (Long) -> Any?): Query<Pair<Any?, Any?>, Any?> =
        SumQuery(
            SumQueryMonoid(left.monoid().identity() to right.monoid().identity(), left, right),
            SumQueryDelta(this, left, right, left, right),
            f,
            left,
            right
        )

    fun sumWhere(key: String, predicate: (PropertyObject<*>) -> Boolean, path: List<String>, f: (Number) -> Any?): Query<Number, Any?> =
        SumWhereQuery(SumWhereQueryMonoid(), SumWhereQueryDelta(this, key, predicate, path), f)

    /**
     * Reuses the inner query's monoid and delta unchanged through unchecked casts, so only
     * evaluate differs from the inner query.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapQuery(f: (Boolean?) -> Any?, query: Query<Any?, Any?>): Query<Any, Any> =
        MapQuery(
            query.monoid() as QueryMonoid<Any>,
            query.delta() as QueryDelta<Any, Any>,
            f,
            query as Query<Any, Any>
        )

    fun thirdPartyQuery(providerId: String, segmentId: String, forceActivate: Boolean, queryId: String): Query<Unit, Any?> =
        ThirdPartyQuery(ThirdPartyQueryMonoid(Unit), ThirdPartyQueryDelta(), this, providerId, segmentId, forceActivate, queryId)

    fun lookalikeModelQuery(modelName: String, f: (Double) -> Any?): Query<Unit, Any> =
        LookalikeModelQuery(LookalikeModelQueryMonoid(Unit), LookalikeModelQueryDelta(), f, this, modelName)

    /**
     * The inner query over the last [length] ms, kept in [emit] buckets of length / emit ms each.
     */
    @Suppress("UNCHECKED_CAST")
    fun timeWindow(query: Query<Any?, Any?>, length: Number, emit: Number): Query<TimeWindowMonoidState<Any?>, Any?> {
        // Double division: length 60000 with emit 6 gives buckets of 10000.0, and an emit of 0
        // yields an infinite bucket size rather than an exception.
        val bucketSize = length.toDouble() / emit.toDouble()
        return TimeWindowQuery(
            TimeWindowQueryMonoid(TimeWindowMonoidState(null, emptyMap()), query),
            TimeWindowQueryDelta(query, this as Queries<Any?>, length, bucketSize, length, bucketSize, query),
            query
        )
    }

    class AndOrQuery(
        val monoid: AndOrMonoid,
        val delta: AndOrDelta,
        val f: (List<(Unit) -> Boolean>) -> Any?,
        val queries: java.util.ArrayList<Query<Any?, Any?>>
    ) : Query<List<Any?>, Any?> {
        override fun delta(): QueryDelta<List<Any?>, Any?> = delta

        override fun monoid(): QueryMonoid<List<Any?>> = monoid

        /**
         * Zip stops at the shorter of queries and m; the predicates are handed to f unevaluated,
         * so f decides which sub-queries actually run.
         */
        override fun evaluate(effect: QueryEffect, m: List<Any?>): QueryResultType =
            (this.f(this.queries.zip(m).map { (query, any) ->
                AndOrArgument(query, effect, any)
            })).toQueryResult()
    }

    // Lazily evaluates a single sub-query's result as a boolean.
    class AndOrArgument(
        val query: Query<Any?, Any?>,
        val effect: QueryEffect,
        val any: Any?
    ) : (Unit) -> Boolean {
        /**
         * Evaluation happens only when invoked, which lets evaluatePredicates skip every sub-query
         * after the deciding one.
         */
        override fun invoke(unit: Unit): Boolean = query.evaluate(effect, any).asBoolean()
    }

    class AndOrDelta(
        val queries: java.util.ArrayList<Query<Any?, Any?>>,
        val orderedQueries: java.util.ArrayList<Query<Any?, Any?>>
    ) : QueryDelta<List<Any?>, Any?> {
        /**
         * Every slot starts at its query's identity, so any part missing from the nested state
         * contributes that identity.
         */
        override fun extract(state: CRDTState?, effect: QueryEffect): Any? {
            val delta = orderedQueries.map { it.monoid().identity() }.toMutableList()
            // A single query's state is stored unnested by update.
            if (this.orderedQueries.size == 1 && state != null)
                delta[0] = this.orderedQueries[0].delta().extract(state, effect)
            var level: CRDTState? = state
            // States are nested: "a" holds the accumulated left side, "b" the query at index i.
            for (i in (this.orderedQueries.size - 1) downTo 1) {
                // A level without a readable map stops the walk, leaving all lower slots at
                // identity.
                val tuple = level?.let { it -> getUnboundedValues(it) } ?: break
                val b = tuple["b"]

                if (b != null)
                    delta[i] = this.orderedQueries[i].delta().extract(b, effect)

                val a = tuple["a"]
                if (a != null && i == 1)
                    delta[0] = this.orderedQueries[0].delta().extract(a, effect)

                level = a
            }

            return delta.toList()
        }

        override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
            // Needs at least one query, since statesMs[0] below throws on an empty list.
            val statesMs = java.util.ArrayList<CRDTState?>(this.queries.size)
            for (deltaF in this.queries.map { it.delta() })
                statesMs.add(deltaF.update(obj, effect))

            // With a single query the fold never runs, so its state stays unnested, which is the
            // case extract handles before its loop.
            var folded: CRDTState? = statesMs[0]

            // Left fold: each step wraps the accumulated state as "a" and the next query's state
            // as "b". Null parts are left out of the map, but a level is still created when both
            // are null.
            for (index in statesMs.indices)
                if (index > 0) {
                    val next: CRDTState? = statesMs[index]
                    val acc: MutableMap<String, CRDTState> = mutableMapOf()

                    if (folded != null)
                        acc["a"] = folded

                    if (next != null)
                        acc["b"] = next

                    folded = CRDTState(statesMap = acc)
                }

            return folded
        }
    }

    class AndOrMonoid(val identity: List<Any?>, val queries: java.util.ArrayList<Query<Any?, Any?>>) :
        QueryMonoid<List<Any?>> {
        override fun identity(): List<Any?> = identity

        /**
         * Combines slot by slot with each query's own monoid; the output length is the shortest of
         * queries, m1 and m2.
         */
        override fun combine(m1: List<Any?>, m2: List<Any?>): List<Any?> {
            val combined = java.util.ArrayList<Any?>()

            this.queries
                .zip(m1).zip(m2)
                .forEach { (queryAndValue1: Pair<Query<Any?, Any?>, Any?>, value2: Any?) ->
                    run {
                        val query = queryAndValue1.first
                        val value1 = queryAndValue1.second
                        combined.add(query.monoid().combine(value1, value2))
                    }
                }
            return combined
        }
    }

    class AndQuery(
        val monoid: AndQueryMonoid,
        val delta: AndQueryDelta,
        val leftQuery: Query<Any?, Any?>,
        val rightQuery: Query<Any?, Any?>
    ) : Query<Pair<Any?, Any?>, Any?> {
        override fun delta(): QueryDelta<Pair<Any?, Any?>, Any?> = delta

        override fun monoid(): QueryMonoid<Pair<Any?, Any?>> = monoid

        /**
         * Both sides are evaluated before the && is applied, so neither evaluation is skipped.
         */
        override fun evaluate(effect: QueryEffect, m: Pair<Any?, Any?>): QueryResultType {
            val left = this.leftQuery.evaluate(effect, m.first)
            val right = this.rightQuery.evaluate(effect, m.second)

            return QueryResultType.BooleanResult(left.asBoolean() && right.asBoolean())
        }
    }

    class AndQueryDelta(
        val leftStateQuery: Query<Any?, Any?>,
        val rightStateQuery: Query<Any?, Any?>,
        val leftQuery: Query<Any?, Any?>,
        val rightQuery: Query<Any?, Any?>
    ) : QueryDelta<Pair<Any?, Any?>, Any?> {

        /**
         * A null state, or one without a readable map, yields both identities. A missing "a" or
         * "b" entry passes null to that side's extract.
         */
        override fun extract(state: CRDTState?, effect: QueryEffect): Any? =
            state?.let { getUnboundedValues(it)?.let { map ->
                leftQuery.delta().extract(map["a"], effect) to rightQuery.delta().extract(map["b"], effect)
            } }
                ?: (leftQuery.monoid().identity() to rightQuery.monoid().identity())

        override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? =
            combineStates(
                leftStateQuery.delta().update(obj, effect),
                rightStateQuery.delta().update(obj, effect)
            )
    }

    class AndQueryMonoid(
        val identity: Pair<Any?, Any?>,
        val leftQuery: Query<Any?, Any?>,
        val rightQuery: Query<Any?, Any?>
    ) : QueryMonoid<Pair<Any?, Any?>> {
        override fun identity(): Pair<Any?, Any?> = identity

        override fun combine(m1: Pair<Any?, Any?>, m2: Pair<Any?, Any?>): Pair<Any?, Any?> {
            return Pair(
                leftQuery.monoid().combine(m1.first, m2.first),
                rightQuery.monoid().combine(m1.second, m2.second)
            )
        }
    }

    class BoundedCountWhereQuery(
        val monoid: BoundedCountWhereMonoid,
        val delta: BoundedCountWhereDelta,
        val f: (Long) -> Any?
    ) : Query<Long, Any?> {
        override fun delta(): QueryDelta<Long, Any?> = delta

        override fun monoid(): QueryMonoid<Long> = monoid

        override fun evaluate(effect: QueryEffect, m: Long): QueryResultType = (f(m)).toQueryResult()
    }

    class BoundedCountWhereDelta constructor(
        val queries: Queries<*>,
        val fieldName: String,
        val predicate: (PropertyObject<*>) -> Boolean,
        val bound: Long
    ) : QueryDelta<Long, Any?> {
        override fun extract(state: CRDTState?, effect: QueryEffect): Any? {
            // Takes the single number stored in the state as a Long, with 0 when the state or its
            // number is absent.
            val tuple = state?.getSingleNumber()
            return tuple?.number?.toLong() ?: 0L
        }

        override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
            var state: CRDTState? = null
            val key = this.queries.keyString(obj.resolveAll(this.queries.nameFields))
            // The predicate runs only for objects whose resolved name equals fieldName; any other
            // object yields a null state, meaning no contribution.
            if (key == this.fieldName && this.predicate(obj)) {
                // Each matching object adds 1, and the bound travels with the operation.
                val operations = listOf(PrimitiveOperation.Add(1, Num.NInt(bound)))
                val payload = StatePayload.Tuple(
                    listOf(
                        ExtendedAlgebra.Value(
                            Num.NInt(
                                1
                            )
                        )
                    )
                )
                state = CRDTState(operations, payload)
            }
            return state
        }
    }

    class BoundedCountWhereMonoid(val bound: Long) : QueryMonoid<Long> {
        override fun identity(): Long = 0

        override fun combine(m1: Long, m2: Long): Long {
            val out = m1 + m2
            // Saturates at the bound: with a bound of 5, combining 3 and 4 gives 5 rather than 7.
            return if (out > this.bound) this.bound else out
        }
    }

    class CountWhereQuery(
        val monoid: CountWhereMonoid,
        val delta: CountWhereDelta,
        val f: (Long) -> Any?
    ) : Query<Long, Any?> {
        override fun delta(): QueryDelta<Long, Any?> = delta

        override fun monoid(): QueryMonoid<Long> = monoid

        override fun evaluate(effect: QueryEffect, m: Long): QueryResultType = (f(m)).toQueryResult()
    }

    class CountWhereDelta constructor(
        val queries: Queries<*>,
        val fieldName: String,
        val predicate: (PropertyObject<*>) -> Boolean
    ) : QueryDelta<Long, Any?> {
        override fun extract(state: CRDTState?, effect: QueryEffect): Any? =
            state?.getSingleNumber()
                ?.number
                ?.toLong() ?: 0L

        override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? {
            // Same matching rule as the bounded variant, minus the cap: each matching object
            // contributes 1 and others contribute nothing.
            val key = this.queries.keyString(obj.resolveAll(this.queries.nameFields))
            var state: CRDTState? = null
            if (key == this.fieldName && this.predicate(obj)) {
                val operations = listOf(PrimitiveOperation.Add(1))
                val payload = StatePayload.Tuple(
                    listOf(
                        ExtendedAlgebra.Value(
                            Num.NInt(
                                1
                            )
                        )
                    )
                )
                state = CRDTState(operations, payload)
            }
            return state
        }
    }

    class CountWhereMonoid() : QueryMonoid<Long> {
        override fun identity(): Long = 0

        /**
         * Unbounded sum of the per-object counts, starting from 0.
         */
        override fun combine(m1: Long, m2: Long): Long = m1 + m2
    }

    class SessionViewQueryState<M>(
        val uuid: String?,
        val payload: Any?
    ) {
        override fun toString(): String {
            return "SessionViewQueryState(uuid=$uuid, m=$payload)"
        }

        /**
         * Equality compares only uuid and payload; the type parameter M plays no part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionViewQueryState<*>) return false

            if (uuid != other.uuid) return false
            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            // A null uuid or payload hashes as 0, so the result is 31 * uuidHash + payloadHash,
            // consistent with equals.
            var result = uuid?.hashCode() ?: 0
            result *= 31
            result += payload?.hashCode() ?: 0
            return result
        }
    }

    class TimeWindowMonoidState<M>(
        val count: Long?,
        val entries: Map<Long, Any?>
    ) {
        override fun toString(): String =
            "TimeWindowMonoidState(n=$count, m=$entries)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeWindowMonoidState<*>) return false

            if (count != other.count) return false
            if (entries != other.entries) return false

            return true
        }

        override fun hashCode(): Int {
            // A null count hashes to 0 through Kotlin's nullable hashCode.
            var result = count.hashCode()
            result = 31 * result + entries.hashCode()
            return result
        }
    }

    companion object {

        /**
         * Returns comparator at the first predicate that produces it and the opposite otherwise.
         * With false this is logical and, with true it is logical or, and later predicates are
         * never invoked.
         */
        fun evaluatePredicates(
            predicates: List<(Unit) -> Boolean>,
            comparator: Boolean
        ): Boolean {
            for (predicate in predicates)
                if (predicate(Unit) == comparator)
                    return comparator
            return !comparator
        }

        // Nests two states under the keys "a" and "b"; null when both are absent.
        fun combineStates(
            leftState: CRDTState?,
            rightState: CRDTState?
        ): CRDTState? =
            if (leftState == null && rightState == null) {
                null
            } else {
                val acc: MutableMap<String, CRDTState> = mutableMapOf()

                if (leftState != null)
                    acc["a"] = leftState

                if (rightState != null)
                    acc["b"] = rightState

                // A lone right state is stored under "b" only, which the extract side reads as an
                // absent left part.
                CRDTState(statesMap = acc)
            }

        /**
         * The same query is passed as both the evaluated query and the one feeding
         * MakeQueryResult.
         */
        fun makeQuery(query: Query<Any?, Any?>): ExternalQuery<Any?> =
            MakeQueryExternalQuery(query, MakeQueryResult(query), query)


    }
}
