/*
 * Declares, as static Apollo CompiledSelection trees, which fields the news data-source content
 * fragment reads for each kind of paragraph or item it can resolve to. The public __root list is
 * the entry point. It selects __typename and then one inline fragment per concrete type. Each
 * fragment points to one of the private lists above it, and those lists nest further private lists
 * or the __root of other fragment selection objects. All lists are immutable vals, built once when
 * the object initializes, in textual order, so a list can only refer to lists declared earlier in
 * the file.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.color.ValueHelpers
import it.mediaset.rtiuikitcore.fragment.selections.CardPlayerFragmentSelections
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.fragment.selections.LinkFragmentSelections
import it.mediaset.rtiuikitcore.type.ArticleItem
import it.mediaset.rtiuikitcore.type.Author
import it.mediaset.rtiuikitcore.type.CardAttributes
import it.mediaset.rtiuikitcore.type.CardPlayer
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.Gradient
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLInt
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode
import it.mediaset.rtiuikitcore.type.Image
import it.mediaset.rtiuikitcore.type.ImagePlacement
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Ingredient
import it.mediaset.rtiuikitcore.type.IngredientList
import it.mediaset.rtiuikitcore.type.ItemAdvContext
import it.mediaset.rtiuikitcore.type.ItemMedia
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.Media
import it.mediaset.rtiuikitcore.type.PollOption
import it.mediaset.rtiuikitcore.type.PollStatus
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink

/**
 * Holds only read-only lists, so the same list instances are handed to every caller after
 * initialization. Reordering declarations so that a list comes after one that uses it would break
 * initialization. The __root lists of the other selection objects named here are read while this
 * object initializes.
 */
public object NewsDataSourceContentFragmentSelections {
  /**
   * Fields read when the content is a DocumentParagraph. The non-null url is aliased to
   * documentUrl because GalleryItem, QuoteItem and others select a nullable url in the same __root
   * selection set. GraphQL rejects two fields that share one response key but differ in
   * nullability there.
   */
  private val __onDocumentParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "label", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "url", type = URL.type.notNull())
    .alias("documentUrl")
    .build()
  )

  /**
   * Selections for each entry of IndexParagraph.items. __typename lets the client check the
   * VisualLink type condition before applying NewsVisualLinkFragmentSelections.__root.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "VisualLink", possibleTypes = listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * IndexParagraph: items is typed VisualLink.type.notNull().list(), that is [VisualLink!]. The
   * list itself may be null, but no entry in it may be.
   */
  private val __onIndexParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "items", type = VisualLink.type.notNull().list())
    .selections(__items)
    .build()
  )

  /**
   * Extra fields read only when HtmlParagraph.image resolves to Image. Both are nullable strings.
   */
  private val __onImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "caption", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "agency", type = GraphQLString.type)
    .build()
  )

  /**
   * Same caption and agency fields as __onImage, applied when the image's __typename is
   * ImagePlaceholder instead.
   */
  private val __onImagePlaceholder: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "caption", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "agency", type = GraphQLString.type)
    .build()
  )

  /**
   * Selections for HtmlParagraph.image, an ImageUnion value. It holds __typename, then the
   * ImageUnion fragment that ValueHelpers.buildFragmentWithRoot receives with
   * ImageFragmentSelections and a builder whose possible types are Image and ImagePlaceholder,
   * then the per-member extras. Example: an object with __typename "ImagePlaceholder" matches the
   * ImageUnion fragment and the ImagePlaceholder fragment, but not the Image one.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    )),
    CompiledFragment.Builder(typeCondition = "Image", possibleTypes = listOf("Image")).selections(__onImage).build(),
    CompiledFragment.Builder(typeCondition = "ImagePlaceholder", possibleTypes =
        listOf("ImagePlaceholder")).selections(__onImagePlaceholder).build()
  )

  /**
   * HtmlParagraph: title, inline title, raw html, an optional ImageUnion image and its
   * ImagePlacement enum. Every field here is nullable, so a paragraph that carries only html still
   * satisfies the selection.
   */
  private val __onHtmlParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "titleInline", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "html", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "image", type = ImageUnion.type)
    .selections(__image)
    .build(),
    CompiledField.Builder(name = "imagePlacement", type = ImagePlacement.type)
    .build()
  )

  /**
   * WebViewParagraph: height (Int!) and baseUrl (String!) are required, while html is nullable.
   * These types match the fields of the same name in SocialMediaParagraph, so both fragments can
   * share those response keys in __root without aliases.
   */
  private val __onWebViewParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "height", type = GraphQLInt.type.notNull())
    .build(),
    CompiledField.Builder(name = "html", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "baseUrl", type = GraphQLString.type.notNull())
    .build()
  )

  /**
   * Per-image selections for GalleryItem.gallery: only __typename plus the shared ImageUnion
   * fragment, with no caption or agency.
   */
  private val __gallery: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * Image of a gallery author, used by __author. It has the same shape as __gallery but is a
   * separate list bound to that field.
   */
  private val __image1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * The gallery author's link, read through LinkFragmentSelections.__root from the core module.
   * The card links and the other author links further down use NewsLinkFragmentSelections.__root
   * instead.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "Link", possibleTypes = listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * GalleryItem author: name is String!, while image and link are nullable and nest __image1 and
   * __link.
   */
  private val __author: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "image", type = ImageUnion.type)
    .selections(__image1)
    .build(),
    CompiledField.Builder(name = "link", type = Link.type)
    .selections(__link)
    .build()
  )

  /**
   * Reads CardPlayerFragmentSelections.__root from the core module when __typename matches
   * CardPlayer.
   */
  private val __cardPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "CardPlayer", possibleTypes = listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * GalleryItem: gallery is Image.type.notNull().list().notNull(), that is [Image!]!, so both the
   * list and each entry are required, though an empty list still satisfies it. galleryType is a
   * required enum. galleryImagesCount is a separate nullable Int read from the response, not
   * derived here from the size of gallery.
   */
  private val __onGalleryItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "serviceId", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "url", type = URL.type)
    .build(),
    CompiledField.Builder(name = "gallery", type = Image.type.notNull().list().notNull())
    .selections(__gallery)
    .build(),
    CompiledField.Builder(name = "author", type = Author.type)
    .selections(__author)
    .build(),
    CompiledField.Builder(name = "cardBadgeLabel", type =
        GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardPlayer", type = CardPlayer.type)
    .selections(__cardPlayer)
    .build(),
    CompiledField.Builder(name = "eyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "galleryType", type = GalleryType.type.notNull())
    .build(),
    CompiledField.Builder(name = "galleryImagesCount", type = GraphQLInt.type)
    .build(),
    CompiledField.Builder(name = "variant", type = ItemVariant.type)
    .build()
  )

  /**
   * Advertising context of a VideoItem, with only advSiteSection. The StationItem variant
   * __advContext1 adds fwCallSignSuffix.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "advSiteSection", type =
        GraphQLString.type)
    .build()
  )

  /**
   * Each entry of VideoItem.cardImages, resolved through the shared ImageUnion fragment.
   */
  private val __cardImages: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * VideoItem cardLink, read with NewsLinkFragmentSelections.__root. __cardLink1 to __cardLink5
   * below select the same for other item types.
   */
  private val __cardLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * VideoItem: guid is the only required scalar. cardImages is [ImageUnion!], so a null list is
   * allowed but a null element is not.
   */
  private val __onVideoItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "advContext", type = ItemAdvContext.type)
    .selections(__advContext)
    .build(),
    CompiledField.Builder(name = "guid", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "cardImages", type =
        ImageUnion.type.notNull().list())
    .selections(__cardImages)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardLink", type = Link.type)
    .selections(__cardLink)
    .build()
  )

  /**
   * Like __advContext, plus fwCallSignSuffix; used only under StationItem.
   */
  private val __advContext1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "advSiteSection", type =
        GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "fwCallSignSuffix", type =
        GraphQLString.type)
    .build()
  )

  /**
   * StationItem card images, with the same shape as __cardImages.
   */
  private val __cardImages1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * StationItem card link, read through NewsLinkFragmentSelections.__root.
   */
  private val __cardLink1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * StationItem matches VideoItem field for field, except for callSign (String!) where VideoItem
   * has guid, and the larger advContext selection. title, cardImages and cardLink keep the same
   * types as in the other fragments of __root, which lets them share a response key there.
   */
  private val __onStationItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "advContext", type = ItemAdvContext.type)
    .selections(__advContext1)
    .build(),
    CompiledField.Builder(name = "callSign", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "cardImages", type =
        ImageUnion.type.notNull().list())
    .selections(__cardImages1)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardLink", type = Link.type)
    .selections(__cardLink1)
    .build()
  )

  /**
   * Fields read when the content itself is an Image. url is URL! and is aliased to imageUrl for
   * the same merge reason as documentUrl, while imagePreview, caption and agency are nullable.
   */
  private val __onImage1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "url", type = URL.type.notNull())
    .alias("imageUrl")
    .build(),
    CompiledField.Builder(name = "imagePreview", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "caption", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "agency", type = GraphQLString.type)
    .build()
  )

  /**
   * SocialMediaParagraph: baseUrl, height and html match WebViewParagraph's types, so they share
   * response keys. url is required and aliased to socialUrl. type is a plain required String, not
   * an enum.
   */
  private val __onSocialMediaParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "baseUrl", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "height", type = GraphQLInt.type.notNull())
    .build(),
    CompiledField.Builder(name = "html", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "type", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "url", type = URL.type.notNull())
    .alias("socialUrl")
    .build()
  )

  /**
   * One ingredient. name, quantity and unit are all nullable strings, so quantity is not typed as
   * a number in this selection.
   */
  private val __ingredients: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "name", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "quantity", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "unit", type = GraphQLString.type)
    .build()
  )

  /**
   * One titled group of ingredients. ingredients is [Ingredient!], each entry read with
   * __ingredients.
   */
  private val __ingredientsLists: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "ingredients", type =
        Ingredient.type.notNull().list())
    .selections(__ingredients)
    .build()
  )

  /**
   * IngredientsListsParagraph: two levels of nullable lists with non-null entries,
   * [IngredientList!] of [Ingredient!]. For example, a paragraph with 2 lists of 3 ingredients
   * yields 6 ingredient objects, each with name, quantity and unit.
   */
  private val __onIngredientsListsParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ingredientsLists", type =
        IngredientList.type.notNull().list())
    .selections(__ingredientsLists)
    .build()
  )

  /**
   * QuoteItem card link, read through NewsLinkFragmentSelections.__root.
   */
  private val __cardLink2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * QuoteItem background gradient: startColor and endColor are required HexColorCode values, while
   * angle is an optional Int.
   */
  private val __bgGradient: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "startColor", type = HexColorCode.type.notNull())
    .build(),
    CompiledField.Builder(name = "endColor", type = HexColorCode.type.notNull())
    .build(),
    CompiledField.Builder(name = "angle", type = GraphQLInt.type)
    .build()
  )

  /**
   * QuoteItem card attributes. NewsBaseCardAttributesFragmentSelections.__root is applied when
   * __typename is CardAttributes, and bgColor and bgGradient are selected directly beside that
   * fragment.
   */
  private val __cardAttributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "CardAttributes", possibleTypes =
        listOf("CardAttributes")).selections(NewsBaseCardAttributesFragmentSelections.__root).build(),
    CompiledField.Builder(name = "bgColor", type = HexColorCode.type)
    .build(),
    CompiledField.Builder(name = "bgGradient", type = Gradient.type)
    .selections(__bgGradient)
    .build()
  )

  /**
   * Image of the quote author, through the shared ImageUnion fragment.
   */
  private val __image2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * The quote author's link, via NewsLinkFragmentSelections, whereas __link for the gallery author
   * uses LinkFragmentSelections.
   */
  private val __link1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Same field set as __author (an Author with required name), but it nests __image2 and __link1.
   */
  private val __quoteAuthor: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "image", type = ImageUnion.type)
    .selections(__image2)
    .build(),
    CompiledField.Builder(name = "link", type = Link.type)
    .selections(__link1)
    .build()
  )

  /**
   * QuoteItem: the author is requested under the field quoteAuthor rather than author. quoteDate
   * is typed String here, while PodcastItem's cardDate is a DateTime scalar.
   */
  private val __onQuoteItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "serviceId", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "url", type = URL.type)
    .build(),
    CompiledField.Builder(name = "cardTitle", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardText", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardLink", type = Link.type)
    .selections(__cardLink2)
    .build(),
    CompiledField.Builder(name = "cardAttributes", type =
        CardAttributes.type)
    .selections(__cardAttributes)
    .build(),
    CompiledField.Builder(name = "cardEyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "quoteAuthor", type = Author.type)
    .selections(__quoteAuthor)
    .build(),
    CompiledField.Builder(name = "quoteDate", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "quoteLocation", type = GraphQLString.type)
    .build()
  )

  /**
   * PodcastItem card link.
   */
  private val __cardLink3: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * PodcastItem card images, each through the shared ImageUnion fragment.
   */
  private val __cardImages2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * PodcastItem card gradient, with the same fields and nullability as __bgGradient.
   */
  private val __bgGradient1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "startColor", type = HexColorCode.type.notNull())
    .build(),
    CompiledField.Builder(name = "endColor", type = HexColorCode.type.notNull())
    .build(),
    CompiledField.Builder(name = "angle", type = GraphQLInt.type)
    .build()
  )

  /**
   * PodcastItem card attributes: the base fragment plus bgColor, with the gradient nested through
   * __bgGradient1.
   */
  private val __cardAttributes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "CardAttributes", possibleTypes =
        listOf("CardAttributes")).selections(NewsBaseCardAttributesFragmentSelections.__root).build(),
    CompiledField.Builder(name = "bgColor", type = HexColorCode.type)
    .build(),
    CompiledField.Builder(name = "bgGradient", type = Gradient.type)
    .selections(__bgGradient1)
    .build()
  )

  /**
   * Image of the PodcastItem author.
   */
  private val __image3: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * Link of the PodcastItem author, through NewsLinkFragmentSelections.__root.
   */
  private val __link2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * PodcastItem author, with the same shape as __quoteAuthor, nesting __image3 and __link2.
   */
  private val __author1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "image", type = ImageUnion.type)
    .selections(__image3)
    .build(),
    CompiledField.Builder(name = "link", type = Link.type)
    .selections(__link2)
    .build()
  )

  /**
   * PodcastItem media: only its required publicUrl, plus __typename.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "publicUrl", type = URL.type.notNull())
    .build()
  )

  /**
   * Optional VisualLink tag of a PodcastItem, read through
   * NewsVisualLinkFragmentSelections.__root.
   */
  private val __specialTag: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "VisualLink", possibleTypes = listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * PodcastItem: media is Media! and therefore required, while duration (Int), cardDate
   * (DateTime), subtitle and specialTag are optional.
   */
  private val __onPodcastItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "serviceId", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "url", type = URL.type)
    .build(),
    CompiledField.Builder(name = "cardTitle", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardText", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardLink", type = Link.type)
    .selections(__cardLink3)
    .build(),
    CompiledField.Builder(name = "cardImages", type =
        ImageUnion.type.notNull().list())
    .selections(__cardImages2)
    .build(),
    CompiledField.Builder(name = "cardAttributes", type =
        CardAttributes.type)
    .selections(__cardAttributes1)
    .build(),
    CompiledField.Builder(name = "cardEyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "author", type = Author.type)
    .selections(__author1)
    .build(),
    CompiledField.Builder(name = "cardEyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardDate", type = DateTime.type)
    .build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "duration", type = GraphQLInt.type)
    .build(),
    CompiledField.Builder(name = "media", type = Media.type.notNull())
    .selections(__media)
    .build(),
    CompiledField.Builder(name = "subtitle", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "specialTag", type = VisualLink.type)
    .selections(__specialTag)
    .build()
  )

  /**
   * Each VisualLink in a read-more article's cardAdditionalTitles.
   */
  private val __cardAdditionalTitles: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "VisualLink", possibleTypes = listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * The same VisualLink fragment, applied to each entry of cardSubtitles.
   */
  private val __cardSubtitles: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "VisualLink", possibleTypes = listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Card link of a read-more article.
   */
  private val __cardLink4: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Card images of a read-more article.
   */
  private val __cardImages3: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    ValueHelpers.buildFragmentWithRoot(
      ImageFragmentSelections,
      CompiledFragment.Builder(typeCondition = "ImageUnion", possibleTypes =
        listOf("Image", "ImagePlaceholder")
    ))
  )

  /**
   * Card gradient of a read-more article, with the same fields as the other gradient lists.
   */
  private val __bgGradient2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "startColor", type = HexColorCode.type.notNull())
    .build(),
    CompiledField.Builder(name = "endColor", type = HexColorCode.type.notNull())
    .build(),
    CompiledField.Builder(name = "angle", type = GraphQLInt.type)
    .build()
  )

  /**
   * Read-more article attributes: the base fragment, bgColor, and the gradient nested through
   * __bgGradient2.
   */
  private val __cardAttributes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "CardAttributes", possibleTypes =
        listOf("CardAttributes")).selections(NewsBaseCardAttributesFragmentSelections.__root).build(),
    CompiledField.Builder(name = "bgColor", type = HexColorCode.type)
    .build(),
    CompiledField.Builder(name = "bgGradient", type = Gradient.type)
    .selections(__bgGradient2)
    .build()
  )

  /**
   * One ArticleItem of a ReadMoreParagraph. Its scalar fields sit directly on the item rather than
   * behind a type condition, and __typename is the only required field.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type =
        GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "id", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "serviceId", type =
        GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "eyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "date", type = DateTime.type)
    .build(),
    CompiledField.Builder(name = "url", type = URL.type)
    .build(),
    CompiledField.Builder(name = "cardTitle", type =
        GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardText", type =
        GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardAdditionalTitles", type =
        VisualLink.type.notNull().list())
    .selections(__cardAdditionalTitles)
    .build(),
    CompiledField.Builder(name = "cardSubtitles", type =
        VisualLink.type.notNull().list())
    .selections(__cardSubtitles)
    .build(),
    CompiledField.Builder(name = "cardLink", type = Link.type)
    .selections(__cardLink4)
    .build(),
    CompiledField.Builder(name = "cardImages", type =
        ImageUnion.type.notNull().list())
    .selections(__cardImages3)
    .build(),
    CompiledField.Builder(name = "cardAttributes", type =
        CardAttributes.type)
    .selections(__cardAttributes2)
    .build()
  )

  /**
   * ReadMoreParagraph: items is [ArticleItem!], each read through __items1.
   */
  private val __onReadMoreParagraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "items", type =
        ArticleItem.type.notNull().list())
    .selections(__items1)
    .build()
  )

  /**
   * Poll call-to-action links, each a VisualLink read through
   * NewsVisualLinkFragmentSelections.__root.
   */
  private val __cardCtas: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "VisualLink", possibleTypes = listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Poll card attributes: only the base fragment, without bgColor or bgGradient, unlike the quote,
   * podcast and read-more attributes.
   */
  private val __cardAttributes3: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "CardAttributes", possibleTypes =
        listOf("CardAttributes")).selections(NewsBaseCardAttributesFragmentSelections.__root).build()
  )

  /**
   * Poll card link.
   */
  private val __cardLink5: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition =
        "Link", possibleTypes = listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Media attached to a poll option. The ItemMedia condition lists five concrete types, so
   * NewsMainMediaFragmentSelections.__root applies only when __typename is GalleryItem, Image,
   * ImagePlaceholder, StationItem or VideoItem. For example, a value whose __typename is
   * PodcastItem would carry only __typename.
   */
  private val __media1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "ItemMedia", possibleTypes =
        listOf("GalleryItem", "Image", "ImagePlaceholder", "StationItem", "VideoItem")).selections(NewsMainMediaFragmentSelections.__root).build()
  )

  /**
   * One poll option: id and label are required, and media is optional and nested through __media1.
   */
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(name = "label", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(name = "media", type = ItemMedia.type)
    .selections(__media1)
    .build()
  )

  /**
   * PollItem: options is [PollOption!], maximumResponses is a required Int and status is a
   * required PollStatus enum. id, title and url stay nullable, as in the other items.
   */
  private val __onPollItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "cardEyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardText", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "cardTitle", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "eyelet", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "url", type = URL.type)
    .build(),
    CompiledField.Builder(name = "cardCtas", type =
        VisualLink.type.notNull().list())
    .selections(__cardCtas)
    .build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type)
    .build(),
    CompiledField.Builder(name = "id", type = GraphQLID.type)
    .build(),
    CompiledField.Builder(name = "cardAttributes", type =
        CardAttributes.type)
    .selections(__cardAttributes3)
    .build(),
    CompiledField.Builder(name = "cardLink", type = Link.type)
    .selections(__cardLink5)
    .build(),
    CompiledField.Builder(name = "options", type =
        PollOption.type.notNull().list())
    .selections(__options)
    .build(),
    CompiledField.Builder(name = "maximumResponses", type =
        GraphQLInt.type.notNull())
    .build(),
    CompiledField.Builder(name = "status", type = PollStatus.type.notNull())
    .build()
  )

  /**
   * Public entry point of this object. __typename is always selected so that each inline fragment
   * can be matched against the concrete type. Every possibleTypes list here names a single type,
   * so at most one of the fourteen fragments applies to a given object. Example: __typename
   * "Image" adds imageUrl, imagePreview, caption and agency from __onImage1, while a type not
   * listed yields only __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(typeCondition = "DocumentParagraph", possibleTypes =
        listOf("DocumentParagraph")).selections(__onDocumentParagraph).build(),
    CompiledFragment.Builder(typeCondition = "IndexParagraph", possibleTypes =
        listOf("IndexParagraph")).selections(__onIndexParagraph).build(),
    CompiledFragment.Builder(typeCondition = "HtmlParagraph", possibleTypes =
        listOf("HtmlParagraph")).selections(__onHtmlParagraph).build(),
    CompiledFragment.Builder(typeCondition = "WebViewParagraph", possibleTypes =
        listOf("WebViewParagraph")).selections(__onWebViewParagraph).build(),
    CompiledFragment.Builder(typeCondition = "GalleryItem", possibleTypes =
        listOf("GalleryItem")).selections(__onGalleryItem).build(),
    CompiledFragment.Builder(typeCondition = "VideoItem", possibleTypes = listOf("VideoItem")).selections(__onVideoItem).build(),
    CompiledFragment.Builder(typeCondition = "StationItem", possibleTypes = listOf("StationItem")).selections(__onStationItem).build(),
    CompiledFragment.Builder(typeCondition = "Image", possibleTypes = listOf("Image")).selections(__onImage1).build(),
    CompiledFragment.Builder(typeCondition = "SocialMediaParagraph", possibleTypes =
        listOf("SocialMediaParagraph")).selections(__onSocialMediaParagraph).build(),
    CompiledFragment.Builder(typeCondition = "IngredientsListsParagraph", possibleTypes =
        listOf("IngredientsListsParagraph")).selections(__onIngredientsListsParagraph).build(),
    CompiledFragment.Builder(typeCondition = "QuoteItem", possibleTypes = listOf("QuoteItem")).selections(__onQuoteItem).build(),
    CompiledFragment.Builder(typeCondition = "PodcastItem", possibleTypes =
        listOf("PodcastItem")).selections(__onPodcastItem).build(),
    CompiledFragment.Builder(typeCondition = "ReadMoreParagraph", possibleTypes =
        listOf("ReadMoreParagraph")).selections(__onReadMoreParagraph).build(),
    CompiledFragment.Builder(typeCondition = "PollItem", possibleTypes = listOf("PollItem")).selections(__onPollItem).build()
  )
}
