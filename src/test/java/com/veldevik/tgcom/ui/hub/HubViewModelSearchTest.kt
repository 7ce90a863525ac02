package com.veldevik.tgcom.ui.hub

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.startAppSingletons
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.rtiuikitcore.RTIUIKitCore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers

/**
 * Search as the hub screen runs it: HubViewModel.querySearch, from MainActivity's container and the UI kit
 * set up from the served config, loads the search page of a query from the stand-in GraphQL.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class HubViewModelSearchTest {
    private lateinit var servers: StandInServers
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
        startAppSingletons(app)
    }

    @After
    fun stop() {
        resetAppSingletons()
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    /** The search page of [query] as the hub screen gets it, as JSON. */
    private fun HubViewModel.search(query: String): String {
        // the drawer's search field opens the hub with the query and no page reference
        querySearch(query, null, null)
        val page = getPageFlow(null, null)
        idleMainUntil { page.value !is LoadingResource }
        val resource = page.value
        assertTrue("no search page for \"$query\": $resource", resource is SuccessResource)
        return RTIUIKitCore.singleton().toJson(resource.data)!!
    }

    @Test
    fun aTitleWordGivesAPageWithThatArticleOnly() {
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        val hub = di.direct.instance<HubViewModel>()

        val storm = hub.search("maltempo")
        assertTrue(storm.contains("Maltempo al nord, allerta gialla in tre regioni"))
        assertFalse(storm.contains("Derby cittadino"))
        assertFalse(storm.contains("Nuovo piano per le energie rinnovabili approvato"))

        // a new query on the same screen is searched anew, not answered from the last page
        val derby = hub.search("derby")
        assertTrue(derby.contains("Derby cittadino: vittoria"))
        assertFalse(derby.contains("Maltempo al nord"))
    }
}
