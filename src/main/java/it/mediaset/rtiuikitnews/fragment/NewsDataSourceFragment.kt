/*
 * Holds the typed result of a GraphQL fragment over one news data-source item, as Apollo's
 * Fragment.Data. The outer class carries card fields shared by every item kind. Each onXxxItem
 * property carries the fields selected for one concrete item type; under Apollo's inline-fragment
 * convention it is filled only when the response's __typename matches that type. Most nested
 * classes pair __typename with a shared fragment, so consumers read data through those fragment
 * objects rather than raw fields. Numbered siblings such as Author1 to Author6 have the same shape
 * but are distinct types, each tied to the branch that uses it.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.PollStatus

/**
 * Only __typename is non-null here; every other field may be null, including each onXxxItem
 * branch, so callers pick the branch for the item kind before reading its fields. url and the date
 * fields are typed Any?, so reading them needs a type check or cast.
 */
data class NewsDataSourceFragment(
  val __typename: String,
  val analyticsContext: AnalyticsContext?,
  val id: String?,
  val serviceId: String?,
  val title: String?,
  val cardAttributes: CardAttributes?,
  val cardCtas: List<CardCta>?,
  val cardEyelet: String?,
  val cardImages: List<CardImage>?,
  val cardTitle: String?,
  val cardText: String?,
  val cardLink: CardLink?,
  val url: Any?,
  val onArticleItem: OnArticleItem?,
  val onRecipeItem: OnRecipeItem?,
  val onGalleryItem: OnGalleryItem?,
  val onVideoItem: OnVideoItem?,
  val onDossierItem: OnDossierItem?,
  val onStaticItem: OnStaticItem?,
  val onStationItem: OnStationItem?,
  val onPodcastItem: OnPodcastItem?,
  val onPollItem: OnPollItem?,
  val onContestantItem: OnContestantItem?
) : Fragment.Data {
  /**
   * Each CardAdditionalTitle class wraps a NewsVisualLinkFragment, and the suffix picks the
   * branch: none for articles, 1 for recipes, 2 for galleries, 3 for videos, 4 for dossiers, 5 for
   * stations and 6 for podcasts.
   */
  data class CardAdditionalTitle(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle1(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle2(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle3(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class CardAdditionalTitle4(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  /**
   * Author6 is the podcast author, and its link goes through Link6, which wraps NewsLinkFragment
   * where every other Link class wraps LinkFragment, so podcast author links are read through a
   * different fragment.
   */
  data class Author6(
    val __typename: String,
    val name: String,
    val image: Image6?,
    val link: Link6?
  )

  data class Author5(
    val __typename: String,
    val name: String,
    val image: Image5?,
    val link: Link5?
  )

    data class CardAdditionalTitle5(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    data class CardAdditionalTitle6(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    data class CardAttributes(
        val __typename: String,
        val newsBaseCardAttributesFragment: NewsBaseCardAttributesFragment,
    )

    data class CardCta(
        val __typename: String,
        val newsVisualLinkFragment: NewsVisualLinkFragment,
    )

    data class CardImage(
        val __typename: String,
        val imageFragment: ImageFragment,
    )

    data class CardLink(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    /**
     * CardLiveUpdate serves article cards and CardLiveUpdate1 serves video cards; both wrap
     * NewsLiveUpdateFragment.
     */
    data class CardLiveUpdate(
        val __typename: String,
        val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    data class CardLiveUpdate1(
        val __typename: String,
        val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

  /**
   * CardPlayer suffixes follow the branches: none for articles, 1 for recipes, 2 for galleries, 3
   * for videos, 4 for dossiers and 5 for stations; static, poll, podcast and contestant items have
   * no card player.
   */
  data class CardPlayer(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer1(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer2(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer3(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer4(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer5(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  /**
   * Category id and label are non-null; articles use Category and recipes use Category1, and both
   * branches hold a nullable list of them.
   */
  data class Category(
    val __typename: String,
    val id: String,
    val label: String
  )

  data class Category1(
    val __typename: String,
    val id: String,
    val label: String
  )

    /**
     * All Content classes wrap NewsDataSourceContentFragment, so content blocks render the same
     * way for every branch: none for articles, 1 recipes, 2 galleries, 3 videos, 4 dossiers, 5
     * static, 6 stations, 7 polls and 8 contestants.
     */
    data class Content(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content1(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content2(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content3(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content4(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content5(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content6(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    data class Content7(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment,
    )

    /**
     * Author has a non-null name, with image and link optional; the suffix gives the branch: none
     * for articles, 1 recipes, 2 galleries, 3 videos, 4 dossiers, 5 stations and 6 podcasts.
     */
    data class Author(
        val __typename: String,
        val name: String,
        val image: Image?,
        val link: Link?
    )

    /**
     * Date holds a single unformatted string and has no __typename; the date fields of the item
     * branches are typed Any? rather than Date.
     */
    data class Date(
        val unformatted: String
    )

    data class Image(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * ItemGallery wraps a non-null list of Gallery entries.
     */
    data class ItemGallery(
        val gallery: List<Gallery>
    )

    /**
     * OnGalleryItem.gallery uses this type directly as a non-null list, so a gallery branch always
     * carries a list, though it may be empty.
     */
    data class Gallery(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Image1(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Image2(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Image3(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Image4(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Image5(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Image6(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Content8(
        val __typename: String,
        val newsDataSourceContentFragment: NewsDataSourceContentFragment
    )

    /**
     * The Link classes from unsuffixed to Link5 each wrap LinkFragment and are reached only
     * through the matching Author class, for example Author3 to Link3.
     */
    data class Link constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link1 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link2 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link3 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link4 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link5 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link6 constructor(
        val __typename: String,
        val newsLinkFragment: NewsLinkFragment,
    )

    data class LiveUpdate constructor(
        val __typename: String,
        val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    /**
     * MainMedia suffixes: none for articles, 1 recipes, 2 galleries, 3 videos, 4 dossiers, 5
     * static, 6 polls and 7 contestants; all wrap NewsMainMediaFragment.
     */
    data class MainMedia constructor(
        val __typename: String,
        val newsMainMediaFragment: NewsMainMediaFragment,
    )

  data class MainMedia1(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  data class MainMedia2(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  data class MainMedia3(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  data class MainMedia4(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  data class MainMedia5(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  data class MainMedia6(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  data class MainMedia7(
    val __typename: String,
    val newsMainMediaFragment: NewsMainMediaFragment
  )

  /**
   * Media belongs to podcasts; both publicUrl and OnPodcastItem.media are non-null, so a podcast
   * branch always has a URL value, typed Any.
   */
  data class Media(
    val __typename: String,
    val publicUrl: Any
  )

    /**
     * Media1 is the optional media of a poll Option and wraps the same NewsMainMediaFragment as
     * the MainMedia classes.
     */
    data class Media1(
        val __typename: String,
        val newsMainMediaFragment: NewsMainMediaFragment
    ) {
    }

    /**
     * Milestone wraps NewsLiveUpdateFragment like LiveUpdate, but articles keep milestones and
     * liveUpdates in separate lists, so the two are read independently.
     */
    data class Milestone(
        val __typename: String,
        val newsLiveUpdateFragment: NewsLiveUpdateFragment
    ) {
    }

    /**
     * The article branch is the widest one: it alone carries liveUpdates, milestones,
     * liveUpdatesRefreshInterval and brandReference. cardBadgeLabel is deprecated but still a
     * constructor parameter, so removing it changes every construction and copy() call.
     */
    data class OnArticleItem(
        val articleType: ArticleType?,
        val author: Author?,
        val cardAdditionalTitles: List<CardAdditionalTitle>?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardLiveUpdates: List<CardLiveUpdate>?,
        val cardPlayer: CardPlayer?,
        val category: List<Category>?,
        val content: List<Content>?,
        val date: Any?,
        val eyelet: String?,
        val liveUpdates: List<LiveUpdate>?,
        val liveUpdatesRefreshInterval: Int?,
        val milestones: List<Milestone>?,
        val mainMedia: MainMedia?,
        val specialTag: SpecialTag?,
        val subtitle: String?,
        val tags: List<String>?,
        val variant: ItemVariant?,
        val brandReference: String?
    ) {
    }

  /**
   * gallery and galleryType are the only non-null fields here, so building a gallery branch
   * requires both even when everything else is absent.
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

  /**
   * media is required for podcasts, while duration is an optional Int with no unit stated in this
   * type.
   */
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

  /**
   * maximumResponses and status are non-null for polls, while options may be null, so a poll can
   * carry a status with no option list.
   */
  data class OnPollItem(
    val eyelet: String?,
    val subtitle: String?,
    val date: Any?,
    val options: List<Option>?,
    val content: List<Content7>?,
    val mainMedia: MainMedia6?,
    val maximumResponses: Int,
    val status: PollStatus
  )

  data class OnRecipeItem(
    val author: Author1?,
    @Deprecated(message = "unused")
    val cardBadgeLabel: String?,
    val cardPlayer: CardPlayer1?,
    val cardAdditionalTitles: List<CardAdditionalTitle1>?,
    val category: List<Category1>?,
    val content: List<Content1>?,
    val date: Any?,
    val eyelet: String?,
    val mainMedia: MainMedia1?,
    val subtitle: String?,
    val cookingTime: String?,
    val difficulty: String?,
    val preparationTime: String?,
    val tags: List<String>?,
    val specialTag: SpecialTag1?
  )

  /**
   * Static items select only content, eyelet and main media, with no author, date or tags.
   */
  data class OnStaticItem(
    val content: List<Content5>?,
    val eyelet: String?,
    val mainMedia: MainMedia5?
  )

    /**
     * callSign is required for stations. cardAdditionalTitles and tags are nullable lists whose
     * elements may also be null, unlike most other branches, so iterating them must skip null
     * entries.
     */
    data class OnStationItem(
        val advContext: AdvContext1?,
        val author: Author5?,
        val callSign: String,
        val cardPlayer: CardPlayer5?,
        val cardAdditionalTitles: List<CardAdditionalTitle5?>?,
        val content: List<Content6>?,
        val date: Any?,
        val eyelet: String?,
        val specialTag: SpecialTag5?,
        val subtitle: String?,
        val tags: List<String?>?
    )

    /**
     * guid is required for videos, and the cardAdditionalTitles, cardLiveUpdates, content and tags
     * lists allow null elements, so each entry needs a null check.
     */
    data class OnVideoItem(
        val advContext: AdvContext?,
        val author: Author3?,
        val cardAdditionalTitles: List<CardAdditionalTitle3?>?,
        @Deprecated(message = "unused")
        val cardBadgeLabel: String?,
        val cardLiveUpdates: List<CardLiveUpdate1?>?,
        val cardPlayer: CardPlayer3?,
        val content: List<Content3?>?,
        val date: Any?,
        val eyelet: String?,
        val mainMedia: MainMedia3?,
        val specialTag: SpecialTag3?,
        val subtitle: String?,
        val tags: List<String?>?,
        val guid: String,
        val description: String?
    )

    /**
     * A poll option has a non-null id and label, plus optional media.
     */
    data class Option(val id: String, val label: String, val media: Media1?)

    /**
     * SpecialTag suffixes: none for articles, 1 recipes, 2 galleries, 3 videos, 4 dossiers, 5
     * stations and 6 podcasts; all wrap NewsVisualLinkFragment.
     */
    data class SpecialTag(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag1(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag2(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag3(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag4(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag5(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

    data class SpecialTag6(val __typename: String, val newsVisualLinkFragment: NewsVisualLinkFragment)

  /**
   * Both identifiers in AnalyticsContext are nullable, and the whole object is optional on the
   * outer class.
   */
  data class AnalyticsContext(
    val __typename: String,
    val contentId: String?,
    val trackId: String?
  )

  data class Author1(
    val __typename: String,
    val name: String,
    val image: Image1?,
    val link: Link1?
  )

  data class Author2(
    val __typename: String,
    val name: String,
    val image: Image2?,
    val link: Link2?
  )

  data class Author3(
    val __typename: String,
    val name: String,
    val image: Image3?,
    val link: Link3?
  )

  data class Author4(
    val __typename: String,
    val name: String,
    val image: Image4?,
    val link: Link4?
  )

  /**
   * AdvContext serves videos; AdvContext1 serves stations and adds fwCallSignSuffix alongside
   * advSiteSection.
   */
  data class AdvContext(
    val __typename: String,
    val advSiteSection: String?
  )

  data class AdvContext1(
    val __typename: String,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
  )

  /**
   * The dossier branch mirrors the article selection without live updates, category or variant,
   * and uses the suffix-4 classes throughout.
   */
  data class OnDossierItem(
    val author: Author4?,
    val cardAdditionalTitles: List<CardAdditionalTitle4>?,
    val cardPlayer: CardPlayer4?,
    val content: List<Content4>?,
    val date: Any?,
    val eyelet: String?,
    val mainMedia: MainMedia4?,
    val specialTag: SpecialTag4?,
    val subtitle: String?,
    val tags: List<String>?
  )

  /**
   * Contestant items select only content and main media, both optional, so this branch can be
   * present with no data at all.
   */
  data class OnContestantItem(
    val content: List<Content8>?,
    val mainMedia: MainMedia7?
  )
}
