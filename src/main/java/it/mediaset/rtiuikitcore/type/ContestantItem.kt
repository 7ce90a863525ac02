package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Contestant Item
 */
class ContestantItem {
    companion object {
        /**
         * Object type "ContestantItem", built from a builder together with Item.Companion, which
         * ties its definition to Item.
         */
        val type: ObjectType = a_2.e(Item.Companion,
            ObjectType.Builder("ContestantItem"))
    }
}
