package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Holds GraphQL response data and implements Apollo's Fragment.Data, so Apollo can hand it back as
 * a typed fragment result.
 */
data class NewsItemsConnectionFragment(
	val __typename: String,
	val pageInfo: PageInfo,
) : Fragment.Data {
	/**
	 * On-type classes carry the fields selected only when the item's concrete type matches;
	 * nullable fields may be absent in the response.
	 */
	data class OnHtmlItem(
		val cardEyelet: String?,
		val baseUrl: String,
		val html: String?,
	)

	data class OnMatchItem(
		val cardCtas: List<CardCta1>?,
		val teams: List<Team>?,
	)

	data class OnPlaceholderItem(
		val resolverType: String,
		val resolverParams: List<ResolverParam>?,
	)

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

	data class OnPollItem(
		val cardEyelet: String?,
		val cardDate: Any?,
		val date: Any?,
	)

	data class OnQuoteItem(
		val cardEyelet: String?,
		val quoteAuthor: QuoteAuthor?,
		val quoteDate: String?,
		val quoteLocation: String?,
	)
}
