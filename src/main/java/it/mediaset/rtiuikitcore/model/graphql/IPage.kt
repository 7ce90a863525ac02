/*
 * Read-only contract for a page, with every property nullable. Its content is reached through
 * three AreaContainerInterfacesConnection fields: the main one, a landing one and a reactivation
 * one.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.model.graphql.attributes.PageAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.AdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.AnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.PageType
import java.util.Date

/**
 * Navigation data comes through pageMetadata and parentLink, and context objects through
 * advContext and analyticsContext. The date and lastModified fields are java.util.Date values, and
 * type is a PageType.
 */
interface IPage {
    val actionButton: ActionButton?
    val advContext: AdvContext?
    val ampUrl: String?
    val analyticsContext: AnalyticsContext?
    val areaContainersConnection: AreaContainerInterfacesConnection?
    val attributes: PageAttributes?
    val date: Date?
    val id: String?
    val landingAreaContainersConnection: AreaContainerInterfacesConnection?
    val lastModified: Date?
    val option: String?
    val pageMetadata: PageMetadata?
    val parentLink: VisualLink?
    val reactivationAreaContainersConnection: AreaContainerInterfacesConnection?
    val refreshInterval: Int?
    val requiredChannelRight: String?
    val subscribedCtaLink: Link?
    val title: String?
    val type: PageType?
    val url: String?
}
