package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Implements Apollo's Fragment.Data, so instances are fragment payloads. Only __typename is a
 * constructor property; the nested Content classes are never referenced by it.
 */
class NewsDataSourceFragment(
    val __typename: String,
) : Fragment.Data {
    /**
     * Content through Content7 have identical shapes, each pairing a __typename with a
     * NewsDataSourceContentFragment. As data classes, two of the same type with equal fields
     * compare equal.
     */
    data class Content(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content1(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content2(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content3(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content4(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content5(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content6(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content7(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )
}
