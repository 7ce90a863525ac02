package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment

// Nested card value classes of the news items connection fragment.
data class NewsItemsConnectionFragment(
    val __typename: String
) : Fragment.Data {
    /**
     * Each nested class carries __typename next to a non-null fragment, so the concrete GraphQL
     * type stays readable after the fragment is unwrapped.
     */
    data class CardImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * Title3 to Title6 and both Cta classes share one shape, yet stay separate types and are not
     * interchangeable.
     */
    data class CardAdditionalTitle3(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardAdditionalTitle4(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardAdditionalTitle5(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardAdditionalTitle6(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    /**
     * bgColor is typed Any? and may be null, so callers must cast or check it before use;
     * bgGradient may also be null while the base attributes fragment is always present.
     */
    data class CardAttributes(
        val __typename: String,
        val bgColor: Any?,
        val bgGradient: BgGradient?,
        val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment
    )

    data class CardCta(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardCta1(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )
}
