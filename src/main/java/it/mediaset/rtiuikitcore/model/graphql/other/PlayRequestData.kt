/*
 * Bundles advertising, analytics and media info for a play request; any of the three may be null.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class PlayRequestData (
    val advData:AdvData?,
    val mediaAnalyticsContext:MediaAnalyticsContext?,
    val mediaInfo:MediaInfo?
):Serializable
