/*
 * Calls NotificationReceiver.onReceive directly with intents carrying an action and a
 * notification_local_id extra, while one notification with id 7 is already posted. Robolectric's
 * shadows of the NotificationManager and the Application then show whether that notification was
 * cancelled and which activity was started.
 */
package com.veldevik.tgcom.net.firebase.gcm

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.db.StringSetPreference
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push notification's action buttons (close, read later, share) as the receiver handles them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * shadowOf(manager).size() counts the notifications still active, so 1 means id 7 is still
     * posted and 0 means it was cancelled.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)

    @Before
    fun postNotification() {
        // The channel is created before the notification is posted under "push". Id 7 is the id
        // the tests' intents name.
        manager.createNotificationChannel(NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(7, NotificationCompat.Builder(context, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build())
    }

    /**
     * Every intent gets the action and the id extra; the optional block then adds what a given
     * action reads, such as a service id or a data URI.
     */
    private fun receive(action: String, id: Int, build: Intent.() -> Unit = {}) =
        NotificationReceiver().onReceive(context, Intent(action).putExtra("notification_local_id", id).apply(build))

    @Test
    fun readLaterStoresTheServiceIdAndDismisses() = runBlocking {
        receive("readLater", 7) { putExtra("service_id", "art-42") }
        // The receiver stores the id without blocking the caller, so the preference is polled
        // every 20 ms until it is non-null. withTimeout fails the test after 5 s.
        val stored = withTimeout(5_000) {
            var ids = StringSetPreference(context, "serviceIDs").get()
            while (ids == null) { delay(20); ids = StringSetPreference(context, "serviceIDs").get() }
            ids
        }
        assertEquals(setOf("art-42"), stored)
        // Handling the action also dismissed notification 7.
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun shareSendsTheLinkThroughAChooser() {
        receive("share", 7) { data = Uri.parse("https://news.example/a/1") }
        // The started activity is a chooser; the send intent it offers is carried as its
        // EXTRA_INTENT.
        val chooser = shadowOf(context as Application).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://news.example/a/1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun withoutANotificationIdNothingIsDone() {
        // With -1 neither action does anything: notification 7 stays posted and no activity is
        // started.
        receive("close", -1)
        receive("share", -1) { data = Uri.parse("https://news.example/a/1") }
        assertEquals(1, shadowOf(manager).size())
        assertNull(shadowOf(context as Application).nextStartedActivity)
    }
}
