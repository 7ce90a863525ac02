package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Holds the item payloads for station, video and recipe entries.
 */
class NewsItemsConnectionFragment : Fragment.Data {

    /**
     * Station entries are keyed by the non-null callSign. Every other field may be null, so
     * renderers must treat eyelet, player, titles, author, tag and adv context as optional.
     */
    data class OnStationItem(
        val advContext: AdvContext?,
        val cardEyelet: String?,
        val cardPlayer: CardPlayer1?,
        val cardAdditionalTitles: List<CardAdditionalTitle1>?,
        val callSign: String,
        val author: Author?,
        val specialTag: SpecialTag?
    )

    /**
     * guid is the only required field. cardBadgeLabel and cardSubtitles are marked deprecated and
     * should not be read. cardDate is untyped (Any?), so callers must check its runtime type
     * before use.
     */
    data class OnVideoItem(
        val advContext: AdvContext1?,
        val cardEyelet: String?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardAdditionalTitles: List<CardAdditionalTitle2>?,
        @Deprecated(message = "unused")
        val cardSubtitles: List<CardSubtitle1>?,
        val cardLiveUpdates: List<CardLiveUpdate1>?,
        val cardPlayer: CardPlayer2?,
        val cardDate: Any?,
        val duration: Int?,
        val guid: String,
        val description: String?,
        val author: Author1?,
        val specialTag: SpecialTag1?
    )

    /**
     * Recipe entries have no required identifier and no adv context. Every field may be null.
     */
    data class OnRecipeItem(
        val cardEyelet: String?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardAdditionalTitles: List<CardAdditionalTitle6>?,
        val cardPlayer: CardPlayer5?,
        val cardDate: Any?,
        val specialTag: SpecialTag5?
    )
}
