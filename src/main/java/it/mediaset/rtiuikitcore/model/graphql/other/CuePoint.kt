/*
 * Holds a start and end time, either of which may be null.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class CuePoint(
        val endTime: Float?,
        val startTime: Float?
)
