/*
 * Loads listing pages through GenericViewModel, as the section screen does, and checks both the
 * parsed page and what is drawn. A class-wide setup step rewrites the served content JSON once:
 * one section of the sec-cronaca page becomes a scoreboard of six collections. The result goes
 * into a system property that StandInServers reads. The first test checks which items the
 * sec-sport page holds. The second renders sec-cronaca in a PageLazyColumn and drives frames and
 * synthetic drags through StartProgram. It checks that the last tab, which starts off screen,
 * scrolls into view and that tapping it shows its collection.
 */
package com.veldevik.tgcom.ui.generic

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.StartProgram
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.standInDataWith
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumn
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
import stubs.servers.StandInServers
import java.time.Duration

/**
 * A section page as the section screen loads it: GenericViewModel.loadPageData, from MainActivity's
 * container and the UI kit set up from the served config, for a listing page's id.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SectionPageTest {
    companion object {
        /**
         * The stand-in content with the Cronaca page's section a scoreboard of six collections, more
         * titles than fit across the screen; the last one holds another article.
         */
        @BeforeClass @JvmStatic fun scoreboardContent() {
            // The path runs from the sections to the sec-cronaca page, then through the first area
            // container, the first area and the first section; each [0] throws if that level is
            // empty.
            val data = standInDataWith { content ->
                val page = content.getAsJsonArray("sections").map { it.asJsonObject }.single { it["id"].asString == "sec-cronaca" }
                val section = page.getAsJsonObject("areaContainersConnection").getAsJsonArray("areaContainers")[0].asJsonObject
                    .getAsJsonArray("areas")[0].asJsonObject.getAsJsonArray("sections")[0].asJsonObject
                // Replaces any attributes the section had, so its variant is SCOREBOARD; the
                // second test relies on this to get a row of tabs.
                section.add("attributes", JsonObject().apply { addProperty("__typename", "SectionAttributes"); addProperty("variant", "SCOREBOARD") })
                // The first collection is the template; each copy below is made with deepCopy, so
                // changing one copy leaves the others and the template untouched.
                val collection = section.getAsJsonArray("collections")[0].asJsonObject
                val titles = listOf("Risultati", "Classifica", "Calendario", "Marcatori", "Statistiche", "Formazioni")
                section.add("collections", JsonArray().apply {
                    titles.forEachIndexed { i, title ->
                        add(collection.deepCopy().apply {
                            addProperty("id", "col-cronaca-$i")
                            addProperty("title", title)
                            // With six titles the last index is 5, so only the collection titled
                            // Formazioni holds art-2 and the other five hold art-3; the second
                            // test can see art-2 only after tapping that last tab.
                            add("items", JsonArray().apply { add(if (i == titles.lastIndex) "art-2" else "art-3") })
                        })
                    }
                })
            }
            // A JVM-wide property, set once before any test of the class, so both tests are served
            // this content.
            System.setProperty(StandInServers.DATA_PROPERTY, data.toString())
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    @Test
    fun aSectionIdGivesThatSectionsPageAndItsItems() {
        // create() without setup() leaves the activity unstarted, which is enough to build the
        // container when nothing is drawn.
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        val viewModel = di.direct.instance<GenericViewModel>()

        // what the section screen collects for a NavigationEvent to a listing page
        val resource = runBlocking {
            withTimeout(30_000) {
                // The same id is passed twice, with the listingpage type, as for a navigation to a
                // section.
                viewModel.loadPageData("sec-sport", "sec-sport", ReferenceType.listingpage).first { it !is LoadingResource }
            }
        }
        // The first non-loading result may be a failure; the message prints it.
        assertTrue("no section page: $resource", resource is SuccessResource)
        val page = resource.data!!
        assertEquals("sec-sport", page.id)
        assertEquals("Sport", page.title)
        // Flattens containers, areas, sections and collections into item ids; filterIsInstance
        // drops other kinds of container and section, and a collection with no itemsConnection
        // adds no ids.
        val items = page.areaContainersConnection!!.areaContainers!!.filterIsInstance<AreaContainer>()
            .flatMap { it.areas.orEmpty() }.flatMap { it.sections }.filterIsInstance<Section>()
            .flatMap { it.collections }.flatMap { it.itemsConnection?.items.orEmpty() }.map { it.id }
        assertTrue("art-2" in items)
        // Of the four articles, only art-2 may appear in this section.
        assertFalse(listOf("art-1", "art-3", "art-4").any { it in items })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the titles take their width
    fun aScoreboardsTabsPastTheScreenEdgeScrollIntoViewAndShowTheirCollection() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // window gets a size for layout and touches.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val di = activityContainer(activity)
        startUiKit(di)
        val resource = runBlocking {
            withTimeout(30_000) {
                di.direct.instance<GenericViewModel>().loadPageData("sec-cronaca", "sec-cronaca", ReferenceType.listingpage).first { it !is LoadingResource }
            }
        }
        val column = PageLazyColumn(activity).apply {
            pageLazyColumnIntegration = PageLazyColumnIntegration.COLUMN
            page = resource.data!!
        }
        activity.setContentView(column)
        val root = activity.window.decorView
        val program = StartProgram()
        // runs the main looper, drawing frames as the display does
        fun frames(limit: Duration, done: () -> Boolean = { false }) = program.idle(limit) { program.drawFrame(activity); done() }
        // Matches whole text strings exactly, so the tabs are looked up in the upper case they are
        // drawn in.
        fun node(text: String) = program.node(activity) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // One gesture: DOWN at fromX, moves MOVE events and UP at toX. With moves 10, i runs from
        // 0 to 11: i from 1 to 10 gives x = fromX + (toX - fromX) * i / 10, and UP at i 11 uses
        // minOf(11, 10), so x stays at toX. With moves 0 there is only DOWN and UP, both at fromX,
        // so the gesture is a tap; maxOf keeps the divisor at 1.
        fun touch(fromX: Float, toX: Float, y: Float, moves: Int) {
            val start = SystemClock.uptimeMillis()
            for (i in 0..moves + 1) {
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; moves + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val x = fromX + (toX - fromX) * minOf(i, moves) / maxOf(moves, 1)
                // Every event of the gesture shares the same down time, start, with the current
                // time as its event time.
                root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
                // 50 ms of looper time between events gives the drag its speed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            // One second of frames lets any fling or scroll settle before the next check.
            frames(Duration.ofSeconds(1))
        }
        // Waits up to 5 s for the first tab and an article title; nothing is asserted here, so the
        // lookups below fail if they never appear.
        frames(Duration.ofSeconds(5)) { node("RISULTATI") != null && node("Maltempo al nord, allerta gialla in tre regioni") != null }
        // where the tab of the last title lies in the window, scrolled away or not
        fun lastTab() = node("FORMAZIONI")!!.let { it.positionInRoot.x to it.positionInRoot.x + it.size.width }
        assertTrue("the last tab has no width: ${lastTab()}", lastTab().second > lastTab().first)
        // The tab must start at or past the right edge, or the scroll check below proves nothing.
        assertTrue("the tabs fit the screen: ${lastTab()}", lastTab().first >= root.width)

        // the user drags the tab row to the left, twice, and taps the last title
        val row = node("RISULTATI")!!.let { it.positionInRoot.y + it.size.height / 2f }
        // Each drag goes from 90% to 10% of the width in 10 moves, so two drags can move the row
        // left by up to 1.6 screen widths.
        repeat(2) { touch(root.width * 0.9f, root.width * 0.1f, row, 10) }
        assertTrue("the last tab is still past the screen edge: ${lastTab()}", lastTab().second <= root.width)
        // From and to are the same point with zero moves, so this is a tap at the horizontal
        // centre of the last tab.
        touch((lastTab().first + lastTab().second) / 2f, (lastTab().first + lastTab().second) / 2f, row, 0)
        // Waits up to 3 s for the last collection's article; the assert then fails if it never
        // appeared.
        frames(Duration.ofSeconds(3)) { node("Derby cittadino: vittoria all'ultimo minuto") != null }
        assertTrue(node("Derby cittadino: vittoria all'ultimo minuto") != null)
    }
}
