/*
 * Checks the diagnostics report that MainViewModel.collectInfo puts on the clipboard. The login
 * kit is started first from the remote config's login kit settings, so the report has a user state
 * to name. The test then waits for a primary clip and compares its label and its first, user state
 * and last lines with values read from resources and the SDK.
 */
package com.veldevik.tgcom.ui.main

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.utils.RemoteConfigProvider
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.sdk.RTILabSDK
import it.obvara.tgcom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The diagnostics easter egg (job 26): what ManageEasterEggEvent starts, MainViewModel.collectInfo
 * from the app's container, copies the app's, user's and device's details to the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CollectInfoEasterEggTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    @Test
    fun collectInfoCopiesTheDiagnosticsReportToTheClipboard() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val viewModel = mainViewModel(app, servers.baseUrl())
        // as the splash leaves it: the login kit started, its account event (anonymous) out
        val loginConfig = RemoteConfigProvider.getInstance(app).loginKitConfig.value
        // awaitOnMain blocks until the kit's start completes, so collectInfo runs with the
        // anonymous account already known.
        awaitOnMain(RTILabSDK.getInstance().startKit(RTILabLoginKit::class.java, loginConfig.toKitConfig()).toSingleDefault(Unit))
        viewModel.collectInfo()
        // idleMainUntil's result doubles as the assertion and is false if no clip appeared while
        // it idled.
        assertTrue("nothing copied", idleMainUntil { clipboard.hasPrimaryClip() })

        val clip = clipboard.primaryClip!!
        assertEquals(app.getString(R.string.app_label), clip.description.label)
        val lines = clip.getItemAt(0).text.toString().lines()
        assertEquals("appName: ${app.getString(R.string.app_label)}", lines.first())
        assertTrue(lines.toString(), "userState: ANONYMOUS" in lines)
        // The device id is fetched from the SDK itself, so the expected last line needs no fixed
        // string.
        val deviceId = awaitOnMain(RTILabSDK.getDeviceId(app))
        assertEquals("deviceID: $deviceId", lines.last())
    }
}
