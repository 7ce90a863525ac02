/*
 * Declares the GraphQL object type CardPlayer, exposed as type and built through InteropHelpers.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class CardPlayer {
    companion object {
        val type: ObjectType = InteropHelpers.createObjectType("CardPlayer")
    }
}
