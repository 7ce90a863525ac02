/*
 * Immutable snapshot of an ad's playback state, assembled through the nested Builder. Callers
 * chain setters on a Builder, then call build, which copies the Builder's current values into a
 * new instance through the private constructor. Numeric values are boxed Integers, so a value
 * never set reads back as null rather than zero.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsVideoAdData {

    /**
     * Allowed values for the slot position class, as enumerated in the AdPosition annotation
     * below.
     */
    public static final String POSITION_CLASS_PREROLL = "preroll";
    public static final String POSITION_CLASS_MIDROLL = "midroll";
    public static final String POSITION_CLASS_POSTROLL = "postroll";

    private final String slotId;
    private final String slotPositionClass;
    private final String instanceId;
    private final Integer slotPlayhead;
    private final Integer creativePlayhead;
    private final Integer creativeDuration;
    private final Integer totalSlotCount;
    private final Integer instancesCount;
    private final Integer instanceCurrentIndex;
    private final String creativeApi;

    /**
     * Source-only lint annotation limited to the three position constants. It is not applied to
     * the builder's slotPositionClass parameter, so any string is accepted there.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            POSITION_CLASS_PREROLL,
            POSITION_CLASS_MIDROLL,
            POSITION_CLASS_POSTROLL
    })
    public @interface AdPosition {}

    /**
     * Copies each field from the builder at call time, so changing the builder afterwards leaves
     * this instance unchanged. A field added to the class needs its own line here or it stays
     * null.
     */
    private AnalyticsVideoAdData(Builder builder) {
        slotPositionClass = builder.slotPositionClass;
        slotId = builder.slotId;
        slotPlayhead = builder.slotPlayhead;
        instanceId = builder.instanceId;
        creativePlayhead = builder.creativePlayhead;
        creativeDuration = builder.creativeDuration;
        totalSlotCount = builder.totalSlotCount;
        instancesCount = builder.instancesCount;
        instanceCurrentIndex = builder.instanceCurrentIndex;
        creativeApi = builder.creativeApi;
    }

    public String slotId() { return slotId; }

    public String slotPositionClass() { return slotPositionClass; }

    public String instanceId() { return instanceId; }

    public Integer slotPlayhead() { return slotPlayhead; }

    public Integer creativePlayhead() { return creativePlayhead; }

    public Integer creativeDuration() { return creativeDuration; }

    public Integer totalSlotCount() { return totalSlotCount; }

    public Integer instancesCount() { return instancesCount; }

    public Integer instanceCurrentIndex() { return instanceCurrentIndex; }

    public String creativeApi() { return creativeApi; }

    /**
     * Mutable collector of ad values. Each setter overwrites the previous value and returns this
     * for chaining, so calling a setter twice keeps only the last value.
     */
    public static final class Builder {

        private String slotId;
        private String slotPositionClass;
        private String instanceId;
        private Integer slotPlayhead;
        private String creativeApi;
        private Integer creativePlayhead;
        private Integer creativeDuration;
        private Integer totalSlotCount;
        private Integer instancesCount;
        private Integer instanceCurrentIndex;

        public Builder slotId(String id) {
            slotId = id;
            return this;
        }

        public Builder slotPositionClass(String position) {
            slotPositionClass = position;
            return this;
        }

        /**
         * Null is accepted and means unset. A caller unboxing the getter result into an int would
         * then get a NullPointerException.
         */
        public Builder slotPlayhead(Integer playhead) {
            slotPlayhead = playhead;
            return this;
        }

        public Builder instanceId(String id) {
            this.instanceId = id;
            return this;
        }

        public Builder creativePlayhead(Integer playhead) {
            creativePlayhead = playhead;
            return this;
        }

        public Builder creativeDuration(Integer duration){
            creativeDuration = duration;
            return this;
        }

        public Builder totalSlotCount(Integer count){
            totalSlotCount = count;
            return this;
        }

        public Builder instancesCount(Integer count){
            instancesCount = count;
            return this;
        }

        public Builder instanceCurrentIndex(Integer index){
            instanceCurrentIndex = index;
            return this;
        }

        public Builder creativeApi(String creativeApi){
            this.creativeApi = creativeApi;
            return this;
        }

        /**
         * Can be called repeatedly, and each call yields a separate instance reflecting the
         * builder state at that moment. For example, build, then slotId("b"), then build again
         * gives two objects with different slot ids.
         */
        public AnalyticsVideoAdData build() {
            return new AnalyticsVideoAdData(this);
        }
    }
}
