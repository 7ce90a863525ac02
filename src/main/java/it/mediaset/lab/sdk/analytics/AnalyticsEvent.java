/*
 * Defines the abstract read side of an analytics event, with getters that subclasses supply and
 * source-only markers for its string values. isAdEvent is the one concrete method: it classifies
 * an event by its type string alone.
 */
package it.mediaset.lab.sdk.analytics;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Also implements AnalyticsHit, so the hit type, title and data methods come from subclasses too.
 */
public abstract class AnalyticsEvent implements AnalyticsHit {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayRequestChangeReasons {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Reasons {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewModes {
    }

    public abstract String getAppVersion();

    public abstract String getBehavior();

    public abstract AnalyticsContentData getContent();

    public abstract Activity getCurrentActivity();

    public abstract String getDeviceName();

    public abstract AnalyticsError getError();

    public abstract String getPlayReason();

    public abstract String getPlayRequestUID();

    public abstract String getReason();

    public abstract AnalyticsReferer getReferer();

    public abstract String getSiteSection();

    public abstract String getType();

    public abstract String getViewMode();

    public abstract Double getVolume();

    public final boolean isAdEvent() {
        String type = getType();
        // Switching on a null String would throw NullPointerException, so a missing type counts as
        // not an ad event.
        if (type == null) {
            return false;
        }
        // Exact, case-sensitive match against these sixteen names: adClick gives true, while
        // AdClick or play gives false.
        switch (type) {
            case "adBufferEnd":
            case "adBufferStart":
            case "adCallEnd":
            case "adCallStart":
            case "adClick":
            case "adError":
            case "adFirstQuartile":
            case "adImpressionEnd":
            case "adImpressionStart":
            case "adMidpoint":
            case "adPause":
            case "adResume":
            case "adSkipped":
            case "adSlotEnd":
            case "adSlotStart":
            case "adThirdQuartile":
                return true;
            default:
                return false;
        }
    }

    /**
     * Empty self-typed base for subclass builders.
     */
    public static abstract class Builder<T extends Builder<T>> {
    }
}
