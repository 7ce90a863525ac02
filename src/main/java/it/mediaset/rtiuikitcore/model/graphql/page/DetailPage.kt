/*
 * Holds one page as an immutable value that implements IPage, pairing the members IPage declares
 * with an item data source and a station list of its own.
 */
package it.mediaset.rtiuikitcore.model.graphql.page

import it.mediaset.rtiuikitcore.model.graphql.ActionButton
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.model.graphql.attributes.PageAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.other.AdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.AnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.PageType
import java.util.Date

/**
 * Every property is read-only and only type is non-null, so callers must null-check the rest. As a
 * data class, equals, hashCode, copy and the componentN functions cover all twenty-two constructor
 * properties in declaration order. Two pages built separately with equal values therefore compare
 * equal, and copy can change one field, such as refreshInterval, while keeping the others.
 */
data class DetailPage(
        override val id: String?,
        override val title: String?,
        override val type: PageType,
        override val option: String?,
        override val lastModified: Date?,
        override val attributes: PageAttributes?,
        override val pageMetadata: PageMetadata?,
        val dataSource: IItem?,
        override val advContext: AdvContext?,
        override val analyticsContext: AnalyticsContext?,
        override val actionButton: ActionButton?,
        override val requiredChannelRight: String?,
        override val subscribedCtaLink: Link?,
        override val parentLink: VisualLink?,
        override val url: String?,
        override val ampUrl: String?,
        override val areaContainersConnection: AreaContainerInterfacesConnection?,
        override val landingAreaContainersConnection: AreaContainerInterfacesConnection?,
        override val reactivationAreaContainersConnection: AreaContainerInterfacesConnection?,
        val stations: List<StationItem>?,
        override val date: Date?,
        override val refreshInterval: Int?
) : IPage
