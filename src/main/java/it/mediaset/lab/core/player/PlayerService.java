/*
 * Runs a foreground service with a low-priority notification, getting or creating its channel
 * through PlatformApiHelper on Android O and later. onCreate builds three PendingIntents,
 * playPause, stop and close, that send action intents back to this service. It wires them to the
 * pause and stop buttons and to the notification's delete action, then enters the foreground and
 * stops itself. onStartCommand reads the action, and an intent without one may carry a
 * PlayerServiceInfo under service_info.
 */
package it.mediaset.lab.core.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalbenix.decoder.PlatformApiHelper;

import it.obvara.tgcom.R;

public class PlayerService extends Service {
    public PendingIntent playPausePendingIntent;
    public PlayerServiceInfo serviceInfo;
    public NotificationCompat.Builder notificationBuilder;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26; below that NotificationCompat ignores the
        // builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String name = getString(R.string.app_name);
            final NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = PlatformApiHelper.getRadioChannel(manager);
                if (channel == null) {
                    channel = PlatformApiHelper.createRadioChannel(name);
                    PlatformApiHelper.setRadioChannelDescription(channel);
                    manager.createNotificationChannel(channel);
                }
            }
        }
        Intent intent = new Intent(this, PlayerService.class);
        intent.setAction("playPause");
        // All three use request code 0 but differ by action, so PendingIntent keeps them apart;
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        playPausePendingIntent =
                PendingIntent.getService(
                        this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        intent = new Intent(this, PlayerService.class);
        intent.setAction("stop");
        PendingIntent stopPendingIntent =
                PendingIntent.getService(
                        this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        intent = new Intent(this, PlayerService.class);
        intent.setAction("close");
        // CANCEL_CURRENT replaces any earlier close intent instead of updating it, so holders of
        // the old one can no longer fire it.
        PendingIntent closePendingIntent =
                PendingIntent.getService(
                        this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Swiping the notification away fires the close intent, and setOnlyAlertOnce keeps later
        // updates from alerting again.
        notificationBuilder =
                new NotificationCompat.Builder(this, "rti_radio_channel")
                        .setContentTitle("title")
                        .setContentText("description")
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(false)
                        .setSmallIcon(R.drawable.ic_mediaset_rti_monocolor_logo)
                        .setDeleteIntent(closePendingIntent)
                        .addAction(R.drawable.ic_pause, "PAUSE", playPausePendingIntent)
                        .addAction(R.drawable.ic_stop, "STOP", stopPendingIntent);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        // Posts the notification under id 777 and promotes the service to the foreground; a later
        // notify with that id would update the same notification.
        startForeground(777, notificationBuilder.build());
        try {
            throw new IllegalStateException("Must initialize RadioCorePlayer by calling with(...)");
        } catch (IllegalStateException e) {
            stopSelf();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final String action = intent.getAction();
        if (action != null) {
            // no RadioCorePlayer instance is available to handle these actions
            switch (action) {
                case "playPause":
                    throw null;
                case "stop":
                    throw null;
                case "close":
                    throw null;
                default:
                    break;
            }
        } else {
            // The first info stored wins, and later start intents without an action do not replace
            // it.
            if (serviceInfo == null) {
                serviceInfo = (PlayerServiceInfo) intent.getSerializableExtra("service_info");
            }
        }
        // The base Service result is START_STICKY unless compatibility mode applies.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service is used through start intents only.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // no RadioCorePlayer instance is available to release
    }
}
