package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo fragment data holder; each nested class carries the fields of one GraphQL inline fragment
 * on the shared data source selection.
 */
class NewsDataSourceFragment : Fragment.Data {
    /**
     * callSign is the only non-null field, so a station item can always be identified; content
     * elements are non-null, unlike the video variant's.
     */
    data class OnStationItem(
        val advContext: AdvContext1?,
        val author: Author5?,
        val callSign: String,
        val cardPlayer: CardPlayer5?,
        val cardAdditionalTitles: List<CardAdditionalTitle5?>?,
        val content: List<Content6>?,
        val date: Any?,
        val eyelet: String?,
        val specialTag: SpecialTag5?,
        val subtitle: String?,
        val tags: List<String?>?
    )

    /**
     * guid is required; cardBadgeLabel is kept only for schema compatibility.
     */
    data class OnVideoItem(
        val advContext: AdvContext?,
        val author: Author3?,
        val cardAdditionalTitles: List<CardAdditionalTitle3?>?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardLiveUpdates: List<CardLiveUpdate1?>?,
        val cardPlayer: CardPlayer3?,
        val content: List<Content3?>?,
        val date: Any?,
        val eyelet: String?,
        val mainMedia: MainMedia3?,
        val specialTag: SpecialTag3?,
        val subtitle: String?,
        val tags: List<String?>?,
        val guid: String,
        val description: String?
    )
}
