/*
 * Holds an immutable snapshot of one ad's analytics fields, filled from a builder whose public
 * fields callers set first. The constructor copies every builder field but one: it reduces the
 * list of candidate ad codes to a single adCode. That adCode is the first candidate that fits a
 * fixed 14-character shape, or null. toString prints only part of the fields.
 */
package it.mediaset.lab.sdk.analytics;

import app.color.ValueHelpers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Abstract, so instances come only through subclasses such as AnalyticsVideoAdData.
 */
public abstract class AnalyticsAdData {
    /**
     * Derived, not copied: null when no candidate code fits the pattern.
     */
    public final String adCode;
    public final String adClickUrl;
    public final String adLabel;
    public final Integer adSequence;
    public final Integer adSequenceTotal;
    public final String adResource;
    public final String advertiserId;
    public final String campaignId;
    public final String creativeApi;
    public final Integer creativeDuration;
    public final Integer creativePlayhead;
    public final Integer instanceCurrentIndex;
    public final String instanceId;
    public final Integer instancesCount;
    public final String placementId;
    public final String slotId;
    public final Integer slotIndex;
    public final String slotPositionClass;
    public final Integer totalSlotCount;
    public final String transactionId;
    public final List tags;
    public final String creativeId;
    public final List cuePoints;
    public final Integer slotCount;

    /**
     * Source-retention marker only; it leaves nothing in the class files and checks nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdPosition {
    }

    /**
     * Lists and other references are stored as given, so later edits to the builder's lists show
     * through in this object.
     */
    public AnalyticsAdData(final AnalyticsVideoAdData.Builder builder) {
        this.slotPositionClass = builder.slotPositionClass;
        this.slotId = builder.slotId;
        this.slotIndex = builder.slotIndex;
        this.instanceId = builder.instanceId;
        this.creativePlayhead = builder.creativePlayhead;
        this.creativeDuration = builder.creativeDuration;
        this.totalSlotCount = builder.totalSlotCount;
        this.instancesCount = builder.instancesCount;
        this.instanceCurrentIndex = builder.instanceCurrentIndex;
        this.creativeApi = builder.creativeApi;
        List adCodes = builder.adCodes;
        // Keep the first entry shaped like a 14-character ad code.
        String match = null;
        // A null or empty list leaves adCode null.
        if (adCodes != null && !adCodes.isEmpty()) {
            Iterator iterator = adCodes.iterator();
            while (iterator.hasNext()) {
                // Every element must be a non-null String, or the cast or the length call throws.
                String code = (String) iterator.next();
                // The length test rejects most strings before any Pattern is compiled. The shape
                // is six letters, seven letters or digits, then one letter: ABCDEF1234567G
                // matches, while ABCDE11234567G fails because its sixth character is a digit.
                if (code.length() == 14 && Pattern.compile("^[A-Za-z]{6}[A-Za-z0-9]{7}[A-Za-z]$").matcher(code).matches()) {
                    match = code;
                    // The first match wins; later valid codes are dropped.
                    break;
                }
            }
        }
        this.adCode = match;
        this.adLabel = builder.adLabel;
        this.tags = builder.tags;
        this.adSequence = builder.adSequence;
        this.adSequenceTotal = builder.adSequenceTotal;
        this.advertiserId = builder.advertiserId;
        this.transactionId = builder.transactionId;
        this.campaignId = builder.campaignId;
        this.placementId = builder.placementId;
        this.adClickUrl = builder.adClickUrl;
        this.adResource = builder.adResource;
        this.creativeId = builder.creativeId;
        this.cuePoints = builder.cuePoints;
        this.slotCount = builder.slotCount;
    }

    @Override
    public final String toString() {
        // Leaves out adCode, adLabel, tags, the sequence fields, creativeId, cuePoints and
        // slotCount, and always prints slotPlayhead=null. Numbers are unquoted and strings quoted,
        // so a null string prints as 'null'.
        StringBuilder sb = new StringBuilder("AnalyticsAdData{slotId='");
        sb.append(this.slotId);
        sb.append("', slotIndex='");
        sb.append(this.slotIndex);
        sb.append("', slotPositionClass='");
        sb.append(this.slotPositionClass);
        sb.append("', slotPlayhead=null, instanceId='");
        sb.append(this.instanceId);
        sb.append("', creativePlayhead=");
        sb.append(this.creativePlayhead);
        sb.append(", creativeDuration=");
        sb.append(this.creativeDuration);
        sb.append(", totalSlotCount=");
        sb.append(this.totalSlotCount);
        sb.append(", instancesCount=");
        sb.append(this.instancesCount);
        sb.append(", instanceCurrentIndex=");
        sb.append(this.instanceCurrentIndex);
        sb.append(", creativeApi='");
        sb.append(this.creativeApi);
        sb.append("', advertiserId='");
        sb.append(this.advertiserId);
        sb.append("', transactionId='");
        sb.append(this.transactionId);
        sb.append("', campaignId='");
        sb.append(this.campaignId);
        sb.append("', placementId='");
        sb.append(this.placementId);
        sb.append("', adClickUrl='");
        sb.append(this.adClickUrl);
        sb.append("', adResource='");
        return ValueHelpers.appendTwoStrings(sb, this.adResource, "'}");
    }

    /**
     * Self-typed so subclass builders can name themselves as T; every field is public, starts null
     * and is read directly by the AnalyticsAdData constructor.
     */
    public static abstract class Builder<T extends Builder<T>> {
        public String slotPositionClass = null;
        public String slotId = null;
        public Integer slotIndex = null;
        public String instanceId = null;
        public Integer creativePlayhead = null;
        public Integer creativeDuration = null;
        public Integer totalSlotCount = null;
        public Integer instancesCount = null;
        public Integer instanceCurrentIndex = null;
        public String creativeApi = null;
        /**
         * Candidates only; the constructor keeps at most one of them.
         */
        public List adCodes = null;
        public String adLabel = null;
        public List tags = null;
        public Integer adSequence = null;
        public Integer adSequenceTotal = null;
        public String advertiserId = null;
        public String transactionId = null;
        public String campaignId = null;
        public String placementId = null;
        public String adClickUrl = null;
        public String adResource = null;
        /** The creative's id. */
        public String creativeId = null;
        /** The time positions (seconds) of the break slots. */
        public List cuePoints = null;
        /** How many break slots (cue points) the content has. */
        public Integer slotCount = null;
    }
}
