/*
 * Runs the whole program under Robolectric through StartProgram and steps through the main screen
 * as a user would, drawing frames and polling the visible texts until each expected state appears.
 * The servers start once for the class, each test launches MainActivity itself, and app singletons
 * are reset after every test. Helpers wrap tabs, drawers, links and the login kit's dialogs so
 * each test reads as a sequence of user actions. Expected texts come from the served content items
 * by id rather than fixed strings.
 */
package com.veldevik.tgcom.ui.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdActivity
import com.google.firebase.messaging.RemoteMessage
import com.veldevik.tgcom.editTexts
import com.veldevik.tgcom.StartProgram
import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.shared.MessagingService
import com.veldevik.tgcom.ui.LinkDispatcherActivity
import com.veldevik.tgcom.vo.FavoriteEvent
import com.veldevik.tgcom.vo.NavigationEvent
import it.mediaset.rtiuikitcore.FavoriteInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.obvara.tgcom.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.servers.StandInServers
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The main screen's navigation as a user goes through it, from the program's start (StartProgram):
 * the interstitial at start, back, the read-later tab and entry, named links, links and pushes handed to the app,
 * a live article's milestones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TGComApplication::class, qualifiers = "w360dp-h760dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainNavigationTest {
    /**
     * The servers outlive single tests and are bounded by these class hooks; one test stops and
     * restarts them with its own data.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServers() = StartProgram.startServers()
        @AfterClass @JvmStatic fun stopServers() = StartProgram.stopServers()
    }

    /** Each test's program starts anew, as in its own process. */
    @After
    fun resetSingletons() = resetAppSingletons()

    /**
     * JUnit builds a new instance per test, so each test gets its own StartProgram.
     */
    private val program = StartProgram()
    /**
     * Set only by start; helpers that read activity before start fail on the uninitialised
     * property.
     */
    private lateinit var main: ActivityController<Activity>
    /**
     * The cast assumes the launched activity is MainActivity and throws otherwise.
     */
    private val activity get() = main.get() as MainActivity
    private val base get() = StartProgram.servers!!.baseUrl()
    /**
     * Looks up a served content item by id; tests read JSON fields such as cardTitle and subtitle
     * to know what should appear.
     */
    private fun item(id: String) = StartProgram.servers!!.content().find(id)

    private fun start(link: String? = null) {
        // The pair's second value is the MainActivity controller; null means no MainActivity was
        // reached, and the test stops there.
        main = program.launch(link).second ?: error("MainActivity did not start")
    }

    /** Runs the app, drawing its frames, until [done] holds. */
    private fun until(what: String, done: () -> Boolean) {
        // idle gives no verdict here, so the last value of done is kept in met for the assertion.
        var met = false
        // Each poll draws a frame first, so Compose content is laid out before done looks at it.
        program.idle(program.timeout) { program.drawFrame(activity); done().also { met = it } }
        // On failure the message lists every text on screen, showing where navigation actually
        // went.
        assertTrue("not seen: $what; on screen: ${program.texts(activity.window.decorView)}", met)
    }

    private fun shows(text: String) = text in program.texts(activity.window.decorView)

    private fun tab(title: String) {
        val bar = activity.binding.bottomNavigation
        // first throws if no menu item has that title, and the assertion fails if the item's view
        // has no click listener.
        assertTrue(bar.findViewById<View>(bar.menu.children.first { it.title == title }.itemId).performClick())
    }

    private fun drawer(drawer: View, entry: String) {
        activity.binding.drawerLayout.openDrawer(drawer)
        // The click itself is the condition, retried each frame until the opening drawer shows the
        // entry.
        until("the drawer's \"$entry\"") { program.click(drawer, entry) }
    }

    /**
     * Hands the activity a navigation event for a URL on the served base, targeting the same
     * screen.
     */
    private fun link(path: String) = activity.handleEvent(NavigationEvent(Link(base + path, LinkType.URL, LinkTarget.SELF), null))

    /** The login kit's debug dialog (the served config has "debug"): OK goes on to its screen. */
    private fun passDebugDialog() {
        // The debug dialog is an appcompat AlertDialog and the login screen after it a framework
        // one, which is why two different shadows are polled.
        until("the login kit's dialog") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("the login kit's screen") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    /** "Accedi" in the right drawer, then the Gigya stand-in's login form. */
    private fun logIn() {
        drawer(activity.binding.navigationViewProfile, "Accedi")
        passDebugDialog()
        // After the debug dialog's OK, the login form is the latest framework alert dialog.
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        form.window!!.decorView.editTexts().first().setText("anna@example.org")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Login counts as done only when the activity's user repository holds a user, not when the
        // form closes.
        until("the logged-in user") { activity.userRepository.user != null }
    }

    @Test
    fun backFromAPageOpenedOnHomeReturnsToHome() {
        start()
        val first = item("art-1")
        // The home page counts as shown once the first article's card title is visible.
        until("the home page") { shows(first.get("cardTitle").asString) }
        program.click(activity.window.decorView, first.get("cardTitle").asString)
        // The subtitle is the mark of the open article page.
        until("the article") { shows(first.get("subtitle").asString) }

        activity.onBackPressedDispatcher.onBackPressed()
        // Both halves are checked: the subtitle must be gone and the card title back.
        until("the home page again") { !shows(first.get("subtitle").asString) && shows(first.get("cardTitle").asString) }
        // Back must pop the page, not finish the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theInterstitialShownAtStartClosesAfterTheServedInterval() {
        start()
        // Android starts the ad's activity that the app asks for
        var ad: Activity? = null
        until("the interstitial") {
            // nextStartedActivity consumes each queued intent; only one for AdActivity is launched
            // and the others are dropped.
            shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className == AdActivity::class.java.name }
                ?.let { ad = program.launchActivity(it).get() }
            ad != null
        }
        // The ad activity shows only the text Ad, which tells it apart from the main screen.
        assertEquals(listOf("Ad"), program.texts(ad!!.window.decorView))
        // Two seconds of idling, stopped early if the ad finishes; the ad must still be open
        // afterwards.
        program.idle(Duration.ofSeconds(2)) { ad!!.isFinishing }
        assertFalse("the interstitial closed before its interval", ad!!.isFinishing)
        // The wait then goes on, up to the program timeout, until the ad closes by itself.
        until("the interstitial's close") { ad!!.isFinishing }
    }

    @Test
    fun resumingKeepsTheTabAndThePageOpenOnIt() {
        start()
        tab("Ultime")
        until("the Ultime page") { shows(item("page-latest").get("title").asString) }
        val article = item("art-4")
        program.click(activity.window.decorView, article.get("cardTitle").asString)
        until("the article") { shows(article.get("subtitle").asString) }

        // back from another app or a closed dialog: the menu built anew is the one shown
        main.pause().resume()
        // The pause and resume just above stand for returning from another app. The condition is
        // always false, so this idles the whole settle period and lets any work scheduled by the
        // resume run.
        program.idle(program.settle) { program.drawFrame(activity); false }
        // The tab chosen before the pause must still be selected.
        assertEquals("Ultime", activity.binding.bottomNavigation.run { menu.findItem(selectedItemId).title })
        // Exactly one navigation host may be visible; two would mean two tabs' pages shown at
        // once.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NavHostFragment && !it.isHidden })
        assertTrue(shows(article.get("subtitle").asString))
    }

    @Test
    fun readLaterTabAndDrawerEntryShowTheUsersListAndOtherTabsTheirPages() {
        start()
        // a drawer link to a tab's own page switches to that tab; the next tab picked shows its page
        drawer(activity.binding.navigationView, "Video")
        // A drawer link to a tab's own page switches to that tab instead of stacking the page.
        until("the Video page") { shows(item("vid-1").get("cardTitle").asString) }
        val latest = item("page-latest").get("title").asString
        tab("Ultime")
        until("the Ultime page") { shows(latest) }

        logIn()
        // a card's read-later toggle
        activity.handleEvent(FavoriteEvent("add_favorite", "art-2"))
        // The event above is the one a card's read-later toggle sends. The info helper's favorite
        // state for the same id shows that the save went through.
        until("the saved state") { RTIUIKitCore.singleton().infoHelper.infoForSync("art-2") == FavoriteInfo(true) }
        val saved = item("art-2").get("cardTitle").asString
        val readLater = activity.getString(R.string.read_later_header_subtitle)
        tab("Leggi dopo")
        until("the read-later list") { shows(readLater) && shows(saved) }
        tab("Ultime")
        // The read-later header must be gone, so the other tab's page has replaced the list.
        until("the Ultime page") { shows(latest) && !shows(readLater) }
        drawer(activity.binding.navigationViewProfile, "Leggi dopo")
        until("the read-later list again") { shows(readLater) && shows(saved) && !shows(latest) }
        // Opening read-later from the profile drawer must also select its bottom tab.
        assertEquals(R.id.readLaterNav, activity.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aSectionOnATransparentBackgroundShowsItsHeader() {
        // the stand-in content with the Sport page's section titled, on a transparent background
        val data = Files.createTempDirectory("content").toFile()
        // A temporary copy of the served data is edited, leaving the default data untouched.
        File(StandInServers.DEFAULT_DATA).copyRecursively(data)
        val content = File(data, "content.json")
        // The regex allows any whitespace between the fields so it matches the formatted JSON; if
        // it matches nothing the text is unchanged and the later wait fails on the missing header.
        content.writeText(content.readText().replace(Regex(""""id": "sec-sport-s",\s*"title": null,\s*"attributes": null"""),
            """"id": "sec-sport-s", "title": "Calcio", "attributes": {"__typename": "SectionAttributes", "bgColor": "#00000000", "brandReference": null, "flags": [], "variant": null}"""))
        // The running servers are stopped so new ones can start reading the edited copy through
        // the data property.
        stopServers()
        System.setProperty(StandInServers.DATA_PROPERTY, data.path)
        try {
            startServers()
            start()
            drawer(activity.binding.navigationView, "Sport")
            until("the Sport section's header and item") { shows("Calcio") && shows(item("art-2").get("cardTitle").asString) }
        } finally {
            stopServers()
            System.clearProperty(StandInServers.DATA_PROPERTY)
            data.deleteRecursively()
            startServers()
        }
    }

    @Test
    fun aLoggedInUserKeepsGettingPages() {
        start()
        logIn()
        tab("Ultime")
        until("the Ultime page") { shows(item("page-latest").get("title").asString) }
        tab("Video")
        until("the Video page") { shows(item("vid-1").get("cardTitle").asString) }
    }

    @Test
    fun namedLinksOpenReadLaterAndTheProfile() {
        start()
        logIn()
        // The path is one of the named links; it must open the read-later tab, not a page.
        link("/vedidopo")
        until("the read-later list") { shows(activity.getString(R.string.read_later_header_subtitle)) }
        assertEquals(R.id.readLaterNav, activity.binding.bottomNavigation.selectedItemId)

        drawer(activity.binding.navigationViewProfile, "Area personale")
        passDebugDialog()
        // The profile screen is recognised by a text the login kit shows in its dialog.
        assertTrue("Default-ProfileUpdate" in program.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView))
    }

    @Test
    fun aLiveArticlesMilestoneTapScrollsItsUpdateIntoView() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC")) // the labels below are the stand-in's UTC times
        // Starting with a link opens the app directly on that article.
        start("$base/articolo?idArticolo=art-4")
        // The milestone list opens only after its heading is tapped.
        until("the live article's milestones") { program.click(activity.window.decorView, "Aggiornamenti") }
        // 09:00, then 07:00: each tap's scroll settles before the next look
        for (label in listOf("09:00", "07:00")) {
            // Each label is retried until it is on screen and accepts the tap.
            until("the $label milestone") { program.click(activity.window.decorView, label) }
            program.idle(Duration.ofSeconds(5)) { program.drawFrame(activity); false }
        }
        // the 07:00 update's whole text lies within the page's visible area
        val page = program.node(activity) { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }!!.boundsInWindow
        val update = program.node(activity) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "14 dic 2026 - 07:00" } == true }
        val bounds = update?.let { Rect(it.positionInWindow, it.size.toSize()) }
        // intersect equals bounds only when the update lies wholly within the page. An update
        // spanning y 700 to 760 inside a page that ends at 740 gives an intersection ending at 740
        // and fails.
        assertTrue("the 07:00 update at $bounds, the page at $page", bounds != null && page.intersect(bounds) == bounds)
    }

    @Test
    fun aColdLinkOpensOnePageAndPushesReachTheRunningApp() {
        start("$base/articolo?idArticolo=art-1")
        until("the linked article") { shows(item("art-1").get("subtitle").asString) }
        // A cold link must put exactly one article destination on the back stack.
        assertEquals(1, activity.navControllerLiveData.value!!.currentBackStack.value.count { it.destination.id == R.id.destination_leaf })

        // pushes, as the messaging service shows them, tapped while the app runs (the user allowed
        // notifications when the app asked)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The granted permission lets the messaging service post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val messaging = Robolectric.buildService(MessagingService::class.java).create().get()
        // Mirrors a tap on a notification: the dispatcher activity takes the intent, and the
        // intent it starts reaches the paused MainActivity as a new intent before it resumes.
        fun tap(intent: Intent) {
            val dispatcher = Robolectric.buildActivity(LinkDispatcherActivity::class.java, intent)
            main.pause()
            dispatcher.setup()
            main.newIntent(shadowOf(dispatcher.get()).nextStartedActivity).resume()
        }
        messaging.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("titolo" to "Sport",
            "descrizione" to "Il derby", "type" to "articolo", "id" to "art-2", "n_id" to "7",
            "deeplink" to "$base/articolo?idArticolo=art-2")).build())
        // The notification is posted asynchronously, hence the wait.
        until("the push's notification") { notifications.allNotifications.isNotEmpty() }
        val push = notifications.allNotifications.last()
        // savedIntent is the intent wrapped by the notification's pending intent.
        tap(shadowOf(push.contentIntent).savedIntent)
        until("the pushed article") { shows(item("art-2").get("subtitle").asString) }

        // The share action goes through the same dispatcher path as the tap on the notification
        // itself.
        tap(shadowOf(push.actions.first { it.title == "Condividi" }.actionIntent).savedIntent)
        var shared: Intent? = null
        // Started intents are consumed one by one until an ACTION_SEND appears.
        until("the share") { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND }?.also { shared = it } != null }
        // The expected text is the card link with its base placeholder filled with the running
        // server's address.
        assertEquals(item("art-2").getAsJsonObject("cardLink").get("value").asString.replace("{{BASE}}", base), shared!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
