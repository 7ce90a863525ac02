package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo fragment data holding the GraphQL type name; id is nullable, so callers must handle a
 * missing id.
 */
class NewsDataSourceFragment(val __typename: String, val id: String?) : Fragment.Data {

    /**
     * media may be null.
     */
    data class Option(val id: String, val label: String, val media: Media1?)

    /**
     * SpecialTag through SpecialTag6 have the same fields but are distinct types, so one cannot be
     * passed where another is expected.
     */
    data class SpecialTag(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag1(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag2(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag3(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag4(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag5(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag6(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)
}
