package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.ItemVariant

/**
 * Result type for a GraphQL fragment; the payload classes hold only fields, so changing a
 * property's name, type or nullability here must be matched in the fragment's query.
 */
data class NewsDataSourceFragment(
    val __typename: String
) : Fragment.Data {

    /**
     * Wraps NewsMainMediaFragment together with the response's __typename.
     */
    data class Media1(
        val __typename: String,
        val newsMainMediaFragment: NewsMainMediaFragment
    ) {
    }

    data class Milestone(
        val __typename: String,
        val newsLiveUpdateFragment: NewsLiveUpdateFragment
    ) {
    }

    /**
     * Every field is nullable because the server may omit any of them; date is Any? and stays
     * untyped until a caller converts it.
     */
    data class OnArticleItem(
        val articleType: ArticleType?,
        val author: Author?,
        val cardAdditionalTitles: List<CardAdditionalTitle>?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardLiveUpdates: List<CardLiveUpdate>?,
        val cardPlayer: CardPlayer?,
        val category: List<Category>?,
        val content: List<Content>?,
        val date: Any?,
        val eyelet: String?,
        val liveUpdates: List<LiveUpdate>?,
        val liveUpdatesRefreshInterval: Int?,
        val milestones: List<Milestone>?,
        val mainMedia: MainMedia?,
        val specialTag: SpecialTag?,
        val subtitle: String?,
        val tags: List<String>?,
        val variant: ItemVariant?,
        val brandReference: String?
    ) {
    }

}
