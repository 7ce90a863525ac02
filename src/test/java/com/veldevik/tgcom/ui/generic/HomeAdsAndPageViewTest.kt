/*
 * Checks what the home page holds once the app is set up from the served config: after the ad
 * setup reports ready, the page's items carry exactly one admob card just before a given item, and
 * tracking the loaded page writes one view entry to the log. Both tests go through homePage. It
 * builds an activity container, starts the UI kit on it, takes the GenericViewModel from it and
 * waits for the first result of loadPageData that is not a loading one. The viewModel field exists
 * only after homePage has run.
 */
package com.veldevik.tgcom.ui.generic

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.AdvProvider
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.AdvType
import com.veldevik.tgcom.vo.TGComAdvItem
import com.veldevik.tgcom.vo.adUnitOf
import com.veldevik.tgcom.vo.config.AnalyticsKitConfig
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.getItemsList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowLog

/**
 * The home page as the home screen loads it (GenericViewModel.loadPageData) once the splash has set
 * the app up from the served config: the ads (job 23) and the page view (job 24).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = TGComApplication::class)
class HomeAdsAndPageViewTest {
    /**
     * The Robolectric config makes this the TGComApplication, which the ad-state check calls into.
     */
    private val app: TGComApplication = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers
    /**
     * Set on each homePage call; trackPage can read it only after homePage has run, or the
     * property access throws.
     */
    private lateinit var viewModel: GenericViewModel

    /**
     * Each call builds a new activity, container and UI kit, and replaces viewModel with that
     * container's instance.
     */
    private fun homePage(): IPage {
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        viewModel = di.direct.instance()
        // first skips loading emissions, so resource is the first success or failure; the 30
        // second timeout ends a load that never settles, and data!! throws when the result carries
        // no page.
        val resource = runBlocking {
            withTimeout(30_000) {
                viewModel.loadPageData("page-home", "page-home", ReferenceType.homepage).first { it !is LoadingResource }
            }
        }
        return resource.data!!
    }

    @Test
    fun onceTheAdSdkIsUpTheHomePageHoldsItsAdCard() {
        // what the splash does with the served "adv" settings
        AdvProvider.configure(app, RemoteConfigProvider.getInstance(app).advSettings)
        // assertTrue fails with this message when idleMainUntil returns false, so the ad state
        // flow must have turned true first.
        assertTrue("the ads never got ready", idleMainUntil { app.advStateFlow().value == true })

        val items = homePage().getItemsList()
        // single with a predicate throws unless there is exactly one admob card, so a second or a
        // missing card fails here.
        val card = items.filterIsInstance<TGComAdvItem>().single { it.advType == AdvType.admob }
        // This reads the item right after the card; a card at the end of the list makes the index
        // go out of bounds and fails the test.
        assertEquals("adv-gpt-1", items[items.indexOf(card) + 1].id)
        assertEquals("/stand-in/native", card.advItem.adUnitOf())
        assertEquals("gpt-native-0", card.id)
    }

    @Test
    fun aPageViewReachesTealiumWithThePagesIdAndType() {
        // what the splash does with the served analytics kit settings
        val config = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("rtiLabAnalyticsKit"), AnalyticsKitConfig::class.java)
        // toSingleDefault turns the kit's start into a value that awaitOnMain can wait for, so the
        // kit is running before any page is tracked.
        awaitOnMain(RTILabSDK.getInstance().startKit(RTILabAnalyticsKit::class.java, config.kitConfig()).toSingleDefault(Unit))

        val page = homePage()
        // Loading the page may already log under the same tag, so the log is emptied to count only
        // what trackPage writes.
        ShadowLog.clear()
        // what the home screen does with the page it shows
        viewModel.trackPage(page)
        val hits = ShadowLog.getLogsForTag("Tealium").map { it.msg }
        // A one-element list means exactly one entry, and the url in it is built from the served
        // base URL.
        assertEquals(listOf("view Home {id=page-home, url=${servers.baseUrl()}/, type=homepage}"), hits)
    }
}
