/*
 * Reports whether properties[outerKey][innerKey] is true and calls the segment activator with both
 * keys and segmentName when it fires; it keeps no monoid state, so its delta and monoid carry only
 * Unit.
 */
package com.welredor.queryengine.queries

internal class ThirdPartyQuery<P>(
    private val monoid: ThirdPartyQueryMonoid,
    private val delta: ThirdPartyQueryDelta,
    queries: Queries<P>,
    private val outerKey: String,
    private val innerKey: String,
    private val forceActivate: Boolean,
    private val segmentName: String
) : Query<Unit, Any?> {
    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, monoidState: Unit): QueryResultType {
        // A missing group or key reads as false; a non-null value that is not a Boolean makes the
        // cast throw.
        val result = (effect.properties()[outerKey]?.get(innerKey) as Boolean?) ?: false

        // forceActivate makes the activator run even when the result is false.
        if (forceActivate || result) {
            effect.segmentActivator()(outerKey, innerKey, segmentName)
        }

        return result.toQueryResult()
    }
}
