/*
 * Builds an RTIUIKitCore for TGCOM24 whose config points at the served /graphql address and
 * registers NewsQueryProvider. It then loads each page type the news kit handles, plus the main
 * menu. Each test checks the page's title or id, or searches the core's JSON form of the result
 * for text in the served data. Pages load through the suspending suspendPage inside runBlocking,
 * while the menu comes from an Rx call read with blockingGet. Each test gets a fresh server set
 * and core, and stop() closes the servers afterwards.
 */
package it.mediaset.rtiuikitnews

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import it.mediaset.rtiuikitcore.Config
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.SearchPageRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers

/**
 * The news kit's pages and menus as the app loads them: the core built with the news query
 * provider, against the stand-in GraphQL server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class NewsPagesTest {
    private lateinit var servers: StandInServers
    private lateinit var core: RTIUIKitCore

    @Before
    fun start() {
        servers = StandInServers.start()
        core = RTIUIKitCore(
            ApplicationProvider.getApplicationContext(), Property.TGCOM24,
            Config.Builder(servers.baseUrl() + "/graphql").registerQueryProvider(NewsQueryProvider::class).build()
        )
    }

    @After
    fun stop() {
        servers.close()
    }

    @Test
    fun homePageHoldsItsSectionsItems() = runBlocking {
        val page = core.suspendPage(PageRequest("page-home", PageQueryType.homepage))
        assertEquals("Home", page.title)
        // toJson gives the whole page as text, so the item's title is found wherever the sections
        // nest it; the !! fails the test if toJson returns null.
        assertTrue(core.toJson(page)!!.contains("Nuovo piano per le energie rinnovabili approvato"))
    }

    @Test
    fun articlePageIsLoadedById() = runBlocking {
        val page = core.suspendPage(PageRequest("art-2", PageQueryType.article))
        assertEquals("art-2", page.id)
        assertEquals("Derby cittadino: vittoria all'ultimo minuto", page.title)
    }

    @Test
    fun mainMenuListsTheSections() {
        val menu = core.getMenu("menu-main").blockingGet()
        val titles = core.toJson(menu)!!
        // Each title is searched for inside quotes, so it has to appear as a whole JSON string and
        // not as part of a longer one.
        listOf("Politica", "Sport", "Cronaca").forEach { assertTrue(it, titles.contains("\"$it\"")) }
    }

    @Test
    fun searchPageHoldsOnlyTheMatchingItems() = runBlocking {
        val json = core.toJson(core.suspendPage(SearchPageRequest("derby", null)))!!
        assertTrue(json.contains("Derby cittadino"))
        // The renewable-energy article must be absent, showing that the search filters items
        // rather than returning every one.
        assertFalse(json.contains("Nuovo piano per le energie rinnovabili approvato"))
    }

    @Test
    fun galleryPageHoldsAllItsPhotos() = runBlocking {
        val json = core.toJson(core.suspendPage(PageRequest("gal-1", PageQueryType.photogallery)))!!
        (1..4).forEach { assertTrue(json.contains("/images/gal-1-$it.png")) }
    }

    @Test
    fun videoPageCarriesThePlayRequestOfItsMedia() = runBlocking {
        val json = core.toJson(core.suspendPage(PageRequest("vid-1", PageQueryType.video)))!!
        assertTrue(json.contains("VID1"))
    }

    @Test
    fun podcastPageCarriesItsAudioAddress() = runBlocking {
        val json = core.toJson(core.suspendPage(PageRequest("pod-1", PageQueryType.podcast)))!!
        // The audio address is built on the served base URL, so the expected value uses that
        // prefix rather than a fixed host.
        assertTrue(json.contains(servers.baseUrl() + "/media/pod-1.mp3"))
    }
}
