/*
 * Handles the close and read-later buttons of a push notification. Each action dismisses the
 * notification whose id travels in the N_ID extra, falling back to 1 when the extra is missing.
 * Read-later also hands the full push payload to a background job, but only when the payload holds
 * a ddg_url.
 */
package it.obvara.tgcom.service.gcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import it.mediaset.rtisdk.RTISdk;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent == null)
            return;

        // The action strings match those set on the broadcast intents built in PushNotification,
        // compared ignoring case; any other action does nothing.
        if(intent.getAction().equalsIgnoreCase("close")){
            NotificationManager notificationManager = (NotificationManager) RTISdk.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(intent.getIntExtra("N_ID", 1));

        }else if(intent.getAction().equalsIgnoreCase("readLater")){

            // Without a non-empty ddg_url there is nothing to save, so the notification is only
            // dismissed.
            if(intent.getExtras()!=null && !TextUtils.isEmpty(intent.getExtras().getString("ddg_url"))){
                ReadLaterJIService.enqueueWork(context, intent);
            }
            NotificationManager notificationManager = (NotificationManager) RTISdk.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(intent.getIntExtra("N_ID", 1));

        }
    }
}
