package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment

/**
 * Holds one news item read through Apollo as Fragment.Data. Only published, description, date,
 * image and itemGallery may be null, so callers must handle their absence, while content is never
 * null but may be empty.
 */
data class NewsDataSourceFragment(
    val __typename: String,
    val miniImg: String,
    val title: String,
    val sectionColor: String,
    val pageUrl: String,
    val pageName: String,
    val originName: String,
    val getTagLive: String,
    val getTagLiveAmp: String,
    val published: String?,
    val authorName: String,
    val urlFriendly: String,
    val hasVideo: Boolean,
    val description: String?,
    val author: Author,
    val date: Date?,
    val image: Image?,
    val itemGallery: ItemGallery?,
    val content: List<Content>
) : Fragment.Data {

    data class Author(
        val img: String,
        val url: String?
    )

    /**
     * Keeps the date as the raw unformatted string and does no parsing, so any formatting or time
     * zone handling falls to the reader.
     */
    data class Date(
        val unformatted: String
    )

    data class Image(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * A gallery list may be empty, and each entry reuses ImageFragment just as the single Image
     * does.
     */
    data class ItemGallery(
        val gallery: List<Gallery>
    )

    data class Gallery(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * Content declares no members, so elements of the content list carry no data through this type
     * itself.
     */
    open class Content

    /**
     * Content1 through Content8 share one shape, the type name plus a
     * NewsDataSourceContentFragment.
     */
    data class Content1(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Image1(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content2(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Image2(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content3(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Image3(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content4(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Image4(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content5(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Image5(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content6(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Image6(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content7(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    data class Content8(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )
}
