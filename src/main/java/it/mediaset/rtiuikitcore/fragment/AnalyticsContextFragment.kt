/*
 * Holds an analytics context read through a GraphQL fragment with the Apollo client, where every
 * field except __typename may be null, and the fields marked deprecated belong to the version one
 * page view event.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

/**
 * As a data class it compares and copies by value across all fields; contentPublicationDate,
 * pageUrl and publishDate are typed Any?, so a caller must check their runtime type before using
 * them.
 */
data class AnalyticsContextFragment(
    val __typename: String,
    @Deprecated("PageViewEvent v1")
    val advSiteSection: String?,
    val authorName: String?,
    @Deprecated("PageViewEvent v1")
    val brand: String?,
    val pageCategory: String?,
    val pageSubcategory: String?,
    val contentCategory: String?,
    val contentGenres: String?,
    val contentGroup: String?,
    val contentId: String?,
    val contentPublicationDate: Any?,
    val contentSubcategory: String?,
    @Deprecated("PageViewEvent v1")
    val contentType: String?,
    val contentTypology: String?,
    val factory: String?,
    val id: String?,
    val pageId: String?,
    @Deprecated("PageViewEvent v1")
    val pageSection: String?,
    @Deprecated("PageViewEvent v1")
    val pageSubsection: String?,
    @Deprecated("PageViewEvent v1")
    val pageSubsubsection: String?,
    @Deprecated("PageViewEvent v1")
    val pageTitle: String?,
    @Deprecated("PageViewEvent v1")
    val pageType: String?,
    @Deprecated("PageViewEvent v1")
    val pageUrl: Any?,
    @Deprecated("PageViewEvent v1")
    val publishDate: Any?,
    val section: String?,
    val subType: String?,
    val subsection: String?,
    val title: String?,
    val type: String?,
    val url: String?
) : Fragment.Data
