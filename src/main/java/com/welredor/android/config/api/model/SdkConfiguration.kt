/*
 * Moshi model of the per-workspace SDK configuration, mapping snake_case JSON keys to Kotlin
 * properties. The defaults switch features off and leave quotas and limits at zero. Units are in
 * the names: seconds for the jitter and the error quota period, milliseconds for the
 * classification debounce. Nested classes group the classification model, contextual and video
 * segmentation settings.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.Json

/**
 * The SDK configuration served for a workspace.
 */
data class SdkConfiguration(
    @Json(name = "reactions")
    val reactions: Map<String, Reaction> = emptyMap(),
    @Json(name = "disable_transition_events_with_page_tracker")
    val disableTransitionEventsWithPageTracker: Boolean = false,
    @Json(name = "classification_models")
    val classificationModelConfig: ClassificationModels = ClassificationModels(),
    @Json(name = "jitter_time_seconds")
    val jitterTimeInSeconds: Long = 0L,
    @Json(name = "contextual")
    val contextual: Contextual? = null,
    @Json(name = "video_segmentation")
    val videoSegmentationConfig: VideoSegmentationConfig = VideoSegmentationConfig(),
    @Json(name = "error_quota_limit")
    val errorQuotaLimit: Int = 0,
    @Json(name = "error_quota_period_seconds")
    val errorQuotaPeriodInSeconds: Long = 0L,
    /**
     * Keys removed from each third-party data usage before it is recorded.
     */
    @Json(name = "third_party_data_usage_ignored_keys")
    val thirdPartyDataUsageIgnoredKeys: List<String> = emptyList(),
    /**
     * Most third-party data usages kept until they are reported; 0 or less: no cap.
     */
    @Json(name = "third_party_data_usage_limit")
    val thirdPartyDataUsageLimit: Int = 0,
) {
    /**
     * Whether classification models are enabled, and their debounce delay in milliseconds.
     */
    data class ClassificationModels(
        @Json(name = "is_enabled")
        val isEnabled: Boolean = false,
        @Json(name = "debounce_ms")
        val debounceMs: Long = 0L,
    )

    /**
     * Separate switches for contextual segmentation and contextual enrichment; the whole object
     * defaults to null.
     */
    data class Contextual(
        @Json(name = "segmentation_enabled")
        val segmentationEnabled: Boolean = false,
        @Json(name = "enrichment_enabled")
        val enrichmentEnabled: Boolean = false,
    )

    /**
     * Holds only the local reporting switch, which is off by default.
     */
    data class VideoSegmentationConfig(
        @Json(name = "is_local_reporting_enabled")
        val isLocalReportingEnabled: Boolean = false,
    )
}
