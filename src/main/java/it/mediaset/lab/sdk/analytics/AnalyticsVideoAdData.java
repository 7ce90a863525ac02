/*
 * Concrete video ad data built with a fluent Builder. Each setter stores one value in the shared
 * base fields and returns the same builder. The constructor hands that builder to AnalyticsAdData,
 * which turns the ad code list into a single adCode.
 */
package it.mediaset.lab.sdk.analytics;

import java.util.ArrayList;

public class AnalyticsVideoAdData extends AnalyticsAdData {
    /**
     * Does not copy the builder; lists passed to it stay shared by reference.
     */
    public AnalyticsVideoAdData(Builder builder) {
        super(builder);
    }

    /**
     * Setters are final and return this rather than T, so chains stay on this Builder type;
     * nothing is validated, and each call overwrites the previous value.
     */
    public static class Builder extends AnalyticsAdData.Builder<Builder> {
        public final Builder setAdClickUrl(String adClickUrl) {
            this.adClickUrl = adClickUrl;
            return this;
        }

        public final Builder setAdLabel(String adLabel) {
            this.adLabel = adLabel;
            return this;
        }

        public final Builder setAdSequence(Integer adSequence) {
            this.adSequence = adSequence;
            return this;
        }

        public final Builder setAdSequenceTotal(Integer adSequenceTotal) {
            this.adSequenceTotal = adSequenceTotal;
            return this;
        }

        public final Builder setAdResource(String adResource) {
            this.adResource = adResource;
            return this;
        }

        public final Builder setAdvertiserId(String advertiserId) {
            this.advertiserId = advertiserId;
            return this;
        }

        /**
         * Requires an ArrayList though the field is a plain List; the list is kept, not copied.
         */
        public final Builder setTags(ArrayList tags) {
            this.tags = tags;
            return this;
        }

        public final Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public final Builder setCreativeApi(String creativeApi) {
            this.creativeApi = creativeApi;
            return this;
        }

        public final Builder setCreativeDuration(Integer creativeDuration) {
            this.creativeDuration = creativeDuration;
            return this;
        }

        /**
         * Playhead and duration are stored as given, with no range check against each other.
         */
        public final Builder setCreativePlayhead(Integer creativePlayhead) {
            this.creativePlayhead = creativePlayhead;
            return this;
        }

        public final Builder setInstanceCurrentIndex(Integer instanceCurrentIndex) {
            this.instanceCurrentIndex = instanceCurrentIndex;
            return this;
        }

        public final Builder setInstanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }

        public final Builder setInstancesCount(Integer instancesCount) {
            this.instancesCount = instancesCount;
            return this;
        }

        public final Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public final Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public final Builder setSlotIndex(Integer slotIndex) {
            this.slotIndex = slotIndex;
            return this;
        }

        public final Builder setSlotPositionClass(String slotPositionClass) {
            this.slotPositionClass = slotPositionClass;
            return this;
        }

        public final Builder setTotalSlotCount(Integer totalSlotCount) {
            this.totalSlotCount = totalSlotCount;
            return this;
        }

        public final Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * Stores every candidate; construction later keeps only the first one shaped like an ad
         * code, so order matters.
         */
        public final Builder setAdCodes(ArrayList adCodes) {
            this.adCodes = adCodes;
            return this;
        }

        public final Builder setCreativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        /**
         * Stored unchanged; nothing here ties its size to slotCount.
         */
        public final Builder setCuePoints(ArrayList cuePoints) {
            this.cuePoints = cuePoints;
            return this;
        }

        /**
         * Like every setter, null is accepted and leaves the field unset.
         */
        public final Builder setSlotCount(Integer slotCount) {
            this.slotCount = slotCount;
            return this;
        }
    }
}
