/*
 * Static helpers that each wrap one platform call. They create or look up notification channels
 * and set their description, badge, vibration and light options. They also seek a MediaPlayer in
 * one of two modes, request a PixelCopy of a Window, and walk a file tree one level deep. The
 * lookups e and v read the channel IDs that w and d create, so they return null until those
 * channels are registered with the NotificationManager.
 */
package com.zalbenix.decoder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.Window;

import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class a_2 {
    public static void A(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void B(NotificationChannel channel) {
        channel.setDescription("rti_radio_notification_channel");
    }

    public static void C(NotificationChannel channel) {
        channel.setDescription("MediaSession and MediaPlayer");
    }

    public static void D(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static NotificationChannel d() {
        // A low-importance channel posts without sound.
        return new NotificationChannel("it.mediaset.uikit.media", "MediaSession", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel e(NotificationManager manager) {
        return manager.getNotificationChannel("rti_radio_channel");
    }

    public static NotificationChannel f(String channelId) {
        // High importance, unlike the low-importance channels built here.
        return new NotificationChannel(channelId, "Notifiche", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void n(NotificationChannel channel) {
        channel.setDescription("Notifiche tgcom");
    }

    public static void p(MediaPlayer player, long position) {
        // An exact frame that may not be a sync frame.
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }

    public static void r(Window window, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        // A null source rectangle copies the whole window into the bitmap, and the listener is
        // called on the given handler's thread.
        PixelCopy.request(window, null, bitmap, listener, handler);
    }

    // walks the start path and its direct entries only (max depth 1)
    public static void s(Path start, Set visitOptions, FileVisitor visitor) {
        try {
            // With a depth of 1, subdirectories are visited as entries but not entered; any
            // exception, checked IOException included, leaves through rethrow$ unwrapped.
            Files.walkFileTree(start, visitOptions, 1, visitor);
        } catch (Throwable thrown) {
            // The throw only satisfies the compiler, since rethrow$ throws before it returns.
            throw rethrow$(thrown);
        }
    }

    public static NotificationChannel v(NotificationManager manager) {
        return manager.getNotificationChannel("it.mediaset.uikit.media");
    }

    public static NotificationChannel w(String channelName) {
        // Uses the same channel ID that e looks up; the caller supplies only the display name.
        return new NotificationChannel("rti_radio_channel", channelName, NotificationManager.IMPORTANCE_LOW);
    }

    public static void x(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void y(MediaPlayer player, long position) {
        // Lands on the nearest sync frame.
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    public static void z(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    // rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
