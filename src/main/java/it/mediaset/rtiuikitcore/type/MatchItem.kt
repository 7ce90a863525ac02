package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * MatchItem (UP) { guid, type="match", subtype="football", color, image, sponsor, tagClassifiers, analytics, mediaAnalytics, cta, match{}, stage{} }
 */
@StabilityInferred(parameters = 0)
class MatchItem {
    companion object {
        /**
         * MatchItem is declared together with Item, so selections on Item can resolve to it.
         */
        val type: ObjectType = InteropHelpers.buildItemType(
                Item,
                ObjectType.Builder("MatchItem")
        )
    }
}
