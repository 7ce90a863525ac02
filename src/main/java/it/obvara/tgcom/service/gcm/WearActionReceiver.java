/*
 * Handles a wearable action broadcast in one pass: it may launch SplashActivity, then it cancels
 * the notification.
 */
package it.obvara.tgcom.service.gcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.obvara.tgcom.activity.SplashActivity;

/**
 * The two buttons PushNotification adds for wearables: "WearAction" 1 opens the app, 2 closes the
 * notification. Either way the notification "NotificationId" is dismissed.
 */
public class WearActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        // A missing extra reads as 0, so 2 or any other value only dismisses.
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
        if (intent.getIntExtra("WearAction", 0) == 1) {
            Intent open = new Intent(context, SplashActivity.class);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a "NotificationId" extra this cancels id 0.
        notificationManager.cancel(intent.getIntExtra("NotificationId", 0));
    }
}
