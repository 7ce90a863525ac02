/*
 * Walks the running app with real touch events and, after each step, records layout faults instead
 * of failing at once, so one run reports every broken screen together. The program starts through
 * StartProgram with servers shared by the class, and app singletons are reset after the test. tap
 * sends a down and an up at a target's centre to the topmost window. textBounds and tapTargets
 * locate targets among both classic views and Compose nodes. check walks the top window, uses hit
 * to find which view a touch at each element's centre would reach, and appends to faults, which
 * the single assertion at the end prints.
 */
package com.veldevik.tgcom.ui.main

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.veldevik.tgcom.StartProgram
import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.resetAppSingletons
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import androidx.compose.ui.geometry.Rect as Bounds

/**
 * A user's walk by touch on a 360 x 740 dp phone, from the program's start: the consent notice,
 * the home page, the profile drawer, its settings and sign-in, each bottom tab, a video playing in
 * its page and in fullscreen, an article and its text size dialog. On each screen every control and
 * text is checked: not 0 px, on the screen (or in a list that scrolls to it), and reached by a touch
 * at its centre rather than by a view over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TGComApplication::class, qualifiers = "w360dp-h740dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServers() = StartProgram.startServers()
        @AfterClass @JvmStatic fun stopServers() = StartProgram.stopServers()
    }

    @After
    fun resetSingletons() = resetAppSingletons()

    private val program = StartProgram()
    private lateinit var activity: MainActivity
    /**
     * Filled by check, which never asserts. The test fails once, at its end, listing every entry.
     */
    private val faults = mutableListOf<String>()

    @Test
    fun everyScreenWithinThreeTouchesIsUsable() {
        val controller = program.startMain()
        activity = controller.get() as MainActivity
        val decor = activity.window.decorView

        // the consent notice at start: its page fills the phone; the user accepts it
        val notice = shownDialogs().firstOrNull { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is WebView }
        assertNotNull("no consent notice at start", notice)
        // (Robolectric's WebView measures 0 px whatever its room, so its window is measured)
        val window = notice!!.window!!.decorView
        assertEquals("the consent notice's window", listOf(decor.width, decor.height), listOf(window.width, window.height))
        val page = notice.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // The acceptance reaches the app the way the page would send it. The event
        // onPreferenceExpressed, with consent and all four purposes true, goes through the
        // interface's emit method, called by reflection.
        val bridge = shadowOf(page as WebView).getJavascriptInterface("gartetro_sdk")
        bridge.javaClass.getMethod("emit", String::class.java, String::class.java).invoke(bridge, "onPreferenceExpressed",
            """{"consent":true,"purposes":{"1":true,"2":true,"3":true,"4":true}}""")
        settle()
        assertEquals("dialogs left over the app", emptyList<Any>(), shownDialogs())
        check("home")

        // The toolbar's buttons are Compose elements with no semantics, so they are found through
        // their pointer-input modifiers. The one furthest right is taken as the profile button.
        tap(tapTargets(activity.binding.toolbarLayout).maxBy { it.left })
        check("profile drawer", activity.binding.navigationViewProfile)
        tap(textBounds("Impostazioni"))
        check("settings")
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // sign-in: the login kit's dialog (the served config has "debug"), then the stand-in's form
        tap(tapTargets(activity.binding.toolbarLayout).maxBy { it.left })
        tap(textBounds("Accedi"))
        check("login kit dialog")
        // The first dialog is an AppCompat AlertDialog and the second a platform one. Each is cast
        // to its own class to reach its button.
        tap(bounds((shownDialogs().last() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)))
        check("login form")
        tap(bounds((shownDialogs().last() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)))
        assertEquals("dialogs left after the sign-in is cancelled", emptyList<Any>(), shownDialogs())
        activity.binding.drawerLayout.closeDrawers()

        val bar = activity.binding.bottomNavigation
        for (item in bar.menu.children) {
            tap(bounds(bar.findViewById(item.itemId)!!))
            check("tab ${item.title}")
        }
        // the Video tab's first card plays in the page, with the player's skin over it
        tap(bounds(bar.findViewById(bar.menu.children.first { it.title == "Video" }.itemId)!!))
        tap(textBounds("Il punto della giornata in due minuti"))
        // Waits up to 30 s, drawing a frame on each step, until the player's play control is
        // shown, which marks its skin as up.
        program.idle(Duration.ofSeconds(30)) { program.drawFrame(activity); activity.playerManager.currentPlayer?.findViewWithTag<View>("play")?.isShown == true }
        check("video player")
        // its fullscreen button, then the device turned as it asks
        tap(bounds(activity.playerManager.currentPlayer!!.findViewWithTag("fullscreen")))
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // The check is scoped to the current player view, so only its controls and texts are
        // judged while in landscape.
        check("fullscreen player", activity.playerManager.currentPlayer)
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        settle()
        // back floats the playing video over the pages; the user swipes it away
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.swipeable.swipeToClose.onClose?.invoke()
        settle()

        tap(bounds(bar.findViewById(bar.menu.children.first().itemId)!!))
        // The card title comes from the served home page's first item, so the test follows
        // whatever content the servers hold.
        tap(textBounds(program.homePageFirstItem().get("cardTitle").asString))
        check("article")
        // the article toolbar: back, then the text size button
        tap(tapTargets(activity.binding.toolbarLayout).sortedBy { it.left }[1])
        assertTrue("no text size dialog", shownDialogs().isNotEmpty())
        check("text size dialog")

        assertTrue("faults on a 360 x 740 dp phone:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /**
     * ShadowDialog keeps every dialog ever shown, so only those still showing are counted.
     */
    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The window on top: the latest dialog shown, else the activity's. */
    private fun topWindow() = shownDialogs().lastOrNull()?.window?.decorView ?: activity.window.decorView

    /**
     * Runs the program for the given seconds, drawing a frame on each step. The condition never
     * holds, so the wait is not cut short.
     */
    private fun settle(seconds: Long = 2) = program.idle(Duration.ofSeconds(seconds)) { program.drawFrame(activity); false }

    /**
     * Screen rectangle from the view's location on screen plus its size. A 100 x 50 view at (10,
     * 20) gives Rect(10, 20, 110, 70).
     */
    private fun rect(v: View) = IntArray(2).let { v.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun bounds(v: View) = rect(v).let { Bounds(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat()) }

    /** A finger's tap at the centre of [target], on the window on top. */
    private fun tap(target: Bounds) {
        val root = topWindow()
        // The coordinates go to the top window unchanged: bounds() yields screen positions, while
        // Compose bounds are window positions.
        val (x, y) = target.center.x to target.center.y
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // A short gap between down and up keeps the gesture a tap, and lets the program run
        // between the two events.
        program.idle(Duration.ofMillis(50)) { false }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    private fun textBounds(text: String): Bounds {
        // A depth-first search in child order that returns the first match. A Compose root is
        // searched by its placed, unmerged semantics nodes, where any one of a node's text values
        // must equal the text exactly. When a view or root gives no match, its children are
        // searched.
        fun find(v: View): Bounds? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> bounds(v)
            v is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull { n ->
                n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }?.boundsInWindow
            else -> null
        } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        // Unlike check, a missing text fails the test immediately, since the walk cannot continue
        // without its target.
        return find(activity.window.decorView) ?: error("\"$text\" is not on screen")
    }

    /** The Compose elements under [view] that take taps with no semantics (pointerInput). */
    private fun tapTargets(view: View): List<Bounds> {
        val found = mutableListOf<Bounds>()
        fun walk(node: LayoutInfo) {
            if (!node.isPlaced) return
            // Matching "PointerInput" in the modifier's class name catches pointerInput whatever
            // semantics the element has. The bounds are window coordinates.
            if (node.getModifierInfo().any { it.modifier.javaClass.simpleName.contains("PointerInput") }) found += node.coordinates.boundsInWindow()
            // LayoutNode's children are internal to Compose
            @Suppress("UNCHECKED_CAST")
            (node.javaClass.methods.first { it.name.startsWith("getChildren") && it.parameterCount == 0 }.invoke(node) as List<LayoutInfo>).forEach { walk(it) }
        }
        // Descends the view tree to every Compose root under the given view and walks each one
        // from its root semantics node's layout.
        fun roots(v: View): Unit = if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode.layoutInfo)
            else (v as? ViewGroup)?.children?.forEach { roots(it) } ?: Unit
        roots(view)
        return found
    }

    /** The view a touch at (x, y) reaches: the child drawn last first, the deepest that takes touches. */
    private fun hit(v: View, x: Int, y: Int): View? {
        // Works in screen coordinates, since rect uses getLocationOnScreen. A view that is not
        // VISIBLE, together with its whole subtree, is skipped.
        if (v.visibility != View.VISIBLE || !rect(v).contains(x, y)) return null
        // Children are tried from last to first, because the last child is drawn on top and gets
        // the touch first. The first hit found wins.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        // When no child takes the touch, the view itself counts only if it is clickable, long
        // clickable or a Compose root. A Compose root is treated as taking any touch.
        return v.takeIf { it.isClickable || it.isLongClickable || it is RootForTest }
    }

    /**
     * A drawer child has nonzero layout gravity. It counts as closed when its DrawerLayout reports
     * it not visible, and the walk then skips its contents.
     */
    private fun isClosedDrawer(v: View) = (v.parent as? DrawerLayout)?.let { p -> (v.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && !p.isDrawerVisible(v) } == true

    /** Records the faults of [scope], on the window on top: controls and texts at 0 px, off the screen, or under another view. */
    private fun check(screen: String, scope: View? = null) {
        settle(1)
        val root = topWindow()
        // The limits are always the activity window's size, even when a dialog is the window on
        // top.
        val (w, h) = activity.window.decorView.let { it.width to it.height }
        val order = mutableListOf<View>()
        // Pre-order list of the top window's views. A larger index is taken as drawn later, that
        // is, over views with a smaller index.
        fun drawn(v: View) { order += v; (v as? ViewGroup)?.children?.forEach { drawn(it) } }
        drawn(root)
        fun walk(v: View, scrolls: Boolean) {
            if (v.visibility != View.VISIBLE || isClosedDrawer(v)) return
            val r = rect(v)
            val what = "$screen: ${v.javaClass.simpleName} ${(v as? TextView)?.text ?: ""} $r"
            // Controls are clickable views other than Compose roots. Texts are TextViews with
            // non-blank text.
            if (v.isClickable && v !is RootForTest || v is TextView && !v.text.isNullOrBlank()) {
                // The centre is clamped into the window, so a view partly off the screen is probed
                // at its nearest on-screen point. At 360 dp xhdpi, w is 720 px, so a centre at x =
                // 800 is probed at 719.
                val under = hit(root, r.centerX().coerceIn(0, w - 1), r.centerY().coerceIn(0, h - 1))
                // a control takes the touch at its centre; a text has no view that takes touches drawn over it
                val reached = under != null && (isIn(under, v) || isIn(v, under)) || !v.isClickable && (under == null || order.indexOf(under) < order.indexOf(v))
                when {
                    v.width <= 0 || v.height <= 0 -> faults += "0 px: $what"
                    !scrolls && (r.left < 0 || r.top < 0 || r.right > w || r.bottom > h) -> faults += "off the screen: $what"
                    !reached -> faults += "under ${under?.javaClass?.simpleName} ${under?.let { rect(it) }}: $what"
                }
            }
            // Clickable Compose nodes that are placed and outside any scrolling container are
            // checked only for size and position on screen, not for being covered.
            if (v is RootForTest) v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .filter { it.layoutInfo.isPlaced && it.config.getOrNull(SemanticsActions.OnClick) != null && !inScroll(it) }
                .forEach { n ->
                    val b = n.boundsInWindow
                    if (emptyOrOff(b, w, h)) faults += "$screen: 0 px or off the screen: Compose $b"
                }
            // The scrolls flag passes to the children once any ancestor can scroll either way on
            // either axis.
            if (v is ViewGroup) v.children.forEach { walk(it, scrolls || v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) }
        }
        walk(scope ?: root, false)
        // Toolbar pointer-input targets are checked only when the whole activity window is under
        // check, not a scope or a dialog.
        if (scope == null && root === activity.window.decorView) for (b in tapTargets(activity.binding.toolbarLayout))
            if (emptyOrOff(b, w, h)) faults += "$screen: toolbar button at $b"
    }

    private fun emptyOrOff(b: Bounds, w: Int, h: Int) = b.width <= 0f || b.height <= 0f || b.left < 0 || b.top < 0 || b.right > w || b.bottom > h

    /**
     * True when group is v or any of its ancestors, following parents up to the root.
     */
    private fun isIn(v: View, group: View) = generateSequence(v as Any) { (it as? View)?.parent }.any { it === group }

    /**
     * Starts from the node's parent, so a scrolling node itself does not exempt its own bounds.
     */
    private fun inScroll(n: SemanticsNode) = generateSequence(n.parent) { it.parent }.any {
        it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null || it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
    }
}
