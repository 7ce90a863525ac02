package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment

/**
 * Apollo GraphQL fragment data holder; each nested class mirrors one selection in the fragment, so
 * field names must match the query or parsing fails.
 */
class NewsItemsConnectionFragment(
    val __typename: String,
) : Fragment.Data {

    /**
     * Image1 through Image5 share a shape but stay separate types, one per selection path, and are
     * not interchangeable.
     */
    data class Image1(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    /**
     * Key/value pairs are kept as raw strings; no parsing or validation happens here.
     */
    data class EngineParam1(
        val __typename: String,
        val key: String,
        val value: String,
    )

    data class Image2(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Image3(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Image4(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Image5(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Content(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class EngineParam(
        val __typename: String,
        val key: String,
        val value: String,
    )

    data class Image(
        val __typename: String,
        val imageFragment: ImageFragment,
    )
}
