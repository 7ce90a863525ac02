package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ItemVariant

/**
 * Generated Apollo GraphQL fragment data; each nested class holds the fields selected for one
 * concrete item type, so fields are nullable wherever the schema allows absence.
 */
class NewsItemsConnectionFragment : Fragment.Data {
  /**
   * Only galleryType is non-null here, so every gallery item must carry one; cardDate is typed
   * Any? because its scalar has no Kotlin mapping.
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
   * Fields marked deprecated remain so the generated shape still matches the query selection.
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
}
