/*
 * Drives the settings screen's push switch end to end under Robolectric. The ServedApp rule gives
 * the app and its servers, start() sets a device id and a cached messaging token, and
 * registrations() reads over HTTP which tokens the MDG service holds. The test registers the
 * token, adds SettingsFragment to a ContainerActivity and clicks the switch twice, waiting after
 * each click until the server's list and the switch's enabled state settle. start() runs before
 * any activity exists, so Firebase is initialized and the token is already stored when the app
 * asks for it.
 */
package com.veldevik.tgcom.ui.settings

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import it.obvara.tgcom.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.URL

/** An activity with MainActivity's container, which the settings screen finds through closestDI. */
class ContainerActivity : AppCompatActivity(), DIAware {
    override val di by lazy { activityContainer(this) }
}

/**
 * The settings screen (job 11) as the app shows it: SettingsFragment with its push switch, which
 * removes the device's messaging token from the stand-in MDG service when turned off and registers it
 * again when turned on.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SettingsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers
    private lateinit var sessions: Service

    @Before
    fun start() {
        // What the device gives: its Android id, and the messaging token that Play services answer,
        // which FirebaseMessaging keeps in its store before handing it to the app's onNewToken.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Firebase sessions bind their lifecycle service, as Android binds it (Robolectric hands them no
        // binder, and their messages to it then fail on a Firebase thread after the test)
        val type = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        sessions = Robolectric.buildService(type).create().get()
        // From here on, a bindService to that component connects with the binder the created
        // service returned, which is why this is set up before FirebaseApp is initialized.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), sessions.onBind(Intent()))
        FirebaseApp.initializeApp(app)
        // getStore is not public, hence reflection; the null receiver works because the method is
        // static.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)
        // saveToken needs this sender id, read from Metadata's default for the initialized app;
        // FirebaseApp.getInstance would throw had initializeApp not run.
        val sender = Class.forName("com.google.firebase.messaging.Metadata")
            .getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java).apply { isAccessible = true }.invoke(null, FirebaseApp.getInstance())
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", sender, "fcm-token-1", version)
    }

    /** The tokens the stand-in MDG service holds for the app. */
    private fun registrations() = JsonParser.parseString(URL("${servers.baseUrl()}/MDG/mdg/main/authorization/list?appid=newsapp-android")
        .readText()).asJsonArray.map { it.asJsonObject.get("token").asString }

    @Test
    fun theSwitchUnregistersTheTokenAndRegistersItAgain() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // at its start the app registers the device's token (MainViewModel.refreshPushToken)
        runBlocking { activity.di.direct.instance<RTIPushNotificationHelper>().registerToken("fcm-token-1", "device-1") {} }
        // The test waits until the list shows the token before the switch reads its state.
        idleMainUntil { registrations().isNotEmpty() }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        assertEquals("Notifiche push", activity.findViewById<TextView>(R.id.label).text.toString())
        val toggle = activity.findViewById<CompoundButton>(R.id.toggle)
        // push is on until the user turns it off; the switch shows it, then listens
        assertTrue(idleMainUntil { toggle.isChecked })

        toggle.performClick()
        // Also waiting for isEnabled keeps the checks below from running while the switch is still
        // disabled.
        idleMainUntil { registrations().isEmpty() && toggle.isEnabled }
        assertEquals(emptyList<String>(), registrations())
        assertFalse(toggle.isChecked)

        toggle.performClick()
        // Turning the switch on again registers the same stored token, so exactly one entry,
        // fcm-token-1, is expected rather than a new token.
        idleMainUntil { registrations().isNotEmpty() && toggle.isEnabled }
        assertEquals(listOf("fcm-token-1"), registrations())
        assertTrue(toggle.isChecked)
    }
}
