/*
 * Describes, as Apollo compiled selections, which fields the response for one news data-source
 * item carries, so the runtime can read that shape without parsing a query string. Small private
 * lists of CompiledSelection for nested objects are built first. They are then plugged into larger
 * lists with selections(...), ending in the public __root list. __root holds the fields every item
 * shares, followed by ten inline fragments keyed on the concrete item type, and each fragment has
 * its own numbered copies of the author, media, content and tag sub-selections. Several leaf
 * shapes come from other *FragmentSelections objects, whose __root lists are read while this
 * object initializes.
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
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.Author
import it.mediaset.rtiuikitcore.type.CardAttributes
import it.mediaset.rtiuikitcore.type.CardPlayer
import it.mediaset.rtiuikitcore.type.Category
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLInt
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.Image
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.ItemAdvContext
import it.mediaset.rtiuikitcore.type.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.type.ItemMedia
import it.mediaset.rtiuikitcore.type.ItemParagraph
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.LiveUpdate
import it.mediaset.rtiuikitcore.type.Media
import it.mediaset.rtiuikitcore.type.PollOption
import it.mediaset.rtiuikitcore.type.PollStatus
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink

/**
 * Kotlin initializes this object's properties once, top to bottom, when it is first accessed.
 * Every list must therefore stay declared above any list that passes it to selections(...). If a
 * list were moved below its user, the user would read it before it is assigned and build a
 * selection without those children.
 */
object NewsDataSourceFragmentSelections {
    /**
     * Sub-selection for analyticsContext. As in most object lists here, the non-null __typename
     * comes first, because Apollo uses it to decide which fragments apply. contentId and trackId
     * are nullable strings, so a missing value parses as null.
     */
    private val __analyticsContext = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("contentId", GraphQLString.type).build(),
        CompiledField.Builder("trackId", GraphQLString.type).build()
    )

    /**
     * The only field of its own is __typename. Every other field comes from
     * NewsBaseCardAttributesFragmentSelections.__root, through a fragment whose type condition and
     * single possible type are both CardAttributes, so it applies whenever the object is a
     * CardAttributes.
     */
    private val __cardAttributes = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardAttributes", listOf("CardAttributes")).also { it.selections(NewsBaseCardAttributesFragmentSelections.__root) }.build()
    )

    /**
     * Each element of cardCtas resolves through NewsVisualLinkFragmentSelections. The chained
     * .selections(...) call and the .also { it.selections(...) } form used elsewhere both set the
     * selections on the builder before build(), so the two styles give the same result.
     */
    private val __cardCtas = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * The fragment lists two possible types, Image and ImagePlaceholder, so the fields from
     * ImageFragmentSelections are read when an element's __typename is either one. For example,
     * "ImagePlaceholder" matches and gets the shared image fields, while any other typename would
     * leave only __typename.
     */
    private val __cardImages = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * cardLink resolves through the core LinkFragmentSelections. The link sub-lists of authors use
     * the same fragment, except in the podcast branch.
     */
    private val __cardLink = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Used only by the image field of __author. It has the same shape as __cardImages but is a
     * separate list instance.
     */
    private val __image = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Used only by the link field of __author, with the same Link fragment as __cardLink.
     */
    private val __link = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Author shape for the ArticleItem branch. name is marked non-null, while image and link are
     * nullable and resolve through the two lists above. __author1 through __author6 repeat this
     * shape for the other item types, and only __author6 differs, in its link sub-selection.
     */
    private val __author = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image).build(),
        CompiledField.Builder("link", Link.type).selections(__link).build()
    )

    /**
     * Each title in cardAdditionalTitles is a VisualLink resolved by
     * NewsVisualLinkFragmentSelections, the same fragment used by cardCtas and specialTag.
     */
    private val __cardAdditionalTitles = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Each cardLiveUpdates entry is read through NewsLiveUpdateFragmentSelections. __liveUpdates
     * and __milestones below build the identical shape as separate lists for their own fields.
     */
    private val __cardLiveUpdates = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).also { it.selections(NewsLiveUpdateFragmentSelections.__root) }.build()
    )

    /**
     * cardPlayer is read through the core CardPlayerFragmentSelections. Every item branch that
     * requests a card player builds its own copy of this list.
     */
    private val __cardPlayer = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Plain leaf fields with no nested fragment. id and label are both non-null strings; id here
     * is typed as GraphQLString, not GraphQLID.
     */
    private val __category = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type.notNull()).build()
    )

    /**
     * Paragraphs in content use an ItemParagraph fragment with 16 possible concrete types, and
     * NewsDataSourceContentFragmentSelections supplies their fields when __typename is one of
     * them. For example, "QuoteItem" is in the list and gets those fields, while a name outside it
     * keeps only __typename. __content1 through __content8 each carry their own copy of this
     * 16-name list, so each copy has to be updated on its own.
     */
    private val __content = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Entries of the article's liveUpdates field are read through the same LiveUpdate fragment as
     * cardLiveUpdates.
     */
    private val __liveUpdates = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).also { it.selections(NewsLiveUpdateFragmentSelections.__root) }.build()
    )

    /**
     * milestones are also LiveUpdate objects with the same fragment. Only the field they fill
     * differs.
     */
    private val __milestones = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).also { it.selections(NewsLiveUpdateFragmentSelections.__root) }.build()
    )

    /**
     * mainMedia uses an ItemMedia fragment with five possible types: GalleryItem, Image,
     * ImagePlaceholder, StationItem and VideoItem. NewsMainMediaFragmentSelections applies when
     * __typename is one of these. A nested GalleryItem here gets the main-media fields, not the
     * GalleryItem branch of __root.
     */
    private val __mainMedia = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * specialTag is a single nullable VisualLink, not a list, read through the same fragment as
     * the other VisualLink fields.
     */
    private val __specialTag = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Fields read only when the root object's __typename is "ArticleItem", added to the shared
     * root fields. The list has no __typename of its own because it sits inside the root object,
     * which already requests one. A wrapper such as X.type.notNull().list() means the list may be
     * null but its elements may not. The scalar and enum fields articleType, variant and
     * liveUpdatesRefreshInterval take no sub-selection.
     */
    private val __onArticleItem = listOf(
        CompiledField.Builder("articleType", ArticleType.type).build(),
        CompiledField.Builder("author", Author.type).selections(__author).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles).build(),
        CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
        CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer).build(),
        CompiledField.Builder("category", 
        Category.type.notNull().list()).selections(__category).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("liveUpdates", LiveUpdate.type.notNull().list()).selections(__liveUpdates).build(),
        CompiledField.Builder("liveUpdatesRefreshInterval", GraphQLInt.type).build(),
        CompiledField.Builder("milestones", LiveUpdate.type.notNull().list()).selections(__milestones).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build(),
        CompiledField.Builder("variant", ItemVariant.type).build(),
        CompiledField.Builder("brandReference", GraphQLString.type).build()
    )

    /**
     * The numbered lists from here to __specialTag1 serve the RecipeItem branch. Their content
     * matches the unnumbered ArticleItem lists of the same base name.
     */
    private val __image1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Link sub-selection for __author1, using the core Link fragment.
     */
    private val __link1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Author shape for RecipeItem, with name non-null and nullable image and link.
     */
    private val __author1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image1).build(),
        CompiledField.Builder("link", Link.type).selections(__link1).build()
    )

    /**
     * Card player for RecipeItem, through CardPlayerFragmentSelections.
     */
    private val __cardPlayer1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Additional titles for RecipeItem, each resolved as a VisualLink.
     */
    private val __cardAdditionalTitles1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Category entries for RecipeItem. id and label are non-null strings, as in __category.
     */
    private val __category1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type.notNull()).build()
    )

    /**
     * Recipe paragraphs, using the same 16 possible types and content fragment as __content.
     */
    private val __content1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Recipe main media, using the five-type ItemMedia fragment.
     */
    private val __mainMedia1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * Recipe special tag, a single nullable VisualLink.
     */
    private val __specialTag1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Fields read only when __typename is "RecipeItem". cookingTime, difficulty and
     * preparationTime are nullable strings exclusive to this branch. Unlike ArticleItem, recipes
     * request no liveUpdates, milestones, articleType or variant.
     */
    private val __onRecipeItem = listOf(
        CompiledField.Builder("author", Author.type).selections(__author1).build(),
        CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer1).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles1).build(),
        CompiledField.Builder("category", 
        Category.type.notNull().list()).selections(__category1).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content1).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia1).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("cookingTime", GraphQLString.type).build(),
        CompiledField.Builder("difficulty", GraphQLString.type).build(),
        CompiledField.Builder("preparationTime", GraphQLString.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag1).build()
    )

    /**
     * The numbered lists from here to __specialTag2 serve the GalleryItem branch, plus __gallery,
     * which has no counterpart in other branches.
     */
    private val __image2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Link sub-selection for __author2.
     */
    private val __link2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Author shape for GalleryItem.
     */
    private val __author2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image2).build(),
        CompiledField.Builder("link", Link.type).selections(__link2).build()
    )

    /**
     * Card player for GalleryItem.
     */
    private val __cardPlayer2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Additional titles for GalleryItem.
     */
    private val __cardAdditionalTitles2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Gallery paragraphs, using the shared 16-type content fragment.
     */
    private val __content2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Gallery main media, using the five-type ItemMedia fragment.
     */
    private val __mainMedia2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * Selection for each element of the gallery field. The field is declared as Image, but its
     * elements are read through the two-type ImageUnion fragment, and an element typed "Image"
     * matches that fragment's possible types.
     */
    private val __gallery = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Gallery special tag.
     */
    private val __specialTag2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Fields read only when __typename is "GalleryItem". gallery is built as
     * Image.type.notNull().list().notNull(), so the list itself and each element are non-null,
     * though the list may be empty. galleryType is a non-null enum. galleryImagesCount is its own
     * nullable server field and is not derived here from the gallery list.
     */
    private val __onGalleryItem = listOf(
        CompiledField.Builder("author", Author.type).selections(__author2).build(),
        CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer2).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles2).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content2).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia2).build(),
        CompiledField.Builder("gallery", Image.type.notNull().list().notNull()).selections(__gallery).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("galleryType", GalleryType.type.notNull()).build(),
        CompiledField.Builder("galleryImagesCount", GraphQLInt.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag2).build(),
        CompiledField.Builder("variant", ItemVariant.type).build()
    )

    /**
     * Advertising context for VideoItem, with one nullable string. StationItem uses __advContext1,
     * which adds one more field.
     */
    private val __advContext = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("advSiteSection", GraphQLString.type).build()
    )

    /**
     * The numbered lists from here to __cardPlayer4 serve the VideoItem branch.
     */
    private val __image3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Link sub-selection for __author3.
     */
    private val __link3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Author shape for VideoItem.
     */
    private val __author3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image3).build(),
        CompiledField.Builder("link", Link.type).selections(__link3).build()
    )

    /**
     * Additional titles for VideoItem.
     */
    private val __cardAdditionalTitles3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Card live updates for VideoItem. Videos are the only branch other than ArticleItem that
     * requests them.
     */
    private val __cardLiveUpdates1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("LiveUpdate", listOf("LiveUpdate")).also { it.selections(NewsLiveUpdateFragmentSelections.__root) }.build()
    )

    /**
     * First card player list for VideoItem.
     */
    private val __cardPlayer3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Video paragraphs, using the shared 16-type content fragment.
     */
    private val __content3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Video main media, using the five-type ItemMedia fragment.
     */
    private val __mainMedia3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * Video special tag.
     */
    private val __specialTag3 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Identical to __cardPlayer3. It backs the second cardPlayer entry in __onVideoItem.
     */
    private val __cardPlayer4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Fields read only when __typename is "VideoItem". guid is a non-null string, and description
     * is nullable. Both cardPlayer entries share the field name, type and fragment, so they
     * describe the same response key.
     */
    private val __onVideoItem = listOf(
        CompiledField.Builder("advContext", ItemAdvContext.type).selections(__advContext).build(),
        CompiledField.Builder("author", Author.type).selections(__author3).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles3).build(),
        CompiledField.Builder("cardBadgeLabel", GraphQLString.type).build(),
        CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates1).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer3).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content3).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia3).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag3).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build(),
        CompiledField.Builder("guid", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer4).build(),
        CompiledField.Builder("description", GraphQLString.type).build()
    )

    /**
     * The numbered lists from here to __specialTag4 serve the DossierItem branch.
     */
    private val __image4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Link sub-selection for __author4.
     */
    private val __link4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Author shape for DossierItem.
     */
    private val __author4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image4).build(),
        CompiledField.Builder("link", Link.type).selections(__link4).build()
    )

    /**
     * Additional titles for DossierItem.
     */
    private val __cardAdditionalTitles4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Card player for DossierItem.
     */
    private val __cardPlayer5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Dossier paragraphs, using the shared 16-type content fragment.
     */
    private val __content4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Dossier main media, using the five-type ItemMedia fragment.
     */
    private val __mainMedia4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * Dossier special tag.
     */
    private val __specialTag4 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Fields read only when __typename is "DossierItem". The list has ten entries and, unlike
     * articles, requests no cardBadgeLabel, live updates or category.
     */
    private val __onDossierItem = listOf(
        CompiledField.Builder("author", Author.type).selections(__author4).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles4).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer5).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content4).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia4).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag4).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build()
    )

    /**
     * Paragraphs for StaticItem, using the shared 16-type content fragment.
     */
    private val __content5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Main media for StaticItem.
     */
    private val __mainMedia5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * StaticItem adds only three fields to the shared root fields: content, eyelet and mainMedia.
     * It has no author, date or tags.
     */
    private val __onStaticItem = listOf(
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content5).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia5).build()
    )

    /**
     * Advertising context for StationItem. It requests advSiteSection like __advContext and adds
     * the nullable fwCallSignSuffix.
     */
    private val __advContext1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("advSiteSection", GraphQLString.type).build(),
        CompiledField.Builder("fwCallSignSuffix", GraphQLString.type).build()
    )

    /**
     * The numbered lists from here to __specialTag5 serve the StationItem branch.
     */
    private val __image5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * Link sub-selection for __author5.
     */
    private val __link5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).also { it.selections(LinkFragmentSelections.__root) }.build()
    )

    /**
     * Author shape for StationItem.
     */
    private val __author5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image5).build(),
        CompiledField.Builder("link", Link.type).selections(__link5).build()
    )

    /**
     * Card player for StationItem.
     */
    private val __cardPlayer6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CardPlayer", listOf("CardPlayer")).also { it.selections(CardPlayerFragmentSelections.__root) }.build()
    )

    /**
     * Additional titles for StationItem.
     */
    private val __cardAdditionalTitles5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Station paragraphs, using the shared 16-type content fragment.
     */
    private val __content6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Station special tag.
     */
    private val __specialTag5 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Fields read only when __typename is "StationItem". callSign is a non-null string. This
     * branch requests no mainMedia, although a station nested as media elsewhere is covered by the
     * ItemMedia fragment.
     */
    private val __onStationItem = listOf(
        CompiledField.Builder("advContext", ItemAdvContext.type).selections(__advContext1).build(),
        CompiledField.Builder("author", Author.type).selections(__author5).build(),
        CompiledField.Builder("callSign", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("cardPlayer", CardPlayer.type).selections(__cardPlayer6).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles5).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content6).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag5).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build()
    )

    /**
     * The numbered lists from here to __specialTag6 serve the PodcastItem branch.
     */
    private val __image6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ImageUnion", listOf("Image",
        "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
    )

    /**
     * This is the only link sub-selection that uses NewsLinkFragmentSelections instead of the core
     * LinkFragmentSelections, so podcast author links carry that fragment's fields.
     */
    private val __link6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
    )

    /**
     * Author shape for PodcastItem, whose link uses __link6.
     */
    private val __author6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", ImageUnion.type).selections(__image6).build(),
        CompiledField.Builder("link", Link.type).selections(__link6).build()
    )

    /**
     * Additional titles for PodcastItem.
     */
    private val __cardAdditionalTitles6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Podcast media is a plain object whose only field besides __typename is publicUrl, a non-null
     * URL, with no nested fragment.
     */
    private val __media = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("publicUrl", URL.type.notNull()).build()
    )

    /**
     * Podcast special tag.
     */
    private val __specialTag6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
    )

    /**
     * Fields read only when __typename is "PodcastItem". There are nine entries. media is non-null
     * and duration is a nullable Int. The branch requests no content, mainMedia or cardPlayer.
     */
    private val __onPodcastItem = listOf(
        CompiledField.Builder("author", Author.type).selections(__author6).build(),
        CompiledField.Builder("cardAdditionalTitles", VisualLink.type.notNull().list()).selections(__cardAdditionalTitles6).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("duration", GraphQLInt.type).build(),
        CompiledField.Builder("media", Media.type.notNull()).selections(__media).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("specialTag", VisualLink.type).selections(__specialTag6).build(),
        CompiledField.Builder("tags", GraphQLString.type.notNull().list()).build()
    )

    /**
     * Media of a poll option, read through the five-type ItemMedia fragment.
     */
    private val __media1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * Shape of each poll option: a non-null GraphQLID, a non-null label and optional media. Unlike
     * the other object lists here, it requests no __typename; only its media child does.
     */
    private val __options = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("media", ItemMedia.type).selections(__media1).build()
    )

    /**
     * Poll paragraphs, using the shared 16-type content fragment.
     */
    private val __content7 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Poll main media.
     */
    private val __mainMedia6 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * Fields read only when __typename is "PollItem". options is a nullable list of non-null
     * options. maximumResponses is a non-null Int, and status is a non-null PollStatus enum.
     */
    private val __onPollItem = listOf(
        CompiledField.Builder("eyelet", GraphQLString.type).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("date", DateTime.type).build(),
        CompiledField.Builder("options", PollOption.type.notNull().list()).selections(__options).build(),
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content7).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia6).build(),
        CompiledField.Builder("maximumResponses", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("status", PollStatus.type.notNull()).build()
    )

    /**
     * Paragraphs for ContestantItem, using the shared 16-type content fragment.
     */
    private val __content8 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemParagraph", listOf("DocumentParagraph",
        "GalleryItem", "HtmlParagraph", "Image", "ImagePlaceholder", "IndexParagraph",
        "IngredientsListsParagraph", "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph",
        "SocialMediaParagraph", "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")).also { it.selections(NewsDataSourceContentFragmentSelections.__root) }.build()
    )

    /**
     * Main media for ContestantItem.
     */
    private val __mainMedia7 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ItemMedia", listOf("GalleryItem", "Image",
        "ImagePlaceholder", "StationItem", "VideoItem")).also { it.selections(NewsMainMediaFragmentSelections.__root) }.build()
    )

    /**
     * ContestantItem adds only content and mainMedia to the shared root fields.
     */
    private val __onContestantItem = listOf(
        CompiledField.Builder("content", ItemParagraph.type.notNull().list()).selections(__content8).build(),
        CompiledField.Builder("mainMedia", ItemMedia.type).selections(__mainMedia7).build()
    )

    /**
     * Public entry point. It holds 13 fields read for every item, with __typename first and a
     * nullable id, followed by ten fragments that each list one possible type. As a result, at
     * most one fragment matches a given __typename. For example, "PodcastItem" yields the 13
     * shared fields plus the 9 podcast fields. A typename matching none of the ten keeps only the
     * 13 shared fields.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("analyticsContext", ItemAnalyticsContext.type).selections(__analyticsContext).build(),
        CompiledField.Builder("id", GraphQLID.type).build(),
        CompiledField.Builder("serviceId", GraphQLID.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("cardAttributes", CardAttributes.type).selections(__cardAttributes).build(),
        CompiledField.Builder("cardCtas", VisualLink.type.notNull().list()).selections(__cardCtas).build(),
        CompiledField.Builder("cardEyelet", GraphQLString.type).build(),
        CompiledField.Builder("cardImages", ImageUnion.type.notNull().list()).selections(__cardImages).build(),
        CompiledField.Builder("cardTitle", GraphQLString.type).build(),
        CompiledField.Builder("cardText", GraphQLString.type).build(),
        CompiledField.Builder("cardLink", Link.type).selections(__cardLink).build(),
        CompiledField.Builder("url", URL.type).build(),
        CompiledFragment.Builder("ArticleItem", listOf("ArticleItem")).also { it.selections(__onArticleItem) }.build(),
        CompiledFragment.Builder("RecipeItem", listOf("RecipeItem")).also { it.selections(__onRecipeItem) }.build(),
        CompiledFragment.Builder("GalleryItem", listOf("GalleryItem")).also { it.selections(__onGalleryItem) }.build(),
        CompiledFragment.Builder("VideoItem", listOf("VideoItem")).also { it.selections(__onVideoItem) }.build(),
        CompiledFragment.Builder("DossierItem", listOf("DossierItem")).also { it.selections(__onDossierItem) }.build(),
        CompiledFragment.Builder("StaticItem", listOf("StaticItem")).also { it.selections(__onStaticItem) }.build(),
        CompiledFragment.Builder("StationItem", listOf("StationItem")).also { it.selections(__onStationItem) }.build(),
        CompiledFragment.Builder("PodcastItem", listOf("PodcastItem")).also { it.selections(__onPodcastItem) }.build(),
        CompiledFragment.Builder("PollItem", listOf("PollItem")).also { it.selections(__onPollItem) }.build(),
        CompiledFragment.Builder("ContestantItem", listOf("ContestantItem")).also { it.selections(__onContestantItem) }.build()
    )
}
