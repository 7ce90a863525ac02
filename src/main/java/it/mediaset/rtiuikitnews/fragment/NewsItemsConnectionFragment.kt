/*
 * Holds one page of news items as a tree of immutable Kotlin data classes that implement Apollo's
 * Fragment.Data. The root pairs a PageInfo for paging with a nullable list of Item. Each Item has
 * shared card fields plus one nullable onXxxItem member per concrete item kind. Each of those
 * members points to its own numbered copy of helper types, for example CardPlayer3 or Author2.
 * Reusable sub-selections such as ImageFragment, NewsVisualLinkFragment and CardPlayerFragment are
 * held as nested objects rather than flattened fields. Nothing here is mutable, and the only
 * methods are toString, equals and hashCode.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ItemVariant

/**
 * pageInfo is always present, while items may be null, which is not the same as an empty list, so
 * callers must handle both cases.
 */
data class NewsItemsConnectionFragment(
  val __typename: String,
  val pageInfo: PageInfo,
  val items: List<Item>?
) : Fragment.Data {
  /**
   * Ad context of OnStationItem, and the only ad context variant that also carries
   * fwCallSignSuffix.
   */
  data class AdvContext(
    val __typename: String,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
  )

  /**
   * Ad context of OnVideoItem. AdvContext2 to AdvContext4 have the same single field, but each is
   * a separate data class, so instances of different variants never compare equal even with the
   * same advSiteSection.
   */
  data class AdvContext1(
    val __typename: String,
    val advSiteSection: String?
  )

  /**
   * Author of an OnStationItem, using the Image and Link wrappers. name is required, while image
   * and link may be null.
   */
  data class Author(
    val __typename: String,
    val name: String,
    val image: Image?,
    val link: Link?
  )

  /**
   * Ad context held by CardPlayer3, the gallery player.
   */
  data class AdvContext2(
    val __typename: String,
    val advSiteSection: String?
  )

  /**
   * Ad context held by CardPlayer4, the article player.
   */
  data class AdvContext3(
    val __typename: String,
    val advSiteSection: String?
  )

  /**
   * Ad context held by CardPlayer5, the recipe player.
   */
  data class AdvContext4(
    val __typename: String,
    val advSiteSection: String?
  )

  /**
   * Author of an OnVideoItem, pointing at Image1 and Link1.
   */
  data class Author1(
    val __typename: String,
    val name: String,
    val image: Image1?,
    val link: Link1?
  )

    /**
     * Author of an OnGalleryItem. Unlike the other authors, its Link2 wraps the core LinkFragment
     * rather than NewsLinkFragment.
     */
    public data class Author2(
        public val __typename: String,
        public val name: String,
        public val image: Image2?,
        public val link: Link2?,
    )

    /**
     * Author of an OnArticleItem, pointing at Image3 and Link3.
     */
    public data class Author3(
        public val __typename: String,
        public val name: String,
        public val image: Image3?,
        public val link: Link3?,
    )

    /**
     * Author of an OnPodcastItem, using Image5 and Link5. Image4 and Link4 belong to QuoteAuthor
     * instead.
     */
    public data class Author4(
        public val __typename: String,
        public val name: String,
        public val image: Image5?,
        public val link: Link5?,
    )

    /**
     * Gradient of CardAttributes. startColor and endColor are required untyped Any values, and
     * angle may be null.
     */
    public data class BgGradient(
        public val __typename: String,
        public val startColor: Any,
        public val endColor: Any,
        public val angle: Int?,
    )

    /**
     * Additional title of an OnGenericItem. CardAdditionalTitle1 to CardAdditionalTitle6 have the
     * same shape and serve, in order, station, video, gallery, article, podcast and recipe items.
     */
    public data class CardAdditionalTitle(
        public val __typename: String,
        public val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    public data class CardAdditionalTitle1(
        public val __typename: String,
        public val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    public data class CardAdditionalTitle2(
        public val __typename: String,
        public val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    /**
     * Image in Item.cardImages. CardImage1 and CardImage2 belong to the related-item types, and
     * CardImage3 belongs to Team.
     */
    data class CardImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class CardAdditionalTitle3(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardAdditionalTitle4(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardAdditionalTitle5(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardAdditionalTitle6(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    /**
     * Visual settings of an Item. bgColor and bgGradient may each be null, while the shared
     * NewsBaseCardAttributesFragment is always present.
     */
    data class CardAttributes(
        val __typename: String,
        val bgColor: Any?,
        val bgGradient: BgGradient?,
        val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment
    )

    /**
     * Call to action in Item.cardCtas. OnMatchItem keeps its own list of the same-shaped CardCta1.
     */
    data class CardCta(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

    data class CardCta1(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment
    )

  data class CardImage1(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class CardImage2(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class CardImage3(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  /**
   * Link in Item.cardLink, wrapping NewsLinkFragment. CardLink1 to CardLink3 wrap the core
   * LinkFragment instead, so code reading both kinds has to branch on the type.
   */
  data class CardLink(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment
  )

  data class CardLink1(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  data class CardLink2(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  data class CardLink3(
    val __typename: String,
    val linkFragment: LinkFragment
  )

  /**
   * Live update of an OnGenericItem. CardLiveUpdate1, CardLiveUpdate2 and CardLiveUpdate3 serve
   * video, gallery and article items.
   */
  data class CardLiveUpdate(
    val __typename: String,
    val newsLiveUpdateFragment: NewsLiveUpdateFragment
  )

  data class CardLiveUpdate1(
    val __typename: String,
    val newsLiveUpdateFragment: NewsLiveUpdateFragment
  )

    public data class CardLiveUpdate2(
        public val __typename: String,
        public val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    public data class CardLiveUpdate3(
        public val __typename: String,
        public val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    /**
     * Player of an OnGenericItem, and the only player variant with previewTimeout. CardPlayer1 and
     * CardPlayer2 serve station and video items and hold the fragment alone.
     */
    public data class CardPlayer(
        public val __typename: String,
        public val previewTimeout: Int?,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    public data class CardPlayer1(
        public val __typename: String,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    public data class CardPlayer2(
        public val __typename: String,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    /**
     * Gallery player, carrying guid, callSign and AdvContext2 alongside the required
     * CardPlayerFragment.
     */
    public data class CardPlayer3(
        public val __typename: String,
        public val guid: String?,
        public val callSign: String?,
        public val advContext: AdvContext2?,
        public val cardPlayerFragment: CardPlayerFragment,
    )

    /**
     * Article player with the same guid, callSign and ad context as CardPlayer3 but no
     * CardPlayerFragment, so there is no player fragment to read here.
     */
    public data class CardPlayer4(
        public val __typename: String,
        public val guid: String?,
        public val callSign: String?,
        public val advContext: AdvContext3?,
    )

  /**
   * Recipe player, shaped like CardPlayer4 but holding AdvContext4.
   */
  data class CardPlayer5(
    val __typename: String,
    val guid: String?,
    val callSign: String?,
    val advContext: AdvContext4?
  )

  /**
   * Related item of an OnGenericItem, reached only through a deprecated field. Every member except
   * __typename may be null, and its link uses the core LinkFragment.
   */
  data class CardRelatedItem(
    val __typename: String,
    val cardTitle: String?,
    val cardImages: List<CardImage1>?,
    val cardLink: CardLink1?
  )

  /**
   * Related item of an OnArticleItem, shaped like CardRelatedItem but with CardImage2.
   */
  data class CardRelatedItem1(
    val __typename: String,
    val cardTitle: String?,
    val cardImages: List<CardImage2>?,
    val cardLink: CardLink2?
  )

  /**
   * Subtitle of an OnGenericItem. CardSubtitle1, CardSubtitle2 and CardSubtitle3 serve video,
   * gallery and article items, and every field holding a subtitle list is deprecated.
   */
  data class CardSubtitle(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardSubtitle1(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardSubtitle2(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardSubtitle3(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

    /**
     * Image1, Image2, Image3 and Image5 belong to Author1 to Author4 in that order, while Image4
     * belongs to QuoteAuthor.
     */
    data class Image1(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    /**
     * Key and value pair under NoConsentFallback, where both strings are required.
     */
    data class EngineParam1(
        val __typename: String,
        val key: String,
        val value: String,
    )

    data class Image2(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Image3(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Image4(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class Image5(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    /**
     * Entry of OnGalleryItem.content, wrapping NewsDataSourceContentFragment.
     */
    data class Content(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    /**
     * Key and value pair in OnAdvItem.engineParams. It is held in a plain list, so nothing here
     * rejects duplicate keys.
     */
    data class EngineParam(
        val __typename: String,
        val key: String,
        val value: String,
    )

    /**
     * Image of the station Author.
     */
    data class Image(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

  // A single news item: its typename, identifiers, card fields and the fragment matching its concrete type.
  data class Item(
    val __typename: String,
    val id: String?,
    val serviceId: String?,
    val title: String?,
    val url: Any?,
    val cardTitle: String?,
    val cardText: String?,
    val cardCtas: List<CardCta>?,
    val cardImages: List<CardImage>?,
    val cardLink: CardLink?,
    val cardAttributes: CardAttributes?,
    val onGenericItem: OnGenericItem?,
    val onPlaceholderItem: OnPlaceholderItem?,
    val onStationItem: OnStationItem?,
    val onVideoItem: OnVideoItem?,
    val onGalleryItem: OnGalleryItem?,
    val onArticleItem: OnArticleItem?,
    val onMatchItem: OnMatchItem?,
    val onQuoteItem: OnQuoteItem?,
    val onHtmlItem: OnHtmlItem?,
    val onPodcastItem: OnPodcastItem?,
    val onRecipeItem: OnRecipeItem?,
    val onAdvItem: OnAdvItem?,
    val onBreakingItem: OnBreakingItem?,
    val onDossierItem: OnDossierItem?,
    val onPollItem: OnPollItem?,
  )

    /**
     * Link of the station Author.
     */
    public data class Link(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    public data class Link1(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    /**
     * Link of the gallery Author2, and the only author link that wraps the core LinkFragment.
     */
    public data class Link2(
      public val __typename: String,
      public val linkFragment: LinkFragment,
    )

    public data class Link3(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    /**
     * Link4 belongs to QuoteAuthor, and Link5 to Author4.
     */
    public data class Link4(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    public data class Link5(
      public val __typename: String,
      public val newsLinkFragment: NewsLinkFragment,
    )

    /**
     * Main media of an OnGalleryItem.
     */
    public data class MainMedia(
      public val __typename: String,
      public val newsMainMediaFragment: NewsMainMediaFragment,
    )

    /**
     * A second engine setup next to OnAdvItem's own engine and engineParams. engine is required,
     * and its params list may be null.
     */
    public data class NoConsentFallback(
      public val __typename: String,
      public val engine: AdvEngine,
      public val engineParams: List<EngineParam1>?,
    )

  data class OnArticleItem(
    val articleType: ArticleType?,
    val serviceId: String?,
    val cardEyelet: String?,
    @Deprecated(message = "unused")
    val cardBadgeLabel: String?,
    val cardAdditionalTitles: List<CardAdditionalTitle4>?,
    @Deprecated(message = "unused")
    val cardSubtitles: List<CardSubtitle3>?,
    @Deprecated(message = "unused")
    val cardRelatedItems: List<CardRelatedItem1>?,
    val cardLiveUpdates: List<CardLiveUpdate3>?,
    val cardPlayer: CardPlayer4?,
    val cardDate: Any?,
    val author: Author3?,
    val specialTag: SpecialTag3?
  )

  /**
   * Breaking item. cardTime is a String here, while other kinds hold cardDate as an untyped Any.
   */
  data class OnBreakingItem(
    val cardTime: String?
  )

  data class OnDossierItem(
    val cardDate: Any?
  )

  /**
   * Ad item. engine is its only required field, and engineParams and noConsentFallback may be
   * null.
   */
  data class OnAdvItem(
    val cardEyelet: String?,
    val engine: AdvEngine,
    val engineParams: List<EngineParam>?,
    val noConsentFallback: NoConsentFallback?
  )

  /**
   * Gallery item. galleryType is required, and galleryImagesCount is a separate nullable value
   * that is not computed from content or mainMedia.
   */
  data class OnGalleryItem(
    val cardEyelet: String?,
    @Deprecated(message = "unused")
    val cardBadgeLabel: String?,
    val cardAdditionalTitles: List<CardAdditionalTitle3>?,
    @Deprecated(message = "unused")
    val cardSubtitles: List<CardSubtitle2>?,
    val cardLiveUpdates: List<CardLiveUpdate2>?,
    val cardPlayer: CardPlayer3?,
    val cardDate: Any?,
    val galleryType: GalleryType,
    val author: Author2?,
    val content: List<Content>?,
    val eyelet: String?,
    val mainMedia: MainMedia?,
    val description: String?,
    val galleryImagesCount: Int?,
    val specialTag: SpecialTag2?,
    val variant: ItemVariant?,
  )

  /**
   * Generic item. property is a free-form string with no type of its own.
   */
  data class OnGenericItem(
    val cardDate: Any?,
    val cardEyelet: String?,
    @Deprecated(message = "unused")
    val cardBadgeLabel: String?,
    val cardAdditionalTitles: List<CardAdditionalTitle>?,
    @Deprecated(message = "unused")
    val cardSubtitles: List<CardSubtitle>?,
    @Deprecated(message = "unused")
    val cardRelatedItems: List<CardRelatedItem>?,
    val cardLiveUpdates: List<CardLiveUpdate>?,
    val cardPlayer: CardPlayer?,
    val property: String?,
  )

	/**
	 * HTML item. baseUrl is required while html may be null, so a base URL can arrive with no
	 * markup.
	 */
	data class OnHtmlItem(
		val cardEyelet: String?,
		val baseUrl: String,
		val html: String?,
	)

	/**
	 * Match item, holding its own calls to action as CardCta1 and a nullable list of Team.
	 */
	data class OnMatchItem(
		val cardCtas: List<CardCta1>?,
		val teams: List<Team>?,
	)

	/**
	 * Placeholder item. resolverType is required, and resolverParams is a nullable list of
	 * ResolverParam pairs.
	 */
	data class OnPlaceholderItem(
		val resolverType: String,
		val resolverParams: List<ResolverParam>?,
	)

	/**
	 * Podcast item. duration is a nullable Int, and no unit is stated in this code.
	 */
	data class OnPodcastItem(
		val author: Author4?,
		val cardAdditionalTitles: List<CardAdditionalTitle5>?,
		val cardEyelet: String?,
		val cardDate: Any?,
		val description: String?,
		val duration: Int?,
		val subtitle: String?,
		val specialTag: SpecialTag4?,
	)

	/**
	 * Poll item, carrying both cardDate and date as untyped values.
	 */
	data class OnPollItem(
		val cardEyelet: String?,
		val cardDate: Any?,
		val date: Any?,
	)

	/**
	 * Quote item. quoteDate is a String rather than the untyped date values used by other kinds.
	 */
	data class OnQuoteItem(
		val cardEyelet: String?,
		val quoteAuthor: QuoteAuthor?,
		val quoteDate: String?,
		val quoteLocation: String?,
	)

    /**
     * Station item. callSign is required here, whereas the callSign fields on the players may be
     * null.
     */
    data class OnStationItem(
        val advContext: AdvContext?,
        val cardEyelet: String?,
        val cardPlayer: CardPlayer1?,
        val cardAdditionalTitles: List<CardAdditionalTitle1>?,
        val callSign: String,
        val author: Author?,
        val specialTag: SpecialTag?
    )

    /**
     * Video item. guid is required here, unlike the nullable guid on CardPlayer3 to CardPlayer5.
     */
    data class OnVideoItem(
        val advContext: AdvContext1?,
        val cardEyelet: String?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardAdditionalTitles: List<CardAdditionalTitle2>?,
        @Deprecated(message = "unused")
        val cardSubtitles: List<CardSubtitle1>?,
        val cardLiveUpdates: List<CardLiveUpdate1>?,
        val cardPlayer: CardPlayer2?,
        val cardDate: Any?,
        val duration: Int?,
        val guid: String,
        val description: String?,
        val author: Author1?,
        val specialTag: SpecialTag1?
    )

    /**
     * Recipe item, whose player CardPlayer5 has no CardPlayerFragment.
     */
    data class OnRecipeItem(
        val cardEyelet: String?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardAdditionalTitles: List<CardAdditionalTitle6>?,
        val cardPlayer: CardPlayer5?,
        val cardDate: Any?,
        val specialTag: SpecialTag5?
    )

  /**
   * Paging state of the connection. hasNextPage is the only required field, and endCursor, page
   * and pageCount may each be null, so callers must check which paging style is filled in before
   * using it.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageCount: Int?,
    public val hasNextPage: Boolean,
    public val endCursor: String?,
    public val context: String?,
    public val page: Int?,
  ) {
    // Prints every field in declaration order, for example PageInfo(__typename=X, pageCount=null,
    // hasNextPage=true, endCursor=abc, context=null, page=2), with null fields shown as null.
    override fun toString(): String = buildString {
      append("PageInfo(")
      append("__typename=$__typename, ")
      append("pageCount=$pageCount, ")
      append("hasNextPage=$hasNextPage, ")
      append("endCursor=$endCursor, ")
      append("context=$context, ")
      append("page=$page")
      append(')')
    }

    // Checks identity first, then the type, then each field in declaration order. The first
    // mismatch returns false, so all six fields must match for equality.
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false

      if (__typename != other.__typename) return false
      if (pageCount != other.pageCount) return false
      if (hasNextPage != other.hasNextPage) return false
      if (endCursor != other.endCursor) return false
      if (context != other.context) return false
      if (page != other.page) return false

      return true
    }

    // Folds the fields with multiplier 31 starting from 0, so the first step equals
    // __typename.hashCode(). A null adds 0, and a Boolean adds 1231 for true or 1237 for false.
    // Example: with __typename hashing to h, hasNextPage true and the rest null, the result goes
    // h, 31h, 961h+1231, then is multiplied by 31 three more times. Int overflow wraps silently.
    // When fields change, update this together with equals.
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (pageCount?.hashCode() ?: 0)
      result = 31 * result + hasNextPage.hashCode()
      result = 31 * result + (endCursor?.hashCode() ?: 0)
      result = 31 * result + (context?.hashCode() ?: 0)
      result = 31 * result + (page?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Special tag of a station item. SpecialTag1 to SpecialTag5 serve video, gallery, article,
   * podcast and recipe items.
   */
  public data class SpecialTag(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    /**
     * toString, equals and hashCode here all cover the same two fields by hand, so adding a field
     * means updating all three methods.
     */
    override fun toString(): String = buildString {
      append("SpecialTag(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  /**
   * Key and value pair in OnPlaceholderItem.resolverParams. The backticks only quote the
   * identifier, and the property is still read as value.
   */
  public data class ResolverParam(
    public val __typename: String,
    public val key: String,
    public val `value`: String,
  ) {
    override fun toString(): String = buildString {
      append("ResolverParam(")
      append("__typename=$__typename, ")
      append("key=$key, ")
      append("value=$value")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResolverParam) return false

      if (__typename != other.__typename) return false
      if (key != other.key) return false
      if (value != other.value) return false

      return true
    }

    /**
     * key and value are both non-null, so unlike PageInfo.hashCode no null fallback is needed.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + value.hashCode()
      return result
    }
  }

  public data class SpecialTag1(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag1(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag1) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  /**
   * Author of a quote, shaped like the Author types but using Image4 and Link4. The qualified type
   * name refers to the same nested Link4.
   */
  public data class QuoteAuthor(
    public val __typename: String,
    public val name: String,
    public val image: Image4?,
    public val link: NewsItemsConnectionFragment.Link4?,
  ) {
    override fun toString(): String = buildString {
      append("QuoteAuthor(")
      append("__typename=$__typename, ")
      append("name=$name, ")
      append("image=$image, ")
      append("link=$link")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QuoteAuthor) return false

      if (__typename != other.__typename) return false
      if (name != other.name) return false
      // image and link are compared with their own data-class equals, so the nested wrappers and
      // their fragments are compared by value.
      if (image != other.image) return false
      if (link != other.link) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (link?.hashCode() ?: 0)
      return result
    }
  }

  public data class SpecialTag3(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag3(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag3) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  public data class SpecialTag2(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag2(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag2) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  /**
   * SpecialTag4 and SpecialTag5 override only toString, so their equals and hashCode come from the
   * data class and cover both fields.
   */
  public data class SpecialTag4(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    public override fun toString(): String =
        "SpecialTag4(__typename=$__typename, newsVisualLinkFragment=$newsVisualLinkFragment)"
  }

  public data class SpecialTag5(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    public override fun toString(): String =
        "SpecialTag5(__typename=$__typename, newsVisualLinkFragment=$newsVisualLinkFragment)"
  }

  /**
   * Team of a match. Every field except __typename may be null, and cardLink uses CardLink3, which
   * wraps the core LinkFragment.
   */
  public data class Team(
    public val __typename: String,
    public val score: Int?,
    public val id: String?,
    public val title: String?,
    public val url: Any?,
    public val cardEyelet: String?,
    public val cardImages: List<CardImage3>?,
    public val cardLink: CardLink3?,
  ) {
    /**
     * Joins two literals with +. Lists print through List.toString, for example cardImages=[...],
     * and null fields print as null.
     */
    public override fun toString(): String =
        "Team(__typename=$__typename, score=$score, id=$id, title=$title, url=$url, " +
        "cardEyelet=$cardEyelet, cardImages=$cardImages, cardLink=$cardLink)"
  }
}
