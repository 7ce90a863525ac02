package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.PollStatus

/**
 * Holds typed results for one GraphQL fragment, with one nested class per concrete item type the
 * fragment can match, so only the class matching the returned item's type carries data.
 */
class NewsDataSourceFragment : Fragment.Data  {
  /**
   * Unlike most fields here, maximumResponses and status are non-null, so a poll response must
   * always supply both.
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

  /**
   * cardBadgeLabel is still filled from the response even though it is marked deprecated.
   */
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

  data class OnStaticItem(
    val content: List<Content5>?,
    val eyelet: String?,
    val mainMedia: MainMedia5?
  )
}
