package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Result type for a GraphQL fragment on a news items connection; the nested classes model its
 * selections, and each one keeps the __typename the server returned for that object.
 */
public class NewsItemsConnectionFragment(
    public val __typename: String,
) : Fragment.Data {
    public data class Author2(
        public val __typename: String,
        public val name: String,
        public val image: Image2?,
        public val link: Link2?,
    )

    public data class Author3(
        public val __typename: String,
        public val name: String,
        public val image: Image3?,
        public val link: Link3?,
    )

    public data class Author4(
        public val __typename: String,
        public val name: String,
        public val image: Image5?,
        public val link: Link5?,
    )

    /**
     * startColor and endColor are typed Any, so callers must check their runtime type before use;
     * angle is nullable.
     */
    public data class BgGradient(
        public val __typename: String,
        public val startColor: Any,
        public val endColor: Any,
        public val angle: Int?,
    )

    /**
     * Carries a whole NewsVisualLinkFragment rather than copying its fields.
     */
    public data class CardAdditionalTitle(
        public val __typename: String,
        public val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    public data class CardAdditionalTitle1(
        public val __typename: String,
        public val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    public data class CardAdditionalTitle2(
        public val __typename: String,
        public val newsVisualLinkFragment: NewsVisualLinkFragment,
    )
}
