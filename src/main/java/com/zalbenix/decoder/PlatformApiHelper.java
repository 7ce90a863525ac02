/*
 * Static pass-throughs that give inherited statics of a_2 readable names: each method hands its
 * argument straight to one of them and returns whatever it returns, adding no checks of its own.
 */
package com.zalbenix.decoder;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The platform wrappers of {@link a_2} under the names the player service calls them by.
 */
public abstract class PlatformApiHelper extends a_2 {
    /** The radio notification channel, or null when it was not created yet. */
    public static NotificationChannel getRadioChannel(NotificationManager manager) {
        return e(manager);
    }

    /** A new low-importance radio notification channel with the given name. */
    public static NotificationChannel createRadioChannel(String channelName) {
        return w(channelName);
    }

    public static void setRadioChannelDescription(NotificationChannel channel) {
        B(channel);
    }
}
