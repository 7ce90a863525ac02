/*
 * Pairs a text label with an optional Link, null by default.
 */
package it.mediaset.rtiuikitnews.view.compose.common.widget

import it.mediaset.rtiuikitcore.model.graphql.other.Link

data class HorizontalIndicatorItem(
    val label: String,
    val link: Link? = null
)
