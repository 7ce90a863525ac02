package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo fragment data for a union or interface: __typename holds the concrete GraphQL type, and
 * each on... property is non-null only when that type matches its inline fragment, so usually just
 * one is set.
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

    data class AdvContext(
        val __typename: String,
        val advSiteSection: String?
    )

    /**
     * Differs from AdvContext only by fwCallSignSuffix; both are nullable, so either may be
     * absent.
     */
    data class AdvContext1(
        val __typename: String,
        val advSiteSection: String?,
        val fwCallSignSuffix: String?
    )

}
