/*
 * Mutable reference to a label by id, with an optional start and end date.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable
import java.util.Date

data class LabelReference(
    var id: String?,
    var startDate: Date?,
    var endDate: Date?): Serializable
