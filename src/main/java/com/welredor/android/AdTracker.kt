/*
 * Declares an event tracker for ads and the value type for ad metadata sent with its events.
 * AdProperties has a private constructor, so only its own code, including the nested Builder, can
 * create one; the builder's chained setters fill nullable fields and build passes them to a new
 * instance. Duration is checked both in the setter and in the instance's init block, so a negative
 * value throws IllegalArgumentException as soon as it is set. equals, hashCode and toString cover
 * all five fields.
 */
package com.welredor.android

import androidx.annotation.Keep
import com.welredor.android.common.WelredorParams

/**
 * A tracker which allows keeping track of ad related events.
 */
interface AdTracker : EventTracker {

    companion object

    /**
     * Ad properties that can be passed with events.
     */
    class AdProperties private constructor(
        val title: String?,
        val durationInSeconds: Int?,
        val isMuted: Boolean?,
        val campaignId: String?,
        val creativeId: String?
    ) : WelredorParams {

        init {
            // Elvis binds tighter than >=, so this reads (durationInSeconds ?: 0) >= 0: null
            // passes as 0, 30 passes, and -1 throws IllegalArgumentException with the message
            // below.
            require(durationInSeconds ?: 0 >= 0) {
                "Duration should not be negative"
            }
        }

        @Keep
        class Builder {

            private var title: String? = null
            private var durationInSeconds: Int? = null
            private var isMuted: Boolean? = null
            private var campaignId: String? = null
            private var creativeId: String? = null

            /**
             * Same rule as the AdProperties init block; running it in the setter makes a negative
             * value fail at the call that supplies it, not later at build.
             */
            private fun checkDurationInSeconds(value: Int?) {
                require(value ?: 0 >= 0) {
                    "Duration should not be negative"
                }
            }

            fun build(): AdProperties {
                return AdProperties(
                    title = title,
                    durationInSeconds = durationInSeconds,
                    isMuted = isMuted,
                    campaignId = campaignId,
                    creativeId = creativeId
                )
            }

            fun setTitle(value: String?): Builder = apply {
                this.title = value
            }

            fun setDurationInSeconds(value: Int?): Builder = apply {
                checkDurationInSeconds(value)
                this.durationInSeconds = value
            }

            fun setIsMuted(value: Boolean?): Builder = apply {
                this.isMuted = value
            }

            fun setCampaignId(value: String?): Builder = apply {
                this.campaignId = value
            }

            fun setCreativeId(value: String?): Builder = apply {
                this.creativeId = value
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same class; the fields are then compared one by one with nullable
            // equality, so two nulls count as equal.
            if (javaClass != other?.javaClass) return false

            other as AdProperties

            if (title != other.title) return false
            if (durationInSeconds != other.durationInSeconds) return false
            if (isMuted != other.isMuted) return false
            if (campaignId != other.campaignId) return false
            if (creativeId != other.creativeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            // An Int hashes to its own value, so adding it directly matches
            // durationInSeconds.hashCode(); null contributes 0, like the other fields.
            result = 31 * result + (durationInSeconds ?: 0)
            result = 31 * result + (isMuted?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (creativeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdProperties(title=$title, durationInSeconds=$durationInSeconds, isMuted=$isMuted, campaignId=$campaignId, creativeId=$creativeId)"
        }
    }
}
