/*
 * Drives MainViewModel.resolveURL, built through the mainViewModel fixture on the ServedApp rule's
 * servers, and records what it emits. Each navigation event's link goes into one list and each web
 * view request into another. Resolving finishes asynchronously, so every call waits on the main
 * looper until one of the two lists grows. The lists therefore hold the results in call order, and
 * the assertions can compare them by position.
 */
package com.veldevik.tgcom.ui.main

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.idleMainUntil
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.ReferenceType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Deep links as MainActivity hands them on: MainViewModel.resolveURL, from the app's container, turns
 * an address into the navigation its path names, and an address it cannot place into a web page.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class MainViewModelResolveUrlTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers
    private val links = mutableListOf<Link>()
    private val pages = mutableListOf<Uri>()

    private fun MainViewModel.resolve(url: String) {
        // The total taken before the call lets the wait end on exactly one new result of either
        // kind. A call that emits neither kind never meets the wait's condition.
        val seen = links.size + pages.size
        resolveURL(url)
        idleMainUntil { links.size + pages.size > seen }
    }

    @Test
    fun urlPathsGiveTheNavigationTheyNameAndOtherAddressesAWebPage() {
        // observeForever is used because the test has no lifecycle owner. The observers stay
        // attached for the whole test.
        val viewModel = mainViewModel(app, servers.baseUrl()).apply {
            navigationEvent.observeForever { links += it.link }
            openWebView.observeForever { pages += it }
        }
        val site = "https://www.newsportal.example"

        viewModel.resolve("$site/settings")
        viewModel.resolve("$site/vedidopo")
        viewModel.resolve("$site/search")
        viewModel.resolve("$site/video/clip-del-giorno?idVideo=F3090")
        assertEquals(
            listOf(ReferenceType.namedurl to "settings", ReferenceType.namedurl to "read-later",
                ReferenceType.namedurl to "search", ReferenceType.video to "F3090"),
            links.map { it.referenceType to it.referenceId })
        // Only the first three links are checked for their value, which is the full address that
        // was resolved. The video link's value is not asserted.
        assertEquals(listOf("$site/settings", "$site/vedidopo", "$site/search"), links.take(3).map { it.value })

        // no static form and no resolver service in the served config: the address opens as a page
        viewModel.resolve("$site/chi-siamo")
        assertEquals(listOf(Uri.parse("$site/chi-siamo")), pages)
    }
}
