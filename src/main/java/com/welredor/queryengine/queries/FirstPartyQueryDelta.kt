package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

class FirstPartyQueryDelta() : QueryDelta<Unit, Any> {
    /**
     * Carries no state: extract does nothing and update always returns null.
     */
    override fun extract(value: CRDTState?, effect: QueryEffect) {
    }

    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? =
        null
}
