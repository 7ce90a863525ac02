package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo fragment data for a news items connection. __typename holds the GraphQL type name
 * returned by the server. In the nested Item, every on* property is nullable because each one is
 * filled only when the item's concrete type matches that fragment.
 */
data class NewsItemsConnectionFragment(
  val __typename: String,
) : Fragment.Data {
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
}
