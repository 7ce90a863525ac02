/*
 * Models one polymorphic news content element returned by an Apollo GraphQL query as an immutable
 * tree of Kotlin data classes. The root keeps the GraphQL __typename string and one nullable on*
 * property for each possible concrete type. A reader checks those properties for null to learn
 * which shape arrived, then walks down through nested card, image, link and attribute classes.
 * Leaf data that other fragments already describe is held as embedded fragment objects such as
 * ImageFragment, LinkFragment or NewsLinkFragment. Every property is a val and lists are read-only
 * List types, so values are built once and only read afterwards.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ImagePlacement
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.PollStatus

/**
 * Root of the element. Implementing Fragment.Data lets Apollo use it as the data of a reusable
 * fragment. __typename names the concrete GraphQL type, and the on* property for that type carries
 * its fields. Callers branch on which property is non-null, for example reading onVideoItem?.guid.
 */
data class NewsDataSourceContentFragment(
    val __typename: String,
    val onDocumentParagraph: OnDocumentParagraph?,
    val onIndexParagraph: OnIndexParagraph?,
    val onHtmlParagraph: OnHtmlParagraph?,
    val onWebViewParagraph: OnWebViewParagraph?,
    val onGalleryItem: OnGalleryItem?,
    val onVideoItem: OnVideoItem?,
    val onStationItem: OnStationItem?,
    val onImage: OnImage1?,
    val onSocialMediaParagraph: OnSocialMediaParagraph?,
    val onIngredientsListsParagraph: OnIngredientsListsParagraph?,
    val onQuoteItem: OnQuoteItem?,
    val onPodcastItem: OnPodcastItem?,
    val onReadMoreParagraph: OnReadMoreParagraph?,
    val onPollItem: OnPollItem?
) : Fragment.Data {
    /**
     * Advertising context of a video item; advSiteSection is nullable, so readers must handle a
     * missing section.
     */
    data class AdvContext(
        val __typename: String,
        val advSiteSection: String?
    )

    /**
     * Same as AdvContext plus fwCallSignSuffix, used only by OnStationItem; it is a separate type,
     * so one cannot be passed where the other is expected.
     */
    data class AdvContext1(
        val __typename: String,
        val advSiteSection: String?,
        val fwCallSignSuffix: String?
    )

  /**
   * Author of a gallery item. Author1 has the same fields but refers to Image3 and Link2, so the
   * two are distinct types and equals between an Author and an Author1 is always false, even when
   * their values match.
   */
  data class Author(
    public val __typename: String,
    /**
     * Nome dell'autore
     */
    public val name: String,
    /**
     * Immagine dell'autore
     */
    public val image: Image1?,
    /**
     * Link dell'autore
     */
    public val link: Link?,
  )

  data class Author1(
    public val __typename: String,
    /**
     * Nome dell'autore
     */
    public val name: String,
    /**
     * Immagine dell'autore
     */
    public val image: Image3?,
    /**
     * Link dell'autore
     */
    public val link: Link2?,
  )

  /**
   * Gradient background for CardAttributes. The startColor and endColor scalars arrive typed as
   * Any, so a reader must check their runtime type before use; angle may be null. BgGradient1 and
   * BgGradient2 repeat this shape for other card attribute classes.
   */
  data class BgGradient(
    public val __typename: String,
    /**
     * Colore Iniziale
     */
    public val startColor: Any,
    /**
     * Colore Finale
     */
    public val endColor: Any,
    /**
     * Angolo di inclinazione
     */
    public val angle: Int?,
  )

  data class BgGradient1(
    public val __typename: String,
    /**
     * Colore Iniziale
     */
    public val startColor: Any,
    /**
     * Colore Finale
     */
    public val endColor: Any,
    /**
     * Angolo di inclinazione
     */
    public val angle: Int?,
  )

  data class BgGradient2(
    public val __typename: String,
    /**
     * Colore Iniziale
     */
    public val startColor: Any,
    /**
     * Colore Finale
     */
    public val endColor: Any,
    /**
     * Angolo di inclinazione
     */
    public val angle: Int?,
  )

  /**
   * Extra title line on a read-more card, whose text and link come from NewsVisualLinkFragment.
   */
  data class CardAdditionalTitle(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  )

  /**
   * Image of a video card, wrapping the shared core ImageFragment.
   */
  data class CardImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    /**
     * Builds the same text the default data class toString would give, appending the pieces in
     * order; with __typename "Image" the result begins CardImage(__typename=Image, imageFragment=.
     */
    override fun toString(): String = buildString {
      append("CardImage(")
      append("__typename=")
      append(__typename)
      append(", ")
      append("imageFragment=")
      append(imageFragment)
      append(")")
    }
  }

  data class CardCta(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardCta(")
      append("__typename=")
      append(__typename)
      append(", ")
      append("newsVisualLinkFragment=")
      append(newsVisualLinkFragment)
      append(")")
    }
  }

  /**
   * Card styling for podcast items: an optional solid bgColor or bgGradient on top of the shared
   * base attributes fragment. CardAttributes (quotes) and CardAttributes2 (read-more items) have
   * this same shape, each with its own gradient class.
   */
  data class CardAttributes1(
    val __typename: String,
    val bgColor: Any?,
    val bgGradient: BgGradient1?,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  data class CardAttributes2(
    val __typename: String,
    val bgColor: Any?,
    val bgGradient: BgGradient2?,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  /**
   * Poll card attributes hold only the base attributes fragment, so a poll card carries no
   * background color or gradient in this model.
   */
  data class CardAttributes3(
    val __typename: String,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  data class CardAttributes(
    val __typename: String,
    val bgColor: Any?,
    val bgGradient: BgGradient?,
    val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
  )

  /**
   * CardImage1, CardImage2 and CardImage3 repeat CardImage's shape for station, podcast and
   * read-more cards respectively, each printing the same format under its own class name.
   */
  data class CardImage1(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardImage1(__typename=")
      append(__typename)
      append(", imageFragment=")
      append(imageFragment)
      append(')')
    }
  }

  data class CardImage2(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardImage2(__typename=")
      append(__typename)
      append(", imageFragment=")
      append(imageFragment)
      append(')')
    }
  }

  data class CardImage3(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardImage3(__typename=")
      append(__typename)
      append(", imageFragment=")
      append(imageFragment)
      append(')')
    }
  }

  /**
   * CardLink through CardLink5 each wrap a NewsLinkFragment and differ only by type; they serve
   * video, station, quote, podcast, read-more and poll cards in that order.
   */
  data class CardLink(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink1(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink1(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink2(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink2(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink3(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink3(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink4(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink4(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink5(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink5(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  /**
   * Player settings for a gallery card, held as the core CardPlayerFragment.
   */
  data class CardPlayer(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  ) {
    override fun toString(): String = "CardPlayer(__typename=$__typename, cardPlayerFragment=$cardPlayerFragment)"
  }

  /**
   * Subtitle entry, referenced only by the deprecated Item1.cardSubtitles list.
   */
  data class CardSubtitle(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  ) {
    override fun toString(): String = "CardSubtitle(__typename=$__typename, newsVisualLinkFragment=$newsVisualLinkFragment)"
  }

  /**
   * One picture of a gallery; OnGalleryItem.gallery is a non-null list, so a gallery without
   * pictures arrives as an empty list, not null.
   */
  data class Gallery(
    val __typename: String,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Gallery(__typename=$__typename, imageFragment=$imageFragment)"
  }

  /**
   * One ingredient row. Every field is optional, so toString prints null for missing parts, e.g.
   * Ingredient(name=Salt, quantity=null, unit=null).
   */
  data class Ingredient(
    val name: String?,
    val quantity: String?,
    val unit: String?
  ) {
    override fun toString(): String = "Ingredient(name=$name, quantity=$quantity, unit=$unit)"
  }

  /**
   * Image of an HTML paragraph. Besides the required imageFragment it has two nullable
   * type-specific parts, onImage and onImagePlaceholder, both carrying caption and agency; which
   * one is filled follows __typename.
   */
  data class Image(
    val __typename: String,
    val onImage: OnImage?,
    val onImagePlaceholder: OnImagePlaceholder?,
    val imageFragment: ImageFragment
  ) {
    override fun toString(): String = "Image(__typename=$__typename, onImage=$onImage, onImagePlaceholder=$onImagePlaceholder, imageFragment=$imageFragment)"
  }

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

  /**
   * A titled group of ingredients; both title and list may be null, and
   * OnIngredientsListsParagraph holds several groups.
   */
  public data class IngredientsList(
    public val title: String?,
    public val ingredients: List<Ingredient>?,
  )

  /**
   * Entry of an index paragraph, rendered through NewsVisualLinkFragment.
   */
  public data class Item(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  )

  public data class Item1(
    public val __typename: String,
    public val id: String?,
    public val serviceId: String?,
    public val title: String?,
    public val eyelet: String?,
    public val date: Any?,
    public val url: Any?,
    public val cardTitle: String?,
    public val cardText: String?,
    public val cardAdditionalTitles: List<CardAdditionalTitle>?,
    @Deprecated(message = "unused")
    public val cardSubtitles: List<CardSubtitle>?,
    public val cardLink: CardLink4?,
    public val cardImages: List<CardImage3>?,
    public val cardAttributes: CardAttributes2?,
  )

  /**
   * Author link of a gallery item uses the core LinkFragment, while Link1 and Link2 use
   * NewsLinkFragment.
   */
  public data class Link(
    public val __typename: String,
    public val linkFragment: LinkFragment,
  )

  public data class Link1(
    public val __typename: String,
    public val newsLinkFragment: NewsLinkFragment,
  )

  public data class Link2(
    public val __typename: String,
    public val newsLinkFragment: NewsLinkFragment,
  )

  /**
   * Downloadable document; documentUrl is required while label may be absent.
   */
  data class OnDocumentParagraph(
    val label: String?,
    val documentUrl: Any,
  )

  /**
   * Gallery card. gallery and galleryType are required. galleryImagesCount is a separate nullable
   * field, read as sent rather than computed from gallery.size. cardBadgeLabel is deprecated and
   * warns on use.
   */
  data class OnGalleryItem(
    val id: String?,
    val serviceId: String?,
    val title: String?,
    val url: Any?,
    val gallery: List<Gallery>,
    val author: Author?,
    @Deprecated(message = "unused")
    val cardBadgeLabel: String?,
    val cardPlayer: CardPlayer?,
    val eyelet: String?,
    val description: String?,
    val galleryType: GalleryType,
    val galleryImagesCount: Int?,
    val variant: ItemVariant?,
  )

  /**
   * Rich text block with optional title, inline title and html, plus an optional image whose
   * position is given by imagePlacement.
   */
  data class OnHtmlParagraph(
    val title: String?,
    val titleInline: String?,
    val html: String?,
    val image: Image?,
    val imagePlacement: ImagePlacement?,
  )

  /**
   * Caption and agency of an Image whose concrete type is an image rather than a placeholder.
   */
  data class OnImage(
    val caption: String?,
    val agency: String?,
  )

  /**
   * Audio media of a podcast; publicUrl is required and typed Any.
   */
  data class Media(
    val __typename: String,
    val publicUrl: Any,
  )

  /**
   * Media attached to a poll option, described by NewsMainMediaFragment.
   */
  data class Media1(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment,
  )

  /**
   * Poll card. maximumResponses and status are its only non-null fields, so every poll reports how
   * many answers it accepts and its PollStatus, even when options is null.
   */
  public data class OnPollItem(
    val cardEyelet: String?,
    val cardText: String?,
    val cardTitle: String?,
    val eyelet: String?,
    val `url`: Any?,
    val cardCtas: List<CardCta>?,
    val title: String?,
    val id: String?,
    val cardAttributes: CardAttributes3?,
    val cardLink: CardLink5?,
    val options: List<Option>?,
    val maximumResponses: Int,
    val status: PollStatus
  )

  /**
   * Quote card with an optional QuoteAuthor. Here quoteDate is a plain String, unlike the
   * Any-typed dates on other items.
   */
  public data class OnQuoteItem(
    val id: String?,
    val serviceId: String?,
    val title: String?,
    val `url`: Any?,
    val cardTitle: String?,
    val cardText: String?,
    val cardLink: CardLink2?,
    val cardAttributes: CardAttributes?,
    val cardEyelet: String?,
    val quoteAuthor: QuoteAuthor?,
    val quoteDate: String?,
    val quoteLocation: String?
  )

  /**
   * Read-more block listing suggested articles as Item1 cards.
   */
  public data class OnReadMoreParagraph(
    val title: String?,
    val items: List<Item1>?
  )

  /**
   * Fields of a standalone image element, reached through the root onImage property, not the
   * OnImage class above. imageUrl is required; imagePreview is an optional string.
   */
  data class OnImage1(
    val imageUrl: Any,
    val imagePreview: String?,
    val caption: String?,
    val agency: String?,
  )

  data class OnImagePlaceholder(
    val caption: String?,
    val agency: String?,
  )

  /**
   * Index block listing link entries.
   */
  data class OnIndexParagraph(
    val title: String?,
    val items: List<Item>?,
  )

  data class OnIngredientsListsParagraph(
    val ingredientsLists: List<IngredientsList>?,
  )

  /**
   * Podcast card. media is its only required field, so every podcast carries a publicUrl. duration
   * is a nullable Int whose unit this model does not fix.
   */
  data class OnPodcastItem(
    val id: String?,
    val serviceId: String?,
    val title: String?,
    val url: Any?,
    val cardTitle: String?,
    val cardText: String?,
    val cardLink: CardLink3?,
    val cardImages: List<CardImage2>?,
    val cardAttributes: CardAttributes1?,
    val cardEyelet: String?,
    val author: Author1?,
    val cardDate: Any?,
    val description: String?,
    val duration: Int?,
    val media: Media,
    val subtitle: String?,
    val specialTag: SpecialTag?,
  )

  /**
   * Embedded social post. baseUrl, height, type and socialUrl are required, but html may be null,
   * so a renderer must cope with a missing body.
   */
  data class OnSocialMediaParagraph(
    val baseUrl: String,
    val height: Int,
    val html: String?,
    val type: String,
    val socialUrl: Any,
  )

  /**
   * Station card, identified by the required callSign.
   */
  data class OnStationItem(
    val advContext: AdvContext1?,
    val callSign: String,
    val cardImages: List<CardImage1>?,
    val title: String?,
    val cardLink: CardLink1?,
  )

  /**
   * Video card, identified by the required guid.
   */
  data class OnVideoItem(
    val advContext: AdvContext?,
    val guid: String,
    val cardImages: List<CardImage>?,
    val title: String?,
    val cardLink: CardLink?,
  )

  /**
   * Embedded web content with a required height and baseUrl; html is optional.
   */
  data class OnWebViewParagraph(
    val height: Int,
    val html: String?,
    val baseUrl: String,
  )

  /**
   * Poll answer; id and label are required and media is optional.
   */
  data class Option(
    val id: String,
    val label: String,
    val media: Media1?,
  )

  /**
   * Author of a quote, with its own Image2 and Link1 types.
   */
  data class QuoteAuthor(
    val __typename: String,
    val name: String,
    val image: Image2?,
    val link: Link1?,
  )

  /**
   * Highlight tag on a podcast card, rendered through NewsVisualLinkFragment.
   */
  data class SpecialTag(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment,
  )
}
