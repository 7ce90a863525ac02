/*
 * Contract for recording one event with its properties, client info, view name and an overriding
 * event type.
 */
package com.welredor.android

import com.welredor.android.event.api.model.ClientInfo

internal interface ContextualEventTracker {
    fun track(
        eventName: String,
        properties: EventProperties,
        clientInfo: ClientInfo,
        viewName: String,
        overrideEventType: EventType
    )
}
