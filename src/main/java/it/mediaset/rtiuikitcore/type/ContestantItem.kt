/*
 * Exposes the ContestantItem schema object type, built by InteropHelpers.buildItemType from Item's
 * companion and an ObjectType.Builder named "ContestantItem".
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Contestant Item
 */
class ContestantItem {
    companion object {
        val type: ObjectType = InteropHelpers.buildItemType(Item.Companion,
            ObjectType.Builder("ContestantItem"))
    }
}
