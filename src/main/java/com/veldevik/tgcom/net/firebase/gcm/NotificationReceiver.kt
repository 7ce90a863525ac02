/*
 * Handles taps on notification actions. It reads a local notification id from the intent and
 * compares the intent's action without regard to case. It can dismiss the notification, record a
 * service id for later reading and then dismiss, or open a share chooser with the intent's data
 * URI and then dismiss.
 */
package com.veldevik.tgcom.net.firebase.gcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.veldevik.tgcom.db.StringSetPreference
import com.veldevik.tgcom.db.StringSetPreferenceSync

class NotificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.apply {
            val notificationLocalId: Int = getIntExtra("notification_local_id",-1)
            val action = getAction()
            val data = getData()
            // A missing or negative id ends onReceive here, because apply is inline and this
            // return leaves the whole method, so no action runs.
            val safeNotificationId = if (notificationLocalId > -1) notificationLocalId else return
            when {
                "close".equals(action, true)-> {
                    NotificationManagerCompat.from(context).also {
                        it.cancel(safeNotificationId)
                    }
                }

                "readLater".equals(action, true)-> {
                    // The service id is added to the "serviceIDs" string set only when it is
                    // present, but the notification is cancelled either way.
                    if ((getExtras() != null) && hasExtra("service_id")) {
                        getStringExtra("service_id")?.let { serviceId ->
                            StringSetPreference(context, "serviceIDs").also {
                                StringSetPreferenceSync(it).add(serviceId)
                            }
                        }
                    }
                    NotificationManagerCompat.from(context).also {
                        it.cancel(safeNotificationId)
                    }
                }

                "share".equals(action, true)-> {
                    // Without a data URI nothing is shared and the notification stays shown.
                    data?.apply {
                        val sendIntent: Intent = Intent().apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            setAction(Intent.ACTION_SEND)
                            setType("text/plain")
                            putExtra(Intent.EXTRA_TEXT, data.toString())
                        }
                        // NEW_TASK is set on the chooser as well, because a receiver's context is
                        // not an Activity.
                        context.startActivity(Intent.createChooser(sendIntent, "choose one").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        NotificationManagerCompat.from(context).also {
                            it.cancel(safeNotificationId)
                        }
                    }
                }
            }
        }
    }
}
