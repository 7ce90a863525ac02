package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ItemVariant

/**
 * Each nested class holds the fields of one item type within this Apollo GraphQL fragment.
 */
class NewsDataSourceFragment : Fragment.Data {
  /**
   * Non-null fields are required in every payload: gallery and galleryType on a gallery item,
   * media on a podcast item. A null for one of them cannot be represented; the others may be
   * absent.
   */
  data class OnGalleryItem(
    val author: Author2?,
    @Deprecated(message = "unused")
    val cardBadgeLabel: String?,
    val cardPlayer: CardPlayer2?,
    val cardAdditionalTitles: List<CardAdditionalTitle2>?,
    val content: List<Content2>?,
    val date: Any?,
    val eyelet: String?,
    val mainMedia: MainMedia2?,
    val gallery: List<Gallery>,
    val subtitle: String?,
    val description: String?,
    val galleryType: GalleryType,
    val galleryImagesCount: Int?,
    val tags: List<String>?,
    val specialTag: SpecialTag2?,
    val variant: ItemVariant?
  )

  data class OnPodcastItem(
    val author: Author6?,
    val cardAdditionalTitles: List<CardAdditionalTitle6>?,
    val date: Any?,
    val description: String?,
    val duration: Int?,
    val media: Media,
    val subtitle: String?,
    val specialTag: SpecialTag6?,
    val tags: List<String>?
  )
}
