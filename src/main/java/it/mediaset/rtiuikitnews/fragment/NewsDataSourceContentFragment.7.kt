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

}
