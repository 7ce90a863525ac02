/*
 * Ad tracker that forwards every event to one ScopedTrackerImpl built at construction under the
 * view name VideoAdView. The ad properties, converted to EventProperties and merged with the base
 * properties, are attached to that scoped tracker. trackEvent calls are serialized on the viewId
 * object.
 */
package com.welredor.android

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.internal.mediatracker.toEventProperties
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class AdTrackerImpl(
    segmentation: Long,
    viewId: ViewId,
    clientContextProvider: ClientContextProvider,
    adProperties: AdTracker.AdProperties?,
    eventTracker: ContextualEventTracker,
    baseProperties: EventProperties?,
    configProvider: ConfigProvider,
    private val currentTimeFunction: () -> Long
) : AdTracker {

    private val viewId = viewId

    /**
     * The third Single is the local reporting flag from the video segmentation config; a config
     * that takes over 500 ms, fails or completes without a value yields false instead.
     */
    private val scopedTracker = ScopedTrackerImpl(
        Single.just(true),
        Single.just(0L),
        configProvider.configuration()
            .map { config -> config.videoSegmentationConfig.isLocalReportingEnabled }
            .timeout(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .onErrorReturnItem(false)
            .first(false),
        VIEW_NAME,
        "VideoAdEngagement",
        "VideoAdCompletion",
        clientContextProvider.clientInfo(),
        eventTracker,
        viewId,
        EventProperties.merge(adProperties?.toEventProperties(), baseProperties),
        currentTimeFunction
    )

    init {
        EventProperties.merge(adProperties?.toEventProperties(), baseProperties)
        segmentation.coerceAtLeast(0L)
    }

    /**
     * The lock is the viewId instance, so trackers sharing one ViewId object also exclude each
     * other.
     */
    override fun trackEvent(eventName: String, properties: EventProperties?) = synchronized(viewId) {
        scopedTracker.track(eventName, properties)
    }

    companion object {
        internal const val VIEW_NAME = "VideoAdView"
    }
}
