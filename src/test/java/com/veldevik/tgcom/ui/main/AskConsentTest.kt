package com.veldevik.tgcom.ui.main

import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.PreflightKitConfig
import it.mediaset.lab.consent.kit.RTILabConsentKit
import it.mediaset.lab.preflight.kit.RTILabPreflightKit
import it.mediaset.lab.sdk.RTILabSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowDialog

/**
 * The consent notice as MainActivity asks for it: MainViewModel.showAskConsent runs the preflight
 * kit's "consent" flow, which shows the CMP page the consent kit config names; the choice the page
 * hands its "gartetro_sdk" bridge is stored, the consent is no longer asked, analytics follow the
 * purposes given, and the "editConsent" link shows the page again with that choice.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class AskConsentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    /** The address the CMP page of the latest dialog loaded. */
    private fun noticePage(): String? = (ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)
        ?.getChildAt(0) as? WebView)?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun theChoiceOnTheNoticeIsKeptAndAnalyticsFollowIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val di = activityContainer(activity)
        val viewModel = mainViewModel(app, servers.baseUrl(), di)
        // the splash starts the preflight kit with the consent kit
        val preflight = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("rtiLabPreflightKit"), PreflightKitConfig::class.java)
        awaitOnMain(RTILabSDK.getInstance().startKit(RTILabPreflightKit::class.java, preflight.getKitConfig()).toSingleDefault(Unit))
        assertTrue(awaitOnMain(RTILabConsentKit.getInstance().shouldAskConsent()))
        val analytics = mutableListOf<Boolean>()
        viewModel.enableAnalytics!!.observeForever { analytics += it }

        viewModel.showAskConsent(activity)
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val page = ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? WebView
        assertNotNull("no consent notice shown", page)
        val notice = noticePage()!!
        assertTrue(notice, notice.startsWith("${servers.baseUrl()}/cmp?") && notice.endsWith("&consent=&readyTimeout=10000&action="))
        // what the CMP page calls when the user accepts with purposes 1 to 4 and refuses 5
        val bridge = shadowOf(page).getJavascriptInterface("gartetro_sdk")
        bridge.javaClass.getMethod("emit", String::class.java, String::class.java).invoke(bridge, "onPreferenceExpressed",
            """{"consent":true,"tcfv2":"CP-test-consent","purposes":{"1":true,"2":true,"3":true,"4":true,"5":false}}""")
        idleMainUntil { analytics.lastOrNull() == true }

        assertEquals(true, analytics.lastOrNull())
        assertFalse(awaitOnMain(RTILabConsentKit.getInstance().shouldAskConsent()))
        // the kit answers purpose and vendor queries from the stored choice (the page gave purposes, no vendor)
        assertTrue(awaitOnMain(RTILabConsentKit.getInstance().isPurposeConsentGivenForPurposeId(1)))
        assertFalse(awaitOnMain(RTILabConsentKit.getInstance().isVendorConsentGivenForVendorId(1)))

        // the "editConsent" link shows the notice again, with the choice given
        viewModel.showEditConsent(activity)
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val edit = noticePage()!!
        assertTrue(edit, edit.startsWith("${servers.baseUrl()}/cmp?") && edit.endsWith("&consent=CP-test-consent&readyTimeout=10000&action=preferences"))
    }
}
