package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.ISlot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ad Manager Event
 */
@AutoValue
public abstract class AdManagerEvent {

    /**
     * Event type
     * @return {@link Event}
     */
    public abstract String type();

    /**
     * Advertising data
     * @return The associated advertising data
     */
    public abstract AnalyticsVideoAdData adData();

    /**
     * Error information
     * @return Error description and code
     */
    public abstract AdManagerErrorException error();

    /**
     * Indicates whether the event belongs to the last preroll instance
     * @return {@code true} if it does
     */
    public abstract boolean isLastPrerollsInstance();

    /**
     * Source-only marker used to tag event type strings; it leaves no trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    /**
     * Carries a code string alongside the message so handlers can branch without parsing text.
     */
    public static class AdManagerErrorException extends Exception {

        public final String code;

        public AdManagerErrorException(String code, String detailMessage) {
            super(detailMessage);
            this.code = code;

        }
    }

    /**
     * A FreeWheel slot with the ad instance playing in it.
     */
    @AutoValue
    abstract static class AdSlotInfo {

        @Nullable
        abstract ISlot slot();

        @Nullable
        abstract AdInstance adInstance();
    }
}
