package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment

/**
 * Apollo result data for a GraphQL fragment; __typename carries the concrete GraphQL type of the
 * object returned.
 */
data class NewsItemsConnectionFragment(
    public val __typename: String,
) : Fragment.Data {
    public data class CardLiveUpdate2(
        public val __typename: String,
        public val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    public data class CardLiveUpdate3(
        public val __typename: String,
        public val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    /**
     * previewTimeout is nullable, so callers must handle a response that omits it.
     */
    public data class CardPlayer(
        public val __typename: String,
        public val previewTimeout: Int?,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    public data class CardPlayer1(
        public val __typename: String,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    public data class CardPlayer2(
        public val __typename: String,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    /**
     * Same card type as the other CardPlayer classes, with numeric suffixes keeping each
     * selection's shape distinct.
     */
    public data class CardPlayer3(
        public val __typename: String,
        public val guid: String?,
        public val callSign: String?,
        public val advContext: AdvContext2?,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    /**
     * Unlike the other CardPlayer classes, this one has no cardPlayerFragment, only guid, callSign
     * and advContext.
     */
    public data class CardPlayer4(
        public val __typename: String,
        public val guid: String?,
        public val callSign: String?,
        public val advContext: AdvContext3?,
    )
}
