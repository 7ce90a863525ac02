/*
 * Carries an item's optional content id; Java-serializable, with value equality from the data
 * class.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class ItemAnalyticsContext(
    val contentId: String?
) : Serializable
