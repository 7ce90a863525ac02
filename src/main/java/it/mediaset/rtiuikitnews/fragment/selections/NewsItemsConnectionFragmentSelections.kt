/*
 * Describes, as a tree of Apollo compiled selections, everything the news items connection
 * fragment reads: page info for paging, and a list of items. Each item's shared card fields are
 * always selected, and its extra fields come from one type-conditioned fragment per item kind.
 * __root is the only public entry, and every private list hangs off it through field nesting. Each
 * object level selects __typename so the runtime can match an object against a fragment's possible
 * types before reading that fragment's fields. Properties initialize top to bottom, so every
 * nested list is declared above the list that references it.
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
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.Author
import it.mediaset.rtiuikitcore.type.CardAttributes
import it.mediaset.rtiuikitcore.type.CardPlayer
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.AdvData
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.Gradient
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLInt
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.HexColorCode
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.ItemMedia
import it.mediaset.rtiuikitcore.type.ItemParagraph
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.KeyValueParam
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.LiveUpdate
import it.mediaset.rtiuikitcore.type.PageInfo
import it.mediaset.rtiuikitcore.type.TeamItem
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsBaseCardAttributesFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceContentFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsLinkFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsLiveUpdateFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMainMediaFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

/**
 * Holds only read-only lists, built once when the object is first accessed and then shared by
 * every caller.
 */
public object NewsItemsConnectionFragmentSelections {
  /**
   * Selected under the non-null pageInfo field. Only hasNextPage is non-null, so a response always
   * says whether more pages exist, while pageCount, endCursor, context and page may each be
   * absent.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("pageCount", GraphQLInt.type).build(),
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("endCursor", GraphQLString.type).build(),
    CompiledField.Builder("context", GraphQLString.type).build(),
    CompiledField.Builder("page", GraphQLInt.type).build()
  )

  /**
   * Call-to-action entries at the base item level. Each entry's fields come entirely from the news
   * visual-link fragment, which applies only when __typename is "VisualLink".
   */
  private val __cardCtas: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Images for the base card. The ImageUnion fragment lists both "Image" and "ImagePlaceholder" as
   * possible types, so an entry of either kind gets the shared image fields, while any other
   * __typename yields only __typename.
   */
  private val __cardImages: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Base card link, read through the news link fragment. The related-item card links further down
   * use the core LinkFragmentSelections instead.
   */
  private val __cardLink: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Gradient background: both colours are non-null whenever a gradient object is present, and
   * angle may be null.
   */
  private val __bgGradient: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("startColor", HexColorCode.type.notNull()).build(),
    CompiledField.Builder("endColor", HexColorCode.type.notNull()).build(),
    CompiledField.Builder("angle", GraphQLInt.type).build()
  )

  /**
   * Mixes direct fields with a fragment. bgColor and bgGradient are read here, and the remaining
   * card attributes come from the news base card attributes fragment when __typename is
   * "CardAttributes".
   */
  private val __cardAttributes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("bgColor", HexColorCode.type).build(),
    CompiledField.Builder("bgGradient", Gradient.type).selections(__bgGradient).build(),
    CompiledFragment.Builder("CardAttributes", listOf("CardAttributes")).selections(NewsBaseCardAttributesFragmentSelections.__root).build()
  )

  /**
   * Extra titles for a GenericItem card, read through the news visual-link fragment. The same
   * shape recurs under other item kinds as separate numbered lists, so editing one list does not
   * change the others.
   */
  private val __cardAdditionalTitles: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Subtitles for a GenericItem card, with the same visual-link shape as its additional titles.
   */
  private val __cardSubtitles: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Images of a related item inside a GenericItem. The suffix 1 is there because __cardImages
   * already names the base card's image list.
   */
  private val __cardImages1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Related-item link for GenericItem, read through the core LinkFragmentSelections rather than
   * the news link fragment used at the base level.
   */
  private val __cardLink1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * Each related item reads only a title, its images and a link, not the full item shape of
   * __items. Related items are therefore not expanded any deeper.
   */
  private val __cardRelatedItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("cardTitle", GraphQLString.type).build(),
    CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages1).build(),
    CompiledField.Builder("cardLink", Link.type).selections(__cardLink1).build()
  )

  /**
   * Live updates of a GenericItem, delegated entirely to the news live-update fragment for objects
   * typed "LiveUpdate".
   */
  private val __cardLiveUpdates: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).selections(NewsLiveUpdateFragmentSelections.__root).build()
  )

  /**
   * GenericItem player. previewTimeout is selected here on top of the core card player fragment;
   * no other item kind's player list selects it.
   */
  private val __cardPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("previewTimeout", GraphQLInt.type).build(),
    CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * Extra fields read only when an item's __typename is "GenericItem". No __typename entry is
   * needed here because this list is merged into __items at the same object level, which already
   * selects it.
   */
  private val __onGenericItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles).build(),
    CompiledField.Builder("cardSubtitles", VisualLink.type.notNull().list()).selections(__cardSubtitles).build(),
    CompiledField.Builder("cardRelatedItems", Item.type.notNull().list()).selections(__cardRelatedItems).build(),
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer).build(),
    CompiledField.Builder("property", GraphQLString.type).build()
  )

  /**
   * Key/value pairs for a placeholder item. Both key and value are non-null, so each pair is
   * complete when present.
   */
  private val __resolverParams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * Fields for items typed "PlaceholderItem". resolverType is non-null, and resolverParams is a
   * nullable list of complete key/value pairs.
   */
  private val __onPlaceholderItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams).build()
  )

  /**
   * Station ad context. This is the only ad-context list that also selects fwCallSignSuffix; the
   * video, gallery, article and recipe versions read advSiteSection alone.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build(),
    CompiledField.Builder("fwCallSignSuffix", GraphQLString.type).build()
  )

  /**
   * Station player: only the core card player fragment, without previewTimeout.
   */
  private val __cardPlayer1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * Station additional titles, read through the news visual-link fragment.
   */
  private val __cardAdditionalTitles1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Image of a station author. Any Image or ImagePlaceholder gets the shared image fields.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link of a station author, read through the news link fragment.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Author of a station item. name is non-null whenever an author object is present, while image
   * and link may be missing.
   */
  private val __author: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image).build(),
    CompiledField.Builder("link", Link.type).selections(__link).build()
  )

  /**
   * Station special tag: a single nullable VisualLink rather than a list.
   */
  private val __specialTag: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Fields for items typed "StationItem". callSign is the only non-null field, so every station
   * item in a response must carry it, while ad context, player, titles, author and tag may be
   * null.
   */
  private val __onStationItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext).build(),
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer1).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles1).build(),
    CompiledField.Builder("callSign", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("author", Author.type).selections(__author).build(),
    CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag).build()
  )

  /**
   * Video ad context, which reads only advSiteSection.
   */
  private val __advContext1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build()
  )

  /**
   * Video additional titles, with the same visual-link shape.
   */
  private val __cardAdditionalTitles2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Video subtitles, with the same visual-link shape.
   */
  private val __cardSubtitles1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Video live updates, read through the news live-update fragment.
   */
  private val __cardLiveUpdates1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).selections(NewsLiveUpdateFragmentSelections.__root).build()
  )

  /**
   * Video player: the core card player fragment only.
   */
  private val __cardPlayer2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * Image of a video author.
   */
  private val __image1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link of a video author, read through the news link fragment.
   */
  private val __link1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Video author. It has the same shape as the station author but uses its own image and link
   * lists.
   */
  private val __author1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image1).build(),
    CompiledField.Builder("link", Link.type).selections(__link1).build()
  )

  /**
   * Video special tag, a single nullable VisualLink.
   */
  private val __specialTag1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Fields for items typed "VideoItem"; guid is the only non-null one. An item with __typename
   * "VideoItem" gets the base fields from __items plus these thirteen, and none of the other
   * type-conditioned lists apply to it.
   */
  private val __onVideoItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext1).build(),
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles2).build(),
    CompiledField.Builder("cardSubtitles", VisualLink.type.notNull().list()).selections(__cardSubtitles1).build(),
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates1).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer2).build(),
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("duration", GraphQLInt.type).build(),
    CompiledField.Builder("guid", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("author", Author.type).selections(__author1).build(),
    CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag1).build()
  )

  /**
   * Gallery additional titles, read through the news visual-link fragment.
   */
  private val __cardAdditionalTitles3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Gallery subtitles, with the same visual-link shape.
   */
  private val __cardSubtitles2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Gallery live updates, read through the news live-update fragment.
   */
  private val __cardLiveUpdates2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).selections(NewsLiveUpdateFragmentSelections.__root).build()
  )

  /**
   * Ad context nested inside the gallery card player; it reads advSiteSection only.
   */
  private val __advContext2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build()
  )

  /**
   * Gallery player. guid, callSign and advContext are read for any player object, while the core
   * card player fragment's fields are added only when __typename is "CardPlayer".
   */
  private val __cardPlayer3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("guid", GraphQLString.type).build(),
    CompiledField.Builder("callSign", GraphQLString.type).build(),
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext2).build(),
    CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).selections(CardPlayerFragmentSelections.__root).build()
  )

  /**
   * Image of a gallery author; either image kind gets the shared image fields.
   */
  private val __image2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Gallery author link, read through the core link fragment. The station, video, article, quote
   * and podcast author links use the news link fragment instead.
   */
  private val __link2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * Gallery author, whose name is non-null when the author is present.
   */
  private val __author2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image2).build(),
    CompiledField.Builder("link", Link.type).selections(__link2).build()
  )

  /**
   * Paragraphs of a gallery's content. The ItemParagraph fragment lists sixteen possible types, so
   * an entry with __typename "VideoItem" or "TableParagraph", for example, gets the news data
   * source content fields. Any typename outside the list yields only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph", "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph", "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph", "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).selections(NewsDataSourceContentFragmentSelections.__root).build()
  )

  /**
   * Main media of a gallery. The ItemMedia fragment applies to five typenames (gallery, image,
   * placeholder, station and video) and reads the news main media fields for any of them.
   */
  private val __mainMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image", "ImagePlaceholder", "StationItem", "VideoItem")).selections(NewsMainMediaFragmentSelections.__root).build()
  )

  /**
   * Gallery special tag.
   */
  private val __specialTag2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Fields for items typed "GalleryItem"; galleryType is the only non-null one. This is the widest
   * item kind here, adding body content, main media, an image count and a variant to the usual
   * card fields.
   */
  private val __onGalleryItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles3).build(),
    CompiledField.Builder("cardSubtitles", VisualLink.type.notNull().list()).selections(__cardSubtitles2).build(),
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates2).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer3).build(),
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("galleryType", GalleryType.type.notNull()).build(),
    CompiledField.Builder("author", Author.type).selections(__author2).build(),
    CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content).build(),
    CompiledField.Builder("eyelet", GraphQLString.type).build(),
    CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("galleryImagesCount", GraphQLInt.type).build(),
    CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag2).build(),
    CompiledField.Builder("variant", ItemVariant.type).build()
  )

  /**
   * Article additional titles, read through the news visual-link fragment.
   */
  private val __cardAdditionalTitles4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Article subtitles, with the same visual-link shape.
   */
  private val __cardSubtitles3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Images of a related item inside an article card.
   */
  private val __cardImages2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link of an article's related item, read through the core link fragment.
   */
  private val __cardLink2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * Related items for an article. They have the same title, images and link shape as the
   * GenericItem version but are built from their own lists.
   */
  private val __cardRelatedItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("cardTitle", GraphQLString.type).build(),
    CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages2).build(),
    CompiledField.Builder("cardLink", Link.type).selections(__cardLink2).build()
  )

  /**
   * Article live updates, read through the news live-update fragment.
   */
  private val __cardLiveUpdates3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).selections(NewsLiveUpdateFragmentSelections.__root).build()
  )

  /**
   * Ad context of the article player; advSiteSection only.
   */
  private val __advContext3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build()
  )

  /**
   * Article player: guid, callSign and advContext only. It has no core card player fragment, so
   * the fields that fragment supplies elsewhere are not read for articles.
   */
  private val __cardPlayer4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("guid", GraphQLString.type).build(),
    CompiledField.Builder("callSign", GraphQLString.type).build(),
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext3).build()
  )

  /**
   * Image of an article author.
   */
  private val __image3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link of an article author, read through the news link fragment.
   */
  private val __link3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Article author, whose name is non-null when the author is present.
   */
  private val __author3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image3).build(),
    CompiledField.Builder("link", Link.type).selections(__link3).build()
  )

  /**
   * Article special tag.
   */
  private val __specialTag3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Fields for items typed "ArticleItem"; none are non-null. serviceId is also selected at the
   * base level in __items, so both selections address the same response key.
   */
  private val __onArticleItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("articleType", ArticleType.type).build(),
    CompiledField.Builder("serviceId", GraphQLString.type).build(),
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles4).build(),
    CompiledField.Builder("cardSubtitles", VisualLink.type.notNull().list()).selections(__cardSubtitles3).build(),
    CompiledField.Builder("cardRelatedItems", Item.type.notNull().list()).selections(__cardRelatedItems1).build(),
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates3).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer4).build(),
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("author", Author.type).selections(__author3).build(),
    CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag3).build()
  )

  /**
   * Call-to-action entries for a match item, read through the news visual-link fragment.
   */
  private val __cardCtas1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Images of one team in a match.
   */
  private val __cardImages3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Team link, read through the core link fragment.
   */
  private val __cardLink3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * One team in a match. Every field, score included, is nullable, so a team may appear without a
   * score or id.
   */
  private val __teams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("score", GraphQLInt.type).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("url", URL.type).build(),
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages3).build(),
    CompiledField.Builder("cardLink", Link.type).selections(__cardLink3).build()
  )

  /**
   * Fields for items typed "MatchItem": a cta list and a nullable list of non-null teams. cardCtas
   * is also selected at the base level through __cardCtas; both read the same response key with
   * identical visual-link selections.
   */
  private val __onMatchItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardCtas", VisualLink.type.notNull().list()).selections(__cardCtas1).build(),
    CompiledField.Builder("teams", TeamItem.type.notNull().list()).selections(__teams).build()
  )

  /**
   * Image of a quote's author.
   */
  private val __image4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link of a quote's author, read through the news link fragment.
   */
  private val __link4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Author of a quote. It is read under the field quoteAuthor but uses the same Author shape as
   * the item authors.
   */
  private val __quoteAuthor: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image4).build(),
    CompiledField.Builder("link", Link.type).selections(__link4).build()
  )

  /**
   * Fields for items typed "QuoteItem". quoteDate is a plain string here, not a DateTime.
   */
  private val __onQuoteItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("quoteAuthor", Author.type).selections(__quoteAuthor).build(),
    CompiledField.Builder("quoteDate", GraphQLString.type).build(),
    CompiledField.Builder("quoteLocation", GraphQLString.type).build()
  )

  /**
   * Fields for items typed "HtmlItem": baseUrl is non-null while html may be null.
   */
  private val __onHtmlItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("baseUrl", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("html", GraphQLString.type).build()
  )

  /**
   * Image of a podcast author.
   */
  private val __image5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link of a podcast author, read through the news link fragment.
   */
  private val __link5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Podcast author, whose name is non-null when the author is present.
   */
  private val __author4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", ImageUnion.type).selections(__image5).build(),
    CompiledField.Builder("link", Link.type).selections(__link5).build()
  )

  /**
   * Podcast additional titles, read through the news visual-link fragment.
   */
  private val __cardAdditionalTitles5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Podcast special tag.
   */
  private val __specialTag4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Fields for items typed "PodcastItem", all nullable. It has no player, subtitles list or live
   * updates, but it does have a plain subtitle string and a duration.
   */
  private val __onPodcastItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("author", Author.type).selections(__author4).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles5).build(),
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("duration", GraphQLInt.type).build(),
    CompiledField.Builder("subtitle", GraphQLString.type).build(),
    CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag4).build()
  )

  /**
   * Recipe additional titles, read through the news visual-link fragment.
   */
  private val __cardAdditionalTitles6: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Ad context of the recipe player; advSiteSection only.
   */
  private val __advContext4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build()
  )

  /**
   * Recipe player. It has the same direct-field shape as the article player and likewise lacks the
   * core card player fragment.
   */
  private val __cardPlayer5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("guid", GraphQLString.type).build(),
    CompiledField.Builder("callSign", GraphQLString.type).build(),
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext4).build()
  )

  /**
   * Recipe special tag.
   */
  private val __specialTag5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * Fields for items typed "RecipeItem", all nullable.
   */
  private val __onRecipeItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
    CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles6).build(),
    CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer5).build(),
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag5).build()
  )

  /**
   * Engine parameters of an ad item, as non-null key/value pairs.
   */
  private val __engineParams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * Engine parameters of the no-consent fallback. They have the same shape as __engineParams but
   * form a separate list.
   */
  private val __engineParams1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * Fallback ad data. engine is non-null whenever a fallback object is present, and the fallback
   * carries its own parameter list.
   */
  private val __noConsentFallback: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("engine", AdvEngine.type.notNull()).build(),
    CompiledField.Builder("engineParams", KeyValueParam.type.notNull().list()).selections(__engineParams1).build()
  )

  /**
   * Fields for items typed "AdvItem": engine is non-null. noConsentFallback, which may be null,
   * holds a second engine with its own parameters.
   */
  private val __onAdvItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("engine", AdvEngine.type.notNull()).build(),
    CompiledField.Builder("engineParams", KeyValueParam.type.notNull().list()).selections(__engineParams).build(),
    CompiledField.Builder("noConsentFallback", AdvData.type).selections(__noConsentFallback).build()
  )

  /**
   * Fields for items typed "BreakingItem": a cardTime string only.
   */
  private val __onBreakingItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardTime", GraphQLString.type).build()
  )

  /**
   * Fields for items typed "DossierItem": cardDate only.
   */
  private val __onDossierItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardDate", DateTime.type).build()
  )

  /**
   * Fields for items typed "PollItem": cardDate and a separate date, both DateTime.
   */
  private val __onPollItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
    CompiledField.Builder("cardDate", DateTime.type).build(),
    CompiledField.Builder("date", DateTime.type).build()
  )

  /**
   * Every item first reads the shared card fields listed before the fragments. Then each
   * CompiledFragment whose possible types contain the item's __typename adds its list. Each
   * fragment names one distinct type, so at most one applies. For example, an item typed
   * "BreakingItem" gets the eleven shared fields plus cardTime, while an item whose typename
   * matches no fragment gets only the shared fields.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("serviceId", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("url", URL.type).build(),
    CompiledField.Builder("cardTitle", GraphQLString.type).build(),
    CompiledField.Builder("cardText", GraphQLString.type).build(),
    CompiledField.Builder("cardCtas", VisualLink.type.notNull().list()).selections(__cardCtas).build(),
    CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages).build(),
    CompiledField.Builder("cardLink", Link.type).selections(__cardLink).build(),
    CompiledField.Builder("cardAttributes", CardAttributes.type).selections(__cardAttributes).build(),
    CompiledFragment.Builder("GenericItem", listOf("GenericItem")).selections(__onGenericItem).build(),
    CompiledFragment.Builder("PlaceholderItem", listOf("PlaceholderItem")).selections(__onPlaceholderItem).build(),
    CompiledFragment.Builder("StationItem", listOf("StationItem")).selections(__onStationItem).build(),
    CompiledFragment.Builder("VideoItem", listOf("VideoItem")).selections(__onVideoItem).build(),
    CompiledFragment.Builder("GalleryItem", listOf("GalleryItem")).selections(__onGalleryItem).build(),
    CompiledFragment.Builder("ArticleItem", listOf("ArticleItem")).selections(__onArticleItem).build(),
    CompiledFragment.Builder("MatchItem", listOf("MatchItem")).selections(__onMatchItem).build(),
    CompiledFragment.Builder("QuoteItem", listOf("QuoteItem")).selections(__onQuoteItem).build(),
    CompiledFragment.Builder("HtmlItem", listOf("HtmlItem")).selections(__onHtmlItem).build(),
    CompiledFragment.Builder("PodcastItem", listOf("PodcastItem")).selections(__onPodcastItem).build(),
    CompiledFragment.Builder("RecipeItem", listOf("RecipeItem")).selections(__onRecipeItem).build(),
    CompiledFragment.Builder("AdvItem", listOf("AdvItem")).selections(__onAdvItem).build(),
    CompiledFragment.Builder("BreakingItem", listOf("BreakingItem")).selections(__onBreakingItem).build(),
    CompiledFragment.Builder("DossierItem", listOf("DossierItem")).selections(__onDossierItem).build(),
    CompiledFragment.Builder("PollItem", listOf("PollItem")).selections(__onPollItem).build()
  )

  /**
   * Entry point of the tree, declared last so that every list it reaches is already built.
   * pageInfo is non-null, and items is a nullable list of non-null items, so a page with no items
   * can arrive either as null or as an empty list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(__pageInfo).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items).build()
  )
}
