/*
 * Checks the Munger operations on CRDT states keyed by section: apply adds a command's counts,
 * merge joins two states, and diff gives what changed since the state that was sent. counter
 * builds a single add-only number, and perSection maps each key to one counter.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The state rules the analytics engine's query sync rests on: commands add to counts, states
 * received from elsewhere join, and what is sent is the delta since the last sending.
 */
class StateMergeTest {
    private val munger = Munger.getInstance()

    private fun counter(n: Long) =
        CRDTState(listOf(PrimitiveOperation.Add()), StatePayload.Tuple(listOf(ExtendedAlgebra.Value(Num.NInt(n)))))

    private fun perSection(vararg counts: Pair<String, Long>) = CRDTState(counts.associate { (k, n) -> k to counter(n) })

    @Test
    fun countsAddJoinOnceAndTheDeltaHoldsOnlyWhatGrew() {
        val sent = perSection("sport" to 3, "politica" to 1)
        // Adding 2 to sport's 3 gives 5, and politica, absent from the command, stays 1.
        assertEquals(perSection("sport" to 5, "politica" to 1), munger.apply(sent, perSection("sport" to 2)))

        // The join keeps 5 for sport, not 3 plus 5, and merging the result again changes nothing.
        val joined = munger.merge(perSection("sport" to 5), sent)
        assertEquals(perSection("sport" to 5, "politica" to 1), joined)
        assertEquals(joined, munger.merge(perSection("sport" to 5), joined))

        // Only sport grew, so the delta holds sport at 5 and drops politica. Equal states give
        // CRDTState.empty.
        assertEquals(perSection("sport" to 5), munger.diff(joined, sent))
        assertEquals(CRDTState.empty, munger.diff(counter(3), counter(3)))
        assertEquals(CRDTState.empty, munger.diff(sent, sent))
    }

    @Test
    fun statesWithManyKeysMergeAndDiff() {
        // 50,000 keys must give the same results as the small case.
        val many = perSection(*Array(50_000) { "section$it" to 1L })
        assertEquals(many, munger.merge(many, many))
        assertEquals(CRDTState.empty, munger.diff(many, many))
    }

    @Test
    fun aFirstMinimumIsSentAsTheDelta() {
        fun min(v: ExtendedAlgebra<Num>) = CRDTState(listOf(PrimitiveOperation.Min(1)), StatePayload.Tuple(listOf(v)))
        val first = min(ExtendedAlgebra.Value(Num.NInt(4)))
        // Against a Null minimum, the first value, 4, is itself the delta.
        assertEquals(first, munger.diff(first, min(ExtendedAlgebra.Null)))
    }

    @Test
    fun aStateHoldingABooleanParses() {
        // The boolean becomes an Error entry holding "{Array}" instead of failing the parse.
        val state = Parse.parseState(Json.parseToJsonElement("""["p", 3, true]"""))
        assertEquals(
            CRDTState(listOf(PrimitiveOperation.Add()), StatePayload.Tuple(listOf(ExtendedAlgebra.Value(Num.NInt(3)), ExtendedAlgebra.Error("{Array}")))),
            state
        )
    }
}
