package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ImagePlacement
import it.mediaset.rtiuikitcore.type.ItemVariant

/**
 * Fragment data whose nested classes follow the query's selection; each `on…` member is filled
 * only when the object's __typename is the matching concrete type.
 */
class NewsDataSourceContentFragment(
  private val __typename: String
) : Fragment.Data {
  data class Gallery(
    val __typename: String,
    val newsRolloverMediaFragment: NewsRolloverMediaFragment,
  )

  data class Author(
    val __typename: String,
    val name: String?,
    val surname: String?,
  )

  data class CardPlayer(
    val __typename: String,
    val mediaItemFragment: MediaItemFragment,
  )

  data class Image(
    val __typename: String,
    val onImage: OnImage?,
    val paragraphCaptionFragment: ParagraphCaptionFragment,
  )

  data class EditorialList(
    val __typename: String,
    val infiniteHits: NewsDataSourceHitsFragment,
  )

  /**
   * The nullable members are alternative views of one item, so callers should test them for null
   * in turn rather than assume any one is present.
   */
  data class EditorialItem(
    val __typename: String,
    val newsDataSourceItemFragment: NewsDataSourceItemFragment?,
    val newsFeedPostFragment: NewsFeedPostFragment?,
    val onEmbedContentItem: OnEmbedContentItem?,
    val onStaticContentItem: OnStaticContentItem?,
  )

  data class ContentList(
    val __typename: String,
    val infiniteHits: NewsDataSourceHitsFragment,
  )

  data class OnStaticContentItem(
    val data: List<Data>?,
  )

  /**
   * The paragraph fragment and the typed views are each nullable, so every branch needs a null
   * check.
   */
  data class Data(
    val __typename: String,
    val newsDataSourceParagraphFragment: NewsDataSourceParagraphFragment?,
    val onDocumentParagraph: OnDocumentParagraph?,
    val onGalleryItem: OnGalleryItem?,
    val onHtmlParagraph: OnHtmlParagraph?,
  )

  data class OnEmbedContentItem(
    val data: List<Data>?,
  )

  data class Data1(
    val __typename: String,
    val media: Media?,
    val newsMainMediaFragment: NewsMainMediaFragment?,
  )
}
