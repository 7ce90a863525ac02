/*
 * Declares the GraphQL CharacterItem object type, built through InteropHelpers from Item.Companion
 * and a builder with that name.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class CharacterItem {
    companion object {
        val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder(name = "CharacterItem"))
    }
}
