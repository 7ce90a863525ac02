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
    /**
     * Content declares no members, so elements of the content list carry no data through this type
     * itself.
     */
    open class Content

}
