package com.welredor.android.internal.mediatracker

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker

/**
 * Ad fields are nested under a single "ad" key, and each maps straight from the property of the
 * same meaning. Null values pass through unchanged, so the event keeps every key whatever is set.
 */
internal fun AdTracker.AdProperties.toEventProperties(): EventProperties = EventProperties.fromPair(
    "ad" to EventProperties.from(
        "title" to title,
        "duration" to durationInSeconds,
        "muted" to isMuted,
        "campaign_id" to campaignId,
        "creative_id" to creativeId
    )
)

// Every video field is sent as null; only the keys are populated.
internal fun MediaTracker.VideoProperties.toEventProperties(): EventProperties = EventProperties.fromPair(
    "video" to EventProperties.from(
        "title" to null,
        "genre" to null,
        "content_type" to null,
        "age_rating" to null,
        "runtime" to null,
        "country" to null,
        "original_language" to null,
        "audio_language" to null,
        "subtitles" to EventProperties.from(
            "enabled" to null,
            "language" to null
        ),
        "season_number" to null,
        "episode_number" to null,
        "consecutive_episodes" to null,
        "iab_categories" to null
    )
)
