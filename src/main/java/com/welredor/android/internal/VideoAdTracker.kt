/*
 * Wraps an AdTrackerImpl for one video ad view, built from the SDK's client context, event tracker
 * and config provider. Construction logs the merged properties and records activity with the SDK.
 * trackEvent passes each event to the inner tracker inside a call that is tracked as an API
 * metric.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.ViewId
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.metrics.ApiFunction

internal class VideoAdTracker(
    private val viewId: ViewId,
    private val sdk: SdkVideoAdTrackerSyntax,
    time: Long,
    adProperties: AdTracker.AdProperties?,
    eventProperties: EventProperties?,
    extraProperties: EventProperties?
) : AdTracker {

    /**
     * The time argument becomes the segmentation value, while the inner tracker reads the wall
     * clock on its own.
     */
    private val adTrackerImpl = AdTrackerImpl(
        segmentation = time,
        viewId = viewId,
        clientContextProvider = sdk.clientContextProvider,
        adProperties = adProperties,
        eventTracker = sdk.eventTracker,
        baseProperties = eventProperties,
        configProvider = sdk.configProvider,
        currentTimeFunction = System::currentTimeMillis
    )

    init {
        // extraProperties feeds only this log line and is never passed to the inner tracker.
        val properties = EventProperties.merge(
            adProperties?.toEventProperties(),
            extraProperties
        )
        sdk.logger.i { "VideoAdView $viewId: $properties" }
        sdk.trackActivity()
    }

    override fun trackEvent(eventName: String, properties: EventProperties?) {
        sdk.metricTracker.trackApiCall(
            ApiFunction.TRACK_EVENT_AD_TRACKER
        ) {
            adTrackerImpl.trackEvent(eventName, properties)
        }
    }
}
