/*
 * Shows article-type pages (a photo gallery, a live article and a poll) through LeafViewModel and
 * PageLazyColumn, and drives them as a user would. Each test starts its own servers and points the
 * remote config at them through a system property. It then starts the app singletons and the UI
 * kit, loads the page and sets it as the activity's content. showLeafPage also subscribes to the
 * page's core events, so events gets everything the page emits. idle runs the looper and draws,
 * while nodes, texts and tap read the Compose semantics trees found in the view hierarchy. stop
 * undoes this in reverse order: activity, queued looper work, singletons, property and servers.
 */
package com.veldevik.tgcom.ui.leaf

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.repo.PollRepository
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.standInDataWith
import com.veldevik.tgcom.startAppSingletons
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.toTGComEvent
import com.veldevik.tgcom.vo.GalleryFullscreenEvent
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumn
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.events.PollEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers
import java.time.Duration

/**
 * The parts of an article page as LeafFragment shows them: the page loaded by LeafViewModel from the
 * stand-in GraphQL server and drawn by the UI kit's PageLazyColumn (the kit's factories, as the
 * splash sets them up), its core events taken as MainActivity takes them.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ArticlePagePartsTest {
    /**
     * Stays null until showLeafPage runs, and stop closes it only if a test started servers.
     */
    private var servers: StandInServers? = null
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built and taken to resumed when the test instance is made; JUnit makes a new instance for
     * each test, so each test gets a new activity.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = screen.get()
    /**
     * Filled by the collector that showLeafPage launches; only the gallery test reads it.
     */
    private val events = mutableListOf<CoreEvent>()

    @After
    fun stop() {
        // Destroying the activity ends its lifecycleScope, which cancels the event collectors
        // launched on it.
        screen.pause().stop().destroy()
        // what the views left queued runs before the looper is reset (Compose's snapshot
        // dispatcher lives on for the next test and would wait for it)
        shadowOf(Looper.getMainLooper()).idle()
        resetAppSingletons()
        // Cleared so the next test's showLeafPage sets its own servers' config URL.
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers?.close()
    }

    /** Starts the app's singletons and UI kit on [started] and shows the leaf page [id]. */
    private fun showLeafPage(started: StandInServers, id: String, type: PageQueryType, reference: ReferenceType): PageLazyColumn {
        // Recorded before anything below can throw, so stop still closes these servers when
        // loading fails.
        servers = started
        // The remote config source points at these servers before the app's singletons start.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, started.configUrl())
        startAppSingletons(app)
        val di = activityContainer(activity)
        startUiKit(di)
        val resource = runBlocking {
            // The id is passed twice, around the query type; the first non-loading result is taken
            // within 30 seconds.
            withTimeout(30_000) { di.direct.instance<LeafViewModel>().loadPageData(id, type, id, reference).first { it !is LoadingResource } }
        }
        val column = PageLazyColumn(activity).apply {
            pageLazyColumnIntegration = PageLazyColumnIntegration.COLUMN
            page = resource.data!!
        }
        activity.setContentView(column)
        // Waits up to 3 s for the host state, which the launch on the next line dereferences with
        // !!.
        idle(Duration.ofSeconds(3)) { column.pageHostStateFlow.value != null }
        // Collects for as long as the activity lives; every core event the page emits is added to
        // events.
        activity.lifecycleScope.launch { column.pageHostStateFlow.value!!.eventPropagationHandlerHelper.coreEventHandlerSharedFlow.collect { events += it } }
        // With done always false this runs the full 3 s, so the page settles and its first events
        // arrive before the test acts.
        idle(Duration.ofSeconds(3)) { false }
        return column
    }

    /** Runs the main looper (drawing frames, as the display does) until [done] holds or [limit] passes. */
    private fun idle(limit: Duration, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time; done is checked before each step, so
        // the call returns at once when it already holds.
        val end = System.nanoTime() + limit.toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val root = activity.window.decorView
            // Nothing is drawn until the window has a width; each round draws onto a new bitmap
            // the window's size.
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            // The real sleep lets work on other threads move on between looper steps.
            Thread.sleep(20)
        }
    }

    /**
     * A level-by-level walk of the views: each level is the children of the last, and ifEmpty
     * turns an empty level into null, which ends the sequence. Every view that is a RootForTest
     * gives all its unmerged semantics nodes, so more than one Compose root is covered.
     */
    private fun nodes(): List<SemanticsNode> = generateSequence(listOf(activity.window.decorView)) { views ->
        views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.toList()

    /**
     * Duplicates are kept, which lets a test count how many times a text is shown.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the node showing [text] (or the nearest clickable node around it). */
    private fun tap(text: String) {
        // first throws when no node shows this exact text.
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Climbs the parents until a node has a click action; if it runs past the root, node is
        // null and the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Runs the click action directly, without any touch events.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun galleryPhotoTapOpensTheFullscreenGallery() {
        showLeafPage(StandInServers.start(), "gal-1", PageQueryType.photogallery, ReferenceType.photogallery)
        // The message lists every drawn text if the counter is missing.
        assertTrue(texts().toString(), "1 di 4" in texts())
        // the photo under the gallery's counter bar
        val counter = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "1 di 4" } == true }
        // The tallest clickable node below the counter is taken to be the photo.
        val photo = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.positionInRoot.y > counter.positionInRoot.y }
            .maxBy { it.size.height }
        photo.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits up to 2 s for the first event the tap causes.
        idle(Duration.ofSeconds(2)) { events.isNotEmpty() }
        // single throws unless exactly one event maps to a fullscreen gallery event.
        val fullscreen = events.mapNotNull { it.toTGComEvent() }.filterIsInstance<GalleryFullscreenEvent>().single()
        // Four images, the same count as the counter's "1 di 4".
        assertEquals(4, fullscreen.galleryCard.images!!.size)
        // the fullscreen gallery, as GalleryFullScreenDialogFragment shows it: a short swipe on the
        // photo snaps back, and the next, full one moves on
        activity.setContentView(ComposeView(activity).apply {
            // The cast gives the null its ColorSchema type for this call; the trailing lambda
            // ignores the card's events.
            setContent { fullscreen.galleryCard.Compose(Modifier.fillMaxSize(), true, false, null as ColorSchema?) {} }
        })
        // (run without drawing: the gallery's vector arrows draw only in native graphics)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Swipes right to left at mid height, starting at 80% of the width. With fraction 0.15 and
        // 10 moves, the last position is 0.8 - 0.15 = 0.65 of the width; with fraction 0.7 and 5
        // moves, it is 0.1. Each step has 50 ms of looper time.
        fun swipe(fraction: Float, moves: Int) {
            val root = activity.window.decorView
            val start = SystemClock.uptimeMillis()
            for (i in 0..moves + 1) {
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; moves + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val x = root.width * (0.8f - fraction * minOf(i, moves) / moves)
                root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, root.height / 2f, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            // Two seconds let the pager snap back or settle on the next photo.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        swipe(0.15f, 10)
        assertTrue(texts().toString(), "1 di 4" in texts())
        swipe(0.7f, 5)
        assertTrue(texts().toString(), "2 di 4" in texts())
    }

    @Test
    fun aJumpToTheLiveUpdatesOfAScrolledArticleBringsThemToTheTop() {
        val column = showLeafPage(StandInServers.start(), "art-4", PageQueryType.article, ReferenceType.article)
        // The page's scroll helper, from the host state that showLeafPage waited for.
        val helper = column.pageHostStateFlow.value!!.pageUiHelper
        // the reader is halfway down the page when LeafFragment scrolls to a milestone: to the
        // row of the live updates (row 3 of this page)
        helper.scrollToTop(300)
        idle(Duration.ofSeconds(1)) { false }
        helper.scrollToPosition(3)
        idle(Duration.ofSeconds(1)) { false }
        val milestone = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Chiusi i seggi, inizia lo spoglio" } == true }
        // After the jump, the milestone's text must sit within 100 px of the top of the root.
        assertTrue("milestone at y=${milestone.positionInRoot.y}", milestone.positionInRoot.y < 100f)
    }

    @Test
    fun voteShowsTheResultsAndTheCardTakesNoSecondVote() {
        // no animations, as in the device's developer options: the card's waiting spinner would
        // otherwise run the looper's clock on for as long as it shows
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val column = showLeafPage(StandInServers.start(), "poll-1", PageQueryType.poll, ReferenceType.poll)
        // A container built from the same activity, which gives the PollRepository that handles
        // votes.
        val polls = activityContainer(activity).direct.instance<PollRepository>()
        // A second collector beside the one in showLeafPage; only PollEvents are passed to the
        // repository, as MainActivity does.
        activity.lifecycleScope.launch {
            column.pageHostStateFlow.value!!.eventPropagationHandlerHelper.coreEventHandlerSharedFlow.collect {
                if (it is PollEvent) polls.handle(it, activity.lifecycleScope)
            }
        }
        // An option is chosen first, then VOTA sends the vote.
        tap("In bicicletta")
        tap("VOTA")
        // Waits up to 10 s for the results to show.
        idle(Duration.ofSeconds(10)) { "100%" in texts() }
        // Four options in order, with the single vote giving 100% to the third one, "In
        // bicicletta".
        assertEquals(listOf("0%", "0%", "100%", "0%"), texts().filter { it.endsWith("%") })
        // The vote button is gone once the results show, so the card takes no second vote.
        assertFalse("VOTA" in texts())
    }

    @Test
    fun liveArticleListsEachUpdateOnceAfterARefresh() {
        // the stand-in content with the live article refreshing its updates every second
        val data = standInDataWith { content ->
            content.getAsJsonArray("items").map { it.asJsonObject }.single { it["id"].asString == "art-4" }.addProperty("liveUpdatesRefreshInterval", 1)
        }
        showLeafPage(StandInServers.start(0, data), "art-4", PageQueryType.article, ReferenceType.article)
        // Four seconds leave time for several refreshes at that interval.
        idle(Duration.ofSeconds(4)) { false }
        // However many refreshes ran, the update's text must appear exactly once.
        assertEquals(1, texts().count { it == "Affluenza in crescita alle 12" })
    }
}
