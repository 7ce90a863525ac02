package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.PollStatus

/**
 * Holds the data selected by a GraphQL fragment; each nested class carries the fields read when
 * the content is of the matching type, so every field a query does not guarantee stays nullable.
 */
class NewsDataSourceContentFragment : Fragment.Data {
  /**
   * Only maximumResponses and status are non-null, so a poll can always be shown with its state
   * and response limit.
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

  public data class OnReadMoreParagraph(
    val title: String?,
    val items: List<Item1>?
  )
}
