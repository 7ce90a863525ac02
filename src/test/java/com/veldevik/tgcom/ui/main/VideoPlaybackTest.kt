package com.veldevik.tgcom.ui.main

import android.content.res.Configuration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.media3.common.Player
import com.veldevik.tgcom.RealTimeAudioTrack
import com.veldevik.tgcom.StartProgram
import com.veldevik.tgcom.TGComApplication
import it.obvara.tgcom.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Video and live TV (job 6) as a user reaches them from the start: the Video tab, then the video's
 * card, whose player plays the stand-in's stream for it; rotating the device gives fullscreen, back
 * hands the playing video to the anchor (floating) player, above the bottom tabs, which still take
 * taps; once the user swipes that away, the live channel's card plays the channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TGComApplication::class, qualifiers = "w360dp-h760dp-port-xhdpi", shadows = [RealTimeAudioTrack::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPlaybackTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() = StartProgram.startServers()

        @AfterClass
        @JvmStatic
        fun stopServers() = StartProgram.stopServers()
    }

    private val program = StartProgram()

    @Test
    fun videoPlaysGoesFullscreenAndFloatsThenLiveTvPlays() {
        val controller = program.startMain()
        val main = controller.get() as MainActivity
        val players = main.playerManager
        assertTrue("no Video tab", clickView(main.window.decorView, "Video"))
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); false }
        play(main, "Il punto della giornata in due minuti", "/media/stream/VID1.wav")

        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue("rotation gives no fullscreen", players.isInFullscreen)
        assertSame(main.window.decorView, players.currentPlayer?.parent)
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })

        main.onBackPressedDispatcher.onBackPressed()
        program.idle(Duration.ofSeconds(3)) { program.drawFrame(main); false }
        val anchor = main.findViewById<ViewGroup>(R.id.anchor_container)
        assertTrue("back shows no anchor player", anchor?.isShown == true &&
            generateSequence(players.currentPlayer?.parent) { it.parent }.any { it === anchor })
        assertTrue("the anchor player does not play", !players.isCurrentPlayerPaused())
        // the anchor floats above the bottom tabs: a tap on Home reaches its tab
        val bar = main.binding.bottomNavigation
        val home = bar.menu.children.first { it.title == "Home" }.itemId
        tap(bar.findViewById(home))
        program.idle(Duration.ofSeconds(2)) { bar.selectedItemId == home }
        assertEquals("the Home tab takes no tap with the anchor player up", home, bar.selectedItemId)
        assertTrue(clickView(main.window.decorView, "Video"))
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); false }

        main.swipeable.swipeToClose.onClose?.invoke()
        play(main, "Diretta TV", "/media/stream/C1.wav")
    }

    /** Taps the card [title] and waits until its player plays [stream] from the stand-in servers. */
    private fun play(main: MainActivity, title: String, stream: String) {
        assertTrue("no card \"$title\"", program.click(main.window.decorView, title))
        fun state() = main.playerManager.currentPlayer?.videoPlayer?.corePlayer?.player
            ?.run { "$playbackState ${playWhenReady} ${currentMediaItem?.localConfiguration?.uri?.path}" }
        program.idle(Duration.ofSeconds(30)) { program.drawFrame(main); state() == "${Player.STATE_READY} true $stream" }
        assertTrue("\"$title\" does not play $stream (state, playing, stream: ${state()})", state() == "${Player.STATE_READY} true $stream")
    }

    /** A finger's tap at the centre of [view] on the screen. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.rootView
            .dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** Clicks the view (not Compose) text [text], through the nearest view that takes a click. */
    private fun clickView(view: View, text: String): Boolean {
        if (view is TextView && view.isShown && view.text?.toString() == text) {
            return generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() == true
        }
        return view is ViewGroup && (0 until view.childCount).any { clickView(view.getChildAt(it), text) }
    }
}
