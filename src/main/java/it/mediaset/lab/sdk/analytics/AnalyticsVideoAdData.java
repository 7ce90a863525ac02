package it.mediaset.lab.sdk.analytics;

import java.util.ArrayList;

/**
 * Video ad data built from a Builder, with the same field rules as the base class.
 */
public class AnalyticsVideoAdData extends AnalyticsAdData {
    public AnalyticsVideoAdData(Builder builder) {
        super(builder);
    }

    /**
     * Fluent setters; each returns this and overwrites any earlier value.
     */
    public static class Builder extends AnalyticsAdData.Builder<Builder> {
        public final Builder setAdClickUrl(String str) {
            this.adClickUrl = str;
            return this;
        }

        public final Builder setAdLabel(String str) {
            this.adLabel = str;
            return this;
        }

        public final Builder setAdSequence(Integer num) {
            this.adSequence = num;
            return this;
        }

        public final Builder setAdSequenceTotal(Integer num) {
            this.adSequenceTotal = num;
            return this;
        }

        public final Builder setAdResource(String str) {
            this.adResource = str;
            return this;
        }

        public final Builder setAdvertiserId(String str) {
            this.advertiserId = str;
            return this;
        }

        /**
         * The list is stored as given, so later changes to it show through.
         */
        public final Builder setTags(ArrayList arrayList) {
            this.tags = arrayList;
            return this;
        }

        public final Builder setCampaignId(String str) {
            this.campaignId = str;
            return this;
        }

        public final Builder setCreativeApi(String str) {
            this.creativeApi = str;
            return this;
        }

        public final Builder setCreativeDuration(Integer num) {
            this.creativeDuration = num;
            return this;
        }

        public final Builder setCreativePlayhead(Integer num) {
            this.creativePlayhead = num;
            return this;
        }

        public final Builder setInstanceCurrentIndex(Integer num) {
            this.instanceCurrentIndex = num;
            return this;
        }

        public final Builder setInstanceId(String str) {
            this.instanceId = str;
            return this;
        }

        public final Builder setInstancesCount(Integer num) {
            this.instancesCount = num;
            return this;
        }

        public final Builder setPlacementId(String str) {
            this.placementId = str;
            return this;
        }

        public final Builder setSlotId(String str) {
            this.slotId = str;
            return this;
        }

        public final Builder setSlotIndex(Integer num) {
            this.slotIndex = num;
            return this;
        }

        public final Builder setSlotPositionClass(String str) {
            this.slotPositionClass = str;
            return this;
        }

        public final Builder setTotalSlotCount(Integer num) {
            this.totalSlotCount = num;
            return this;
        }

        public final Builder setTransactionId(String str) {
            this.transactionId = str;
            return this;
        }

        /**
         * Candidate codes; only the first that matches the ad-code pattern is kept when built.
         */
        public final Builder setAdCodes(ArrayList arrayList) {
            this.adCodes = arrayList;
            return this;
        }

        public final Builder setCreativeId(String str) {
            this.creativeId = str;
            return this;
        }

        public final Builder setCuePoints(ArrayList arrayList) {
            this.cuePoints = arrayList;
            return this;
        }

        public final Builder setSlotCount(Integer num) {
            this.slotCount = num;
            return this;
        }
    }
}
