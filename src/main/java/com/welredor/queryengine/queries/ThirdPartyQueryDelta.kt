/*
 * Stores nothing for its query: extract always gives Unit and update always returns null, so
 * events never produce a state change.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

internal class ThirdPartyQueryDelta : QueryDelta<Unit, Any?> {
    override fun extract(state: CRDTState?, effect: QueryEffect): Any? {
        return Unit
    }

    override fun update(propertyObject: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        return null
    }
}
