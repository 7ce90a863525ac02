package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Cue Point
 */
class CuePoint {
    companion object {
        /**
         * Schema object type named "CuePoint". It is built through InteropHelpers.createObjectType.
         */
        val type: ObjectType = InteropHelpers.createObjectType("CuePoint")
    }
}
