/*
 * Pairs a url with the event's property map. Null properties become an empty map, so the request
 * always carries a map.
 */
package com.welredor.android.event.api.model

import com.welredor.android.EventProperties

/**
 * Builds the segmentation request of a page from its url and the event's properties.
 */
internal class ContextualInformationRequestMapper {
    fun map(url: String, eventProperties: EventProperties?): ContextualInformationRequest =
        ContextualInformationRequest(url = url, properties = eventProperties?.properties.orEmpty())
}
