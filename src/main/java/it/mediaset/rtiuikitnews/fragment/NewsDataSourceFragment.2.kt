package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment

/**
 * Apollo-style result for a GraphQL fragment: nullable properties are fields the schema lets come
 * back null, while non-null ones such as primaryKey, uid and layoutVariant are always present when
 * an instance exists.
 */
data class NewsDataSourceFragment(
    val __typename: String,
    val title: String?,
    val liveUpdatesLength: Int?,
    val cardType: String,
    val accessibility: String?,
    val primaryActionAccessibility: String?,
    val kind: CardKind?,
    val layoutVariant: CardLayoutVariant,
    val variantAssignmentKey: String?,
    val suggestionRanking: Int?,
    val primaryCategoryName: String?,
    val cardTitle: String?,
    val showKeyLabel: Boolean,
    val cardSubtitle: String?,
    val cardBodyText: String?,
    val socialsLabel: String?,
    val isSilent: Boolean,
    val isCover: Boolean,
    val minimumHighlightDurationInMs: Int?,
    val maximumHighlightDurationInMs: Int?,
    val validForDurationInMs: Int?,
    val areSponsorshipsVisible: Boolean,
    val isHero: Boolean,
    val trackingId: String?,
    val insightType: CardInsightType,
    val insightLabel1: String?,
    val insightLabel2: String?,
    val insightTimestamp: CustomDateTime?,
    val primaryKey: String,
    val siteKey: String,
    val uniqueKey: String?,
    val identifier: String,
    val isolationId: String,
    val publicationService: String?,
    val type: String,
    val secondaryType: String?,
    val persistentId: String?,
    val nlpId: String?,
    val hasLinkedContentMaster: Boolean?,
    val uid: String,
    val attributes: NewsBaseContentAttributesFragment,
    val imageFragment: List<ImageFragment>?,
    val visualLinkFragment: List<NewsVisualLinkFragment>?,
    val link: List<LinkFragment>?,
    val linkFragment2: NewsVisualLinkFragment?,
    val imageFragment1: ImageFragment?,
    val newsLiveUpdate1: List<CardLiveUpdate1>?,
    val captionInstructionLabel: String?,
    val shortTitle: String?,
) : Fragment.Data {
}
