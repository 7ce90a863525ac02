/*
 * Builds one predicate that ANDs three property checks over nested-map events, then maps four
 * events through it, each differing from the matching one in a single way.
 */
package com.welredor.android.rhinoengine

import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive.QString
import com.welredor.queryengine.queries.Predicates
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The query engine's predicates over events in the native engine's form (nested maps), as the
 * analytics segments filter them.
 */
class EventPredicatesTest {
    private val predicates = Predicates(NativeStateSyncEnginePropertyType(), { it }, { String(it) })

    private fun event(section: String, tags: List<String>, seconds: Number) =
        NativeStatePropertyObject(mapOf("page" to mapOf("section" to section), "tags" to tags, "seconds" to seconds))

    @Test
    fun filterMatchesOnlyEventsMeetingEveryCondition() = with(predicates) {
        val longDerbyRead = and(listOf(
            propertyEqual(listOf("page", "section"), QString("sport")),
            propertyContains(listOf("tags"), QString("derby")),
            propertyGreater(listOf("seconds"), 30),
        ))
        // Only the first event meets all three checks. The second has the wrong section, the third
        // lacks the derby tag, and the fourth's 30.0 is not greater than 30. So the check is
        // strict, and it compares a Double against an Int bound.
        val matches = listOf(
            event("sport", listOf("calcio", "derby"), 45L),
            event("politica", listOf("derby"), 45L),
            event("sport", emptyList(), 45L),
            event("sport", listOf("derby"), 30.0),
        ).map(longDerbyRead)
        assertEquals(listOf(true, false, false, false), matches)
    }
}
