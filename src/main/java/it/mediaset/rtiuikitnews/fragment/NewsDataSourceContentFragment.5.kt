package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment

// Nested fragment data holders for card players, card subtitles, galleries, images and
// ingredients, plus the class's own typename and image fields.
data class NewsDataSourceContentFragment(
  val __typename: String,
  val onImage: OnImage1?
) : Fragment.Data {
  data class CardPlayer(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  ) {
    /**
     * Each toString keeps the data-class format, listing every constructor property by name in
     * declaration order.
     */
    override fun toString(): String = "CardPlayer(__typename=$__typename, cardPlayerFragment=$cardPlayerFragment)"
  }

  data class CardSubtitle(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  ) {
    override fun toString(): String = "CardSubtitle(__typename=$__typename, newsVisualLinkFragment=$newsVisualLinkFragment)"
  }

  data class Gallery(
    val __typename: String,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Gallery(__typename=$__typename, imageFragment=$imageFragment)"
  }

  /**
   * Every field is nullable, so an ingredient may arrive with no name, quantity or unit; callers
   * must handle each missing value.
   */
  data class Ingredient(
    val name: String?,
    val quantity: String?,
    val unit: String?
  ) {
    override fun toString(): String = "Ingredient(name=$name, quantity=$quantity, unit=$unit)"
  }

  /**
   * Both onImage and onImagePlaceholder are nullable while imageFragment is not, so readers must
   * handle either variant being absent but can always fall back to imageFragment.
   */
  data class Image(
    val __typename: String,
    val onImage: OnImage?,
    val onImagePlaceholder: OnImagePlaceholder?,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Image(__typename=$__typename, onImage=$onImage, onImagePlaceholder=$onImagePlaceholder, imageFragment=$imageFragment)"
  }

  /**
   * Image1, Image2 and Image3 share one shape but are distinct types, so values cannot be passed
   * between them without copying the fields.
   */
  data class Image1(
    val __typename: String,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Image1(__typename=$__typename, imageFragment=$imageFragment)"
  }

  data class Image2(
    val __typename: String,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Image2(__typename=$__typename, imageFragment=$imageFragment)"
  }

  data class Image3(
    val __typename: String,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Image3(__typename=$__typename, imageFragment=$imageFragment)"
  }
}
