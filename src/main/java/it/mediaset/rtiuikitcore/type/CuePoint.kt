package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Cue Point
 */
class CuePoint {
    companion object {
        /**
         * Schema object type named "CuePoint". It is built through the a_2 helper.
         */
        val type: ObjectType = a_2.f("CuePoint")
    }
}
