/*
 * Starts the program on MainActivity's home page before each test and checks single parts of the
 * main screen. These are the connectivity and queued snackbars, both drawers with their search
 * field, version row and login header, a slider and an external link. Waiting is done by drawing
 * frames and reading on-screen texts or the Compose semantics tree through StartProgram. App
 * singletons are reset after each test, and the servers run once for the class.
 */
package com.veldevik.tgcom.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.veldevik.tgcom.editTexts
import com.veldevik.tgcom.StartProgram
import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.ui.common.snackbar.snackbars.SuccessSnackBar
import it.obvara.tgcom.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The main screen's parts as a user meets them after the README's start (StartProgram, up to
 * MainActivity's home page): the connectivity snackbars, the drawers' search field, version row and
 * profile header, the home page's Video slider and a card that links an external page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TGComApplication::class, qualifiers = "w360dp-h760dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServers() = StartProgram.startServers()
        @AfterClass @JvmStatic fun stopServers() = StartProgram.stopServers()
    }

    private val program = StartProgram()
    private lateinit var main: Activity

    @Before
    fun start() {
        // startMain yields a controller for the launched MainActivity; only the activity is kept.
        main = program.startMain().get()
    }

    /**
     * Resetting after every test makes the next start build the app anew.
     */
    @After
    fun stop() = resetAppSingletons()

    /**
     * Every text StartProgram collects from the window's view hierarchy.
     */
    private fun screen() = program.texts(main.window.decorView)

    /** Draws frames until [text] is on screen (false after [seconds]). */
    private fun awaitText(text: String, seconds: Long = 10): Boolean {
        var seen = false
        // seen is updated on each frame, and idling stops as soon as it is true, so the result is
        // the last check made.
        program.idle(Duration.ofSeconds(seconds)) { program.drawFrame(main); seen = text in screen(); seen }
        return seen
    }

    private fun node(matches: (SemanticsNode) -> Boolean) = program.node(main, matches)

    /**
     * Builds a matcher: a node matches when any of its text entries equals the text exactly.
     */
    private fun showing(text: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /**
     * Yields the matching node after scrolling, or null; the tests assert on that.
     */
    private fun scrollTo(matches: (SemanticsNode) -> Boolean) = program.scrollTo(main, matches)

    private fun openDrawer(gravity: Int) {
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(gravity)
        // The condition never holds, so this always idles the full two seconds, letting the drawer
        // finish opening.
        program.idle(Duration.ofSeconds(2)) { program.drawFrame(main); false }
    }

    @Test
    fun theConnectivitySnackbarsShowWhenTheNetworkReturnsAndIsLost() {
        val manager = main.getSystemService(ConnectivityManager::class.java)
        // The shadow manager supplies an active network; the test only changes what is reported
        // about it.
        val network = manager.activeNetwork!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(network, wifi)
        // The shadow's new capabilities are then passed to every registered callback directly, as
        // the system would.
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
        assertTrue(awaitText(main.getString(R.string.connectivity_snack_bar_success)))

        // The loss is recorded in the shadow's state and then passed through onLost to each
        // callback.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        assertTrue(awaitText(main.getString(R.string.connectivity_snack_bar_fail)))
    }

    @Test
    fun aFailureShownTwiceInARowHoldsBackNoLaterSnackbar() {
        // a comment fails to send twice in a row, the third goes
        val failed = main.getString(R.string.comments_snack_bar_comment_add_fail)
        val sent = main.getString(R.string.comments_snack_bar_comment_add_success)
        val snackBars = (main as MainActivity).snackBarManager
        // The first failure must show. The success, queued behind both failures, is given up to
        // thirty seconds.
        repeat(2) { snackBars.enqueue(FailureSnackBar(failed)) }
        snackBars.enqueue(SuccessSnackBar(sent))
        assertTrue(awaitText(failed))
        assertTrue("the snackbar after the two failures never shows", awaitText(sent, 30))
    }

    @Test
    fun aWordTypedInTheDrawersSearchFieldOpensTheSearchPage() {
        openDrawer(GravityCompat.START)
        // The search field is the first node that accepts SetText.
        val field = node { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertNotNull("no search field in the drawer", field)
        // The semantics action sets the field's text as typing would.
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString("maltempo"))
        program.idle(Duration.ofSeconds(1)) { program.drawFrame(main); false }
        // Fires the IME action, the keyboard's search key; the bang throws if no node offers one.
        node { it.config.getOrNull(SemanticsActions.OnImeAction) != null }!!.config[SemanticsActions.OnImeAction].action!!()
        // The expected title is a served search result for the typed word.
        assertTrue(awaitText("Maltempo al nord, allerta gialla in tre regioni"))
        // up, back to the home page, as the toolbar's arrow does
        assertTrue((main as MainActivity).onSupportNavigateUp())
        // The onSupportNavigateUp call must report that it navigated up; the frames after it let
        // the home page return.
        program.idle(Duration.ofSeconds(2)) { program.drawFrame(main); false }
    }

    @Test
    fun systemBackClosesTheOpenDrawer() {
        openDrawer(GravityCompat.START)
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        program.idle(Duration.ofSeconds(2)) { program.drawFrame(main); false }
        assertFalse("back left the drawer open", main.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        assertFalse("back left the app", main.isFinishing)
    }

    @Test
    fun aTapOnTheVersionRowCopiesTheDiagnosticsReport() {
        openDrawer(GravityCompat.END)
        // The version row is found by its text prefix alone.
        val version = screen().firstOrNull { it.startsWith("Versione") }
        assertNotNull("no version row in the drawer", version)
        assertTrue(program.click(main.window.decorView, version!!))
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // The copy is asynchronous; idling stops as soon as a clip exists.
        program.idle(Duration.ofSeconds(10)) { clipboard.hasPrimaryClip() }
        // Only the label is checked here; the report's lines are checked in
        // CollectInfoEasterEggTest.
        assertEquals(main.getString(R.string.app_label), clipboard.primaryClip?.description?.label)
    }

    @Test
    fun theDrawerHeaderOffersLoginThenShowsTheLoggedInUser() {
        openDrawer(GravityCompat.END)
        assertTrue(main.getString(R.string.profile_menu_title) in screen())
        assertTrue(program.click(main.window.decorView, main.getString(R.string.profile_menu_login)))
        // the served login kit config has "debug": its dialog first, then the stand-in's login form
        program.idle(Duration.ofSeconds(10)) { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the debug dialog's OK, the login form is the latest framework alert dialog.
        program.idle(Duration.ofSeconds(10)) { ShadowAlertDialog.getLatestAlertDialog() != null }
        val form = ShadowAlertDialog.getLatestAlertDialog()!!
        form.window!!.decorView.editTexts().first().setText("anna@example.org")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The drawer is opened again after the dialogs so its header can be read with the
        // logged-in user.
        openDrawer(GravityCompat.END)
        assertTrue(awaitText("anna@example.org"))
    }

    @Test
    fun theHomePagesVideoCollectionIsASlider() {
        // Scrolls the home page until a node shows this card title, or yields null.
        val video = scrollTo(showing("Il punto della giornata in due minuti"))
        assertNotNull("the Video collection's card is not on the home page", video)
        var parent = video!!.parent
        // Walks up to the nearest ancestor with a horizontal scroll range, the mark of a slider;
        // passing the root leaves null.
        while (parent != null && parent.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) == null) parent = parent.parent
        assertNotNull("the Video card is in no slider", parent)
    }

    @Test
    fun anExternalPageCardOpensTheBrowserOrTellsThereIsNone() {
        val title = "Meteo: le previsioni sul sito del servizio"
        // The card may start below the visible area, so it is scrolled into view before the click.
        assertNotNull(scrollTo(showing(title)))
        assertTrue(program.click(main.window.decorView, title))
        // Three seconds of frames, the condition never holding, for the click's effects to settle.
        program.idle(Duration.ofSeconds(3)) { program.drawFrame(main); false }
        // Robolectric's device has no browser: the app says so
        val noBrowser = main.getString(R.string.error_no_browser)
        // Every dialog shown so far is searched, not only the latest, so a later dialog does not
        // hide the message.
        assertTrue(ShadowDialog.getShownDialogs().any { noBrowser in program.texts(it.window!!.decorView) })
    }
}
