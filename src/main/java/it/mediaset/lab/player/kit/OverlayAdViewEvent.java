package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.player.kit.internal.OverlayAdType;

/**
 * Represents an event coming from an overlay ad view.
 */
@AutoValue
abstract class OverlayAdViewEvent {

    /**
     * Represents the possible kind of actions that can be performed.
     */
    public enum Kind {
        /**
         * The ad was closed
         */
        CLOSE,
        /**
         * The ad was clicked
         */
        AD_CLICK
    }

    /**
     * Type of the ad that raised the event.
     */
    public abstract OverlayAdType adType();

    public abstract Kind kind();

    /**
     * Taken from the ad state's text.
     */
    public abstract String adId();

    public OverlayAdViewEvent() {
    }
}
