/*
 * Holds one page's values as a data class that meets the IPage contract by overriding each of its
 * properties as a read-only constructor parameter. Every property is nullable, so a page can be
 * built with any subset of values present, and readers must handle null for each one.
 */
package it.mediaset.rtiuikitcore.model.graphql.page

import it.mediaset.rtiuikitcore.model.graphql.ActionButton
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.model.graphql.attributes.PageAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.AdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.AnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.PageType
import java.util.Date

/**
 * Being a data class, equals, hashCode, toString and copy are generated over all twenty
 * constructor properties, so two pages with equal values compare equal and copy can replace one
 * value while keeping the rest. The three area container connections share one type and differ
 * only by name.
 */
data class Page(override val id: String?,
                override val title: String?,
                override val type: PageType?,
                override val option: String?,
                override val lastModified: Date?,
                override val attributes: PageAttributes?,
                override val pageMetadata: PageMetadata?,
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
                override val date: Date?,
                override val refreshInterval: Int?): IPage
