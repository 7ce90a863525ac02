/*
 * Runs searches through HubViewModel, as the hub screen does, and checks both the returned page
 * and what the UI kit's page column draws for it. searchPage starts the query and reads the page
 * flow, running the main looper until the result is no longer loading. search turns the page into
 * JSON, so titles can be checked as substrings. The second test draws each result in a ComposeView
 * and reads the drawn texts from its semantics tree. It also catches errors left uncaught on the
 * main thread, so a query that crashes the screen fails the test.
 */
package com.veldevik.tgcom.ui.hub

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.common.pagehost.CPageLazyColumn
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Search as the hub screen runs it: HubViewModel.querySearch, from MainActivity's container and the UI kit
 * set up from the served config, loads the search page of a query from the stand-in GraphQL; the UI kit's
 * page column draws it ("Nessun risultato" when nothing matches).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HubViewModelSearchTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    /** The search page of [query] as the hub screen gets it. */
    private fun HubViewModel.searchPage(query: String): IPage {
        // the drawer's search field opens the hub with the query and no page reference
        querySearch(query, null, null)
        // The flow is read after querySearch, with the same two null references, and the test
        // expects it to hold this query's page.
        val page = getPageFlow(null, null)
        // The return value is ignored; if the wait gives up, the assert below reports the result
        // that is still loading.
        idleMainUntil { page.value !is LoadingResource }
        val resource = page.value
        assertTrue("no search page for \"$query\": $resource", resource is SuccessResource)
        return resource.data!!
    }

    /**
     * contains on this JSON matches substrings, so a part of a title such as "Derby cittadino:
     * vittoria" is enough; a null JSON makes the !! throw.
     */
    private fun HubViewModel.search(query: String): String = RTIUIKitCore.singleton().toJson(searchPage(query))!!

    @Test
    fun aTitleWordGivesAPageWithThatArticleOnly() {
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        val hub = di.direct.instance<HubViewModel>()

        // The query is lower case and the title starts with a capital, so this passes only if the
        // search ignores case.
        val storm = hub.search("maltempo")
        assertTrue(storm.contains("Maltempo al nord, allerta gialla in tre regioni"))
        assertFalse(storm.contains("Derby cittadino"))
        assertFalse(storm.contains("Nuovo piano per le energie rinnovabili approvato"))

        // a new query on the same screen is searched anew, not answered from the last page
        val derby = hub.search("derby")
        assertTrue(derby.contains("Derby cittadino: vittoria"))
        assertFalse(derby.contains("Maltempo al nord"))
    }

    @Test
    fun aQueryWithNoMatchOrNoWordsShowsNoResults() {
        // setup() gives an attached, resumed activity, so the content view can be composed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val di = activityContainer(activity)
        startUiKit(di)
        val hub = di.direct.instance<HubViewModel>()
        val titles = listOf("Nuovo piano per le energie rinnovabili approvato", "Derby cittadino: vittoria all'ultimo minuto",
            "Maltempo al nord, allerta gialla in tre regioni")
        // an error left uncaught on the main thread (as a coroutine's is) ends the app on a device
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Errors are collected instead of ending the run; the finally block puts the earlier
        // handler back, even when an assert fails.
        main.setUncaughtExceptionHandler { _, error -> crashes += error }
        // A fixed 360 by 640 canvas that every frame below is drawn onto.
        val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        try {
            // Three cases: a query matching nothing and an empty query must show no title, while
            // "energie" must show the first title only.
            for ((query, found) in listOf("zzzqqq" to emptyList(), "" to emptyList(), "energie" to titles.take(1))) {
                // the hub screen draws the search page with the UI kit's page column, frame by frame
                val page = hub.searchPage(query)
                // A new ComposeView for each query replaces the last one as content; the trailing
                // lambda takes the page's events and does nothing with them.
                val view = ComposeView(activity).apply { setContent { CPageLazyColumn(page = page, pageLazyColumnIntegration = PageLazyColumnIntegration.LAZY_COLUMN) {} } }
                activity.setContentView(view)
                // 40 rounds of 50 ms give 2 s of looper time, with a draw and a 25 ms real sleep
                // in each round.
                repeat(40) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    view.draw(canvas)
                    Thread.sleep(25)
                }
                // The ComposeView's first child is cast to RootForTest for its semantics; unmerged
                // nodes keep each text on its own node.
                val texts = (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                    .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                // The drawn texts are kept in drawn order and compared as a list, so order and
                // duplicates count as well as which titles appear.
                assertEquals("the search page of \"$query\"", found, texts.filter { it in titles })
                // The no-results text must show exactly when no title is expected.
                assertEquals("\"Nessun risultato\" on the page of \"$query\"", found.isEmpty(), "Nessun risultato" in texts)
                // Errors pile up across queries and are checked after each one, so the first crash
                // is reported with its query.
                assertEquals("crashed on \"$query\"", emptyList<String>(), crashes.map { it.toString() })
            }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }
}
