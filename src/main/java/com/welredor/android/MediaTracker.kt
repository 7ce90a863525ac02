/*
 * Declares an event tracker for media and two value types for metadata sent with its events: page
 * properties (title, URL, referrer) and video properties (fourteen descriptive fields). Both are
 * plain holders with public constructors, so callers can build them directly or through a nested
 * Builder whose setters each store one nullable field and return the same builder for chaining.
 * Unset fields stay null. Neither type validates its values. Each overrides equals, hashCode and
 * toString field by field, so two instances with matching fields are interchangeable as map keys
 * or in sets.
 */
package com.welredor.android

import android.net.Uri
import com.welredor.android.common.WelredorParams

/**
 * A tracker which allows keeping track of general media (audio / video) events.
 */
interface MediaTracker : EventTracker {

    companion object

    /**
     * Page properties that can be passed with events.
     */
    class PageProperties(
        val title: String?,
        val url: Uri?,
        val referrer: Uri?
    ) : WelredorParams {

        /**
         * Mutable and reusable: build may be called again after further setters, producing a new
         * PageProperties each time from the current values.
         */
        class Builder {

            private var title: String? = null
            private var url: Uri? = null
            private var referrer: Uri? = null

            /**
             * Any field left unset is passed as null; there is no check, so an all-null instance
             * is allowed.
             */
            fun build(): PageProperties {
                return PageProperties(
                    title = title,
                    url = url,
                    referrer = referrer
                )
            }

            fun setTitle(value: String?): Builder = apply {
                this.title = value
            }

            fun setUrl(value: Uri?): Builder = apply {
                this.url = value
            }

            fun setReferrer(value: Uri?): Builder = apply {
                this.referrer = value
            }
        }

        /**
         * Exact class match, then each field is compared with its own equals; two null fields
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PageProperties

            if (title != other.title) return false
            if (url != other.url) return false
            if (referrer != other.referrer) return false

            return true
        }

        /**
         * Uses the same three fields as equals, so equal instances always hash alike; a null field
         * contributes 0 before the next multiply by 31.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (referrer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PageProperties(title=$title, url=$url, referrer=$referrer)"
        }
    }

    /**
     * Video properties that can be passed with events.
     */
    class VideoProperties(
        val title: String?,
        val genre: String?,
        val consecutiveEpisodes: Boolean?,
        val country: String?,
        val areSubtitlesEnabled: Boolean?,
        val subtitlesLanguage: String?,
        val runtime: Int?,
        val ageRating: String?,
        val originalLanguage: String?,
        val audioLanguage: String?,
        val contentType: String?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val iabCategories: List<String>?
    ) : WelredorParams {

        /**
         * Same chaining pattern as PageProperties.Builder; the builder can be reused, and each
         * build reads the values held at that moment.
         */
        class Builder {

            private var title: String? = null
            private var genre: String? = null
            private var consecutiveEpisodes: Boolean? = null
            private var country: String? = null
            private var areSubtitlesEnabled: Boolean? = null
            private var subtitlesLanguage: String? = null
            private var runtime: Int? = null
            private var ageRating: String? = null
            private var originalLanguage: String? = null
            private var audioLanguage: String? = null
            private var contentType: String? = null
            private var seasonNumber: Int? = null
            private var episodeNumber: Int? = null
            private var iabCategories: List<String>? = null

            /**
             * Unlike AdProperties.Builder there is no range check here, so a negative runtime,
             * seasonNumber or episodeNumber passes through unchanged.
             */
            fun build(): VideoProperties {
                return VideoProperties(
                    title = title,
                    genre = genre,
                    consecutiveEpisodes = consecutiveEpisodes,
                    country = country,
                    areSubtitlesEnabled = areSubtitlesEnabled,
                    subtitlesLanguage = subtitlesLanguage,
                    runtime = runtime,
                    ageRating = ageRating,
                    originalLanguage = originalLanguage,
                    audioLanguage = audioLanguage,
                    contentType = contentType,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber,
                    iabCategories = iabCategories
                )
            }

            fun setTitle(value: String?): Builder = apply {
                this.title = value
            }

            fun setGenre(value: String?): Builder = apply {
                this.genre = value
            }

            fun setConsecutiveEpisodes(value: Boolean?): Builder = apply {
                this.consecutiveEpisodes = value
            }

            fun setCountry(value: String?): Builder = apply {
                this.country = value
            }

            fun setAreSubtitlesEnabled(value: Boolean?): Builder = apply {
                this.areSubtitlesEnabled = value
            }

            fun setSubtitlesLanguage(value: String?): Builder = apply {
                this.subtitlesLanguage = value
            }

            fun setRuntime(value: Int?): Builder = apply {
                this.runtime = value
            }

            fun setAgeRating(value: String?): Builder = apply {
                this.ageRating = value
            }

            fun setOriginalLanguage(value: String?): Builder = apply {
                this.originalLanguage = value
            }

            fun setAudioLanguage(value: String?): Builder = apply {
                this.audioLanguage = value
            }

            fun setContentType(value: String?): Builder = apply {
                this.contentType = value
            }

            fun setSeasonNumber(value: Int?): Builder = apply {
                this.seasonNumber = value
            }

            fun setEpisodeNumber(value: Int?): Builder = apply {
                this.episodeNumber = value
            }

            /**
             * The list reference given is stored as is and handed to the instance at build.
             */
            fun setIabCategories(value: List<String>?): Builder = apply {
                this.iabCategories = value
            }
        }

        /**
         * iabCategories uses List equality, so the same categories in a different order make the
         * instances unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as VideoProperties

            if (title != other.title) return false
            if (genre != other.genre) return false
            if (consecutiveEpisodes != other.consecutiveEpisodes) return false
            if (country != other.country) return false
            if (areSubtitlesEnabled != other.areSubtitlesEnabled) return false
            if (subtitlesLanguage != other.subtitlesLanguage) return false
            if (runtime != other.runtime) return false
            if (ageRating != other.ageRating) return false
            if (originalLanguage != other.originalLanguage) return false
            if (audioLanguage != other.audioLanguage) return false
            if (contentType != other.contentType) return false
            if (seasonNumber != other.seasonNumber) return false
            if (episodeNumber != other.episodeNumber) return false
            if (iabCategories != other.iabCategories) return false

            return true
        }

        /**
         * Int fields are added as their own values with null mapped to 0, so runtime null and
         * runtime 0 give the same hash although equals tells them apart; that is allowed, since
         * only equal instances must hash alike.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (genre?.hashCode() ?: 0)
            result = 31 * result + (consecutiveEpisodes?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (areSubtitlesEnabled?.hashCode() ?: 0)
            result = 31 * result + (subtitlesLanguage?.hashCode() ?: 0)
            result = 31 * result + (runtime ?: 0)
            result = 31 * result + (ageRating?.hashCode() ?: 0)
            result = 31 * result + (originalLanguage?.hashCode() ?: 0)
            result = 31 * result + (audioLanguage?.hashCode() ?: 0)
            result = 31 * result + (contentType?.hashCode() ?: 0)
            result = 31 * result + (seasonNumber ?: 0)
            result = 31 * result + (episodeNumber ?: 0)
            result = 31 * result + (iabCategories?.hashCode() ?: 0)
            return result
        }

        /**
         * trimMargin strips each line's indentation up to the bar and drops the blank final line,
         * giving "VideoProperties(" followed by one "name=value," line per field and a closing ")"
         * after iabCategories. The fields appear in a different order from the constructor.
         */
        override fun toString(): String {
            return """VideoProperties(
                |title=$title,
                |genre=$genre,
                |contentType=$contentType,
                |country=$country,
                |runtime=$runtime,
                |ageRating=$ageRating,
                |originalLanguage=$originalLanguage,
                |audioLanguage=$audioLanguage,
                |areSubtitlesEnabled=$areSubtitlesEnabled,
                |subtitlesLanguage=$subtitlesLanguage,
                |seasonNumber=$seasonNumber,
                |episodeNumber=$episodeNumber,
                |consecutiveEpisodes=$consecutiveEpisodes,
                |iabCategories=$iabCategories)
                """.trimMargin()
        }
    }
}
