package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.ArticleType

/**
 * Holds the per-type fields of a news item connection, one data class per item kind, each matching
 * a GraphQL inline fragment on that type; a field is non-null only where the schema makes it so,
 * as with the engine of OnAdvItem.
 */
class NewsItemsConnectionFragment : Fragment.Data {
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
   * A breaking item carries its time as a String, while the other item kinds type cardDate as Any.
   */
  data class OnBreakingItem(
    val cardTime: String?
  )

  data class OnDossierItem(
    val cardDate: Any?
  )

  /**
   * engine is the only field that is never null here, so an advertising item always names its
   * AdvEngine.
   */
  data class OnAdvItem(
    val cardEyelet: String?,
    val engine: AdvEngine,
    val engineParams: List<EngineParam>?,
    val noConsentFallback: NoConsentFallback?
  )

}
