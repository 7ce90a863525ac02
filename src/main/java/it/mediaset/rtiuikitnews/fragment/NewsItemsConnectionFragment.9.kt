package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.type.AdvEngine

/**
 * Holds one page of a news items connection: pageInfo describes the page and items lists its
 * entries. It implements Fragment.Data, so it is the data shape of a GraphQL fragment.
 */
public data class NewsItemsConnectionFragment(
    public val __typename: String,
    public val pageInfo: PageInfo,
    public val items: List<Item>,
) : Fragment.Data {
    public data class Link(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )
    public data class Link1(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )
    /**
     * Link2 carries a LinkFragment. The other numbered Link classes carry a NewsLinkFragment.
     */
    public data class Link2(
      public val __typename: String,
      public val linkFragment: LinkFragment,
    )

    public data class Link3(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    public data class Link4(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    public data class Link5(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    public data class MainMedia(
      public val __typename: String,
      public val newsMainMediaFragment: NewsMainMediaFragment,
    )

    /**
     * engineParams is nullable: null means no parameter list was returned, which differs from an
     * empty list.
     */
    public data class NoConsentFallback(
      public val __typename: String,
      public val engine: AdvEngine,
      public val engineParams: List<EngineParam1>?,
    )
}
