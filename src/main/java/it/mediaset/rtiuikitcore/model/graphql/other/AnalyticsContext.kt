/*
 * Carries analytics metadata for a page or piece of content as flat nullable strings, with no
 * parsing or validation, so any field may be absent. Fields tagged with the PageViewEvent v1
 * deprecation raise compile-time warnings wherever they are used.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

/**
 * No parameter has a default, so every constructor call must pass all fields, even as null;
 * equality and copy cover every field, and it does not implement Serializable.
 */
data class AnalyticsContext(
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
    val contentPublicationDate: String?,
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
    val pageUrl: String?,
    @Deprecated("PageViewEvent v1")
    val publishDate: String?,
    val section: String?,
    val subType: String?,
    val subsection: String?,
    val title: String?,
    val type: String?,
    val url: String?
)
