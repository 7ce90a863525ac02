/*
 * Maps the ad and video property objects into nested EventProperties, placing every field under
 * one top-level key ("ad" or "video") so the two kinds of data stay separate in an event payload.
 */
package com.welredor.android.internal.mediatracker

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker

/**
 * Property names become snake_case keys, and durationInSeconds is sent as plain "duration", so its
 * unit is seconds.
 */
internal fun AdTracker.AdProperties.toEventProperties(): EventProperties = EventProperties.of(
    "ad" to EventProperties.of(
        "title" to title,
        "duration" to durationInSeconds,
        "muted" to isMuted,
        "campaign_id" to campaignId,
        "creative_id" to creativeId
    )
)

/**
 * Subtitle state and subtitle language are grouped into their own nested map instead of being flat
 * fields.
 */
internal fun MediaTracker.VideoProperties.toEventProperties(): EventProperties = EventProperties.of(
    "video" to EventProperties.of(
        "title" to title,
        "genre" to genre,
        "content_type" to contentType,
        "age_rating" to ageRating,
        "runtime" to runtime,
        "country" to country,
        "original_language" to originalLanguage,
        "audio_language" to audioLanguage,
        "subtitles" to EventProperties.of(
            "enabled" to areSubtitlesEnabled,
            "language" to subtitlesLanguage
        ),
        "season_number" to seasonNumber,
        "episode_number" to episodeNumber,
        "consecutive_episodes" to consecutiveEpisodes,
        "iab_categories" to iabCategories
    )
)
