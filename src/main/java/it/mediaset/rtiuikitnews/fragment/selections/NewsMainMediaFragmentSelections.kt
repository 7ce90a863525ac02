/*
 * Selects the main media of a news item, branching in __root on the runtime __typename. Images and
 * placeholders take the shared image fragment, while video, station and gallery items each get
 * their own inline field set. Those inline sets draw on small per-field lists for ad context,
 * images, card players and authors. Each of those lists starts with __typename so its nested
 * fragment can match. The nested lists sit above the lists that use them because the object's
 * properties initialize top-down.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.CardPlayerFragmentSelections
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.fragment.selections.LinkFragmentSelections
import it.mediaset.rtiuikitcore.type.AdvContext
import it.mediaset.rtiuikitcore.type.Author
import it.mediaset.rtiuikitcore.type.CardPlayer
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLInt
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Link

public object NewsMainMediaFragmentSelections {
  /**
   * Same content as __onImagePlaceholder and every other ImageUnion list below. Each field keeps
   * its own copy, so a change to the image selection has to be repeated in each list.
   */
  private val __onImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __onImagePlaceholder: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Ad context for VideoItem selects only advSiteSection, while __advContext1, used for
   * StationItem, also asks for fwCallSignSuffix.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build()
  )

  private val __cardImages: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Card player details come from the shared CardPlayer fragment, which is spread only when the
   * __typename is CardPlayer.
   */
  private val __cardPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * Inline fields for VideoItem carry no __typename because __root already selects it on the same
   * object. guid is required, while cardImages and images are [ImageUnion!], nullable lists of
   * non-null entries.
   */
  private val __onVideoItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext).build(),
    CompiledField.Builder("guid", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages).build(),
    CompiledField.Builder("images", ImageUnion.type.notNull().list()).selections(__images).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer).build()
  )

  private val __advContext1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build(),
    CompiledField.Builder("fwCallSignSuffix", GraphQLString.type).build()
  )

  private val __cardImages1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __images1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __cardPlayer1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * Mirrors __onVideoItem for StationItem, with the required callSign in place of guid and the
   * wider __advContext1.
   */
  private val __onStationItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext1).build(),
    CompiledField.Builder("callSign", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages1).build(),
    CompiledField.Builder("images", ImageUnion.type.notNull().list()).selections(__images1).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer1).build()
  )

  private val __gallery: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * A gallery's author has a required name, while image and link are nullable and go through the
   * shared image and Link fragments when present.
   */
  private val __author: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image).build(),
    CompiledField.Builder("link", Link.type).selections(__link).build()
  )

  private val __onGalleryItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type).alias("galleryId").build(),
    CompiledField.Builder("serviceId", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("gallery", ImageUnion.type.notNull().list().notNull()).selections(__gallery).build(),
    CompiledField.Builder("author", Author.type).selections(__author).build(),
    CompiledField.Builder("eyelet", GraphQLString.type).build(),
    CompiledField.Builder("galleryType", GalleryType.type.notNull()).build(),
    CompiledField.Builder("galleryImagesCount", GraphQLInt.type).build()
  )

  /**
   * A response with __typename StationItem matches only the StationItem fragment and yields
   * callSign, advContext with fwCallSignSuffix, both image lists and cardPlayer. A type such as
   * PodcastItem matches none of these and keeps only __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(__onImage).build(),
    CompiledFragment.Builder("ImagePlaceholder", listOf("ImagePlaceholder")).selections(__onImagePlaceholder).build(),
    CompiledFragment.Builder("VideoItem", listOf("VideoItem")).selections(__onVideoItem).build(),
    CompiledFragment.Builder("StationItem", listOf("StationItem")).selections(__onStationItem).build(),
    CompiledFragment.Builder("GalleryItem", listOf("GalleryItem")).selections(__onGalleryItem).build()
  )
}
