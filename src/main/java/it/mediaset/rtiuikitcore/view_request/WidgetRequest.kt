/*
 * Pairs a required page ID and widget type with an optional page, size and two untyped
 * string-keyed maps, all defaulting to null.
 */
package it.mediaset.rtiuikitcore.view_request

import it.mediaset.rtiuikitcore.model.graphql.IPage

data class WidgetRequest(val pageID: String,
                         val type: WidgetType,
                         override val page: IPage? = null,
                         override val containerSize: ContainerSize? = null,
                         val data: Map<String, Any>? = null,
                         val context: Map<String, Any>? = null) : ViewRequest
