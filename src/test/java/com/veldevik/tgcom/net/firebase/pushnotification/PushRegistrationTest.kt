/*
 * Resolves RTIPushNotificationHelper and the "pushToken" preference from the app's Kodein
 * container, while the ServedApp rule supplies the servers. registerToken and unregisterToken
 * report through a callback, which answer turns into a return value by idling the main looper.
 * After each call, the server's authorization list for the app id and the stored token are
 * checked.
 */
package com.veldevik.tgcom.net.firebase.pushnotification

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.appContainer
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.idleMainUntil
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import java.util.concurrent.atomic.AtomicReference

/**
 * Push registration as the app runs it: RTIPushNotificationHelper from the app's container registers
 * and unregisters the FCM token at the stand-in MDG service named by the remote "pushNotification".
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PushRegistrationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The rule sets up the servers around each test, which is why servers is read through a getter
     * rather than kept in a field.
     */
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    /** Runs [call] and waits for the result it hands its callback, running the main looper meanwhile. */
    private fun <T : Any> answer(call: ((T) -> Unit) -> Unit): T {
        // An AtomicReference, because the callback may run on another thread than the one waiting
        // here.
        val result = AtomicReference<T?>()
        call { result.set(it) }
        // Runs the main looper until the callback has stored a result, so answers posted to the
        // main thread can arrive.
        idleMainUntil { result.get() != null }
        // A null result after the wait fails the test instead of returning nothing.
        return result.get() ?: error("no answer within 30 s")
    }

    /** The stored token once it is [expected] (the helper stores it after answering), else the last read. */
    private fun stored(preference: StringPreference, expected: String?): String? {
        // Polls every 20 ms for up to 5 s. If the expected value never appears, it returns the
        // last value read, so the assertion shows what was actually stored.
        val end = System.currentTimeMillis() + 5_000
        // get is a suspend function, so each read is wrapped in runBlocking.
        var value = runBlocking { preference.get() }
        while (value != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            value = runBlocking { preference.get() }
        }
        return value
    }

    /** The tokens the stand-in holds for the app id. */
    private fun registrations(appId: String) = OkHttpClient().newCall(
        Request.Builder().url("${servers.baseUrl()}/MDG/mdg/main/authorization/list?appid=$appId").build()
    ).execute().use { response ->
        JsonParser.parseString(response.body!!.string()).asJsonArray.map { it.asJsonObject }
    }

    @Test
    fun addRegistersTheTokenAndDelRemovesIt() {
        val di = appContainer(app)
        val helper = di.direct.instance<RTIPushNotificationHelper>()
        val pushToken = di.direct.instance<StringPreference>(tag = "pushToken")

        // registerToken is a suspend call that takes the callback; true is the helper's success
        // answer.
        assertTrue(answer { done -> runBlocking { helper.registerToken("fcm-token-1", "uid-anna", done) } })
        // single() also fails if the token was registered twice or not at all.
        val registered = registrations("newsapp-android").single()
        assertEquals("fcm-token-1", registered.get("token").asString)
        assertEquals("uid-anna", registered.get("uid").asString)
        // Read through stored because the preference is written after the callback answers.
        assertEquals("fcm-token-1", stored(pushToken, "fcm-token-1"))

        assertTrue(answer { done -> runBlocking { helper.unregisterToken("fcm-token-1", "uid-anna", done) } })
        assertTrue(registrations("newsapp-android").isEmpty())
        // Unregistering clears the stored token as well as the server entry.
        assertNull(stored(pushToken, null))
    }
}
