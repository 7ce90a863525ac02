package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Schema object type named SeasonItem, as seen by the GraphQL client.
 */
class SeasonItem {
    companion object {
        // Object type built on top of the Item type
        val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder("SeasonItem"))
    }
}
