package com.veldevik.tgcom.ui.main

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.media3.common.Player
import com.veldevik.tgcom.RealTimeAudioTrack
import com.veldevik.tgcom.StartProgram
import com.veldevik.tgcom.TGComApplication
import it.mediaset.lab.player.kit.FilmstripImage
import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.lab.player.kit.internal.OverlayAdState
import it.mediaset.lab.player.kit.internal.OverlayAdType
import it.mediaset.lab.player.kit.internal.FilmstripInfo
import it.mediaset.lab.player.kit.internal.SmilParser
import it.mediaset.lab.player.kit.internal.skin.ImagePreviewLoader
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView
import it.mediaset.lab.player.kit.internal.skin.RTILabPreviewSeekBar
import it.obvara.tgcom.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Video and live TV (job 6) as a user reaches them from the start: the Video tab, then the video's
 * card, whose player plays the stand-in's stream for it, again after it was paused and left;
 * rotating the device gives fullscreen, and back in portrait the page's slot keeps the player; back
 * hands the playing video to the anchor (floating) player, above the bottom tabs, which still take
 * taps; once the user swipes that away, the live channel's card plays the channel. The skin's
 * controls work as a user taps them; back to live from a restart is tracked under the live name; a
 * video whose media the server lacks shows the player's error.
 * A SMIL whose duration has decimals parses; the seek bar's preview crops the tile of its position.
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
        val viewStates = mutableListOf<String>()
        players.getPlayerViewState().subscribe { (state, ad) -> viewStates += "${state.state()} ${state.isEnabled} $ad" }
        play(main, "Il punto della giornata in due minuti", "/media/stream/VID1.wav")
        // paused and left, the video stops; its card then plays it again in the page
        control(players.currentPlayer!!, "play").performClick()
        program.idle(Duration.ofSeconds(1)) { program.drawFrame(main); false }
        main.onBackPressedDispatcher.onBackPressed()
        program.idle(Duration.ofSeconds(3)) { program.drawFrame(main); false }
        play(main, "Il punto della giornata in due minuti", "/media/stream/VID1.wav")
        // the player view's states (7: the preroll ad shows; 3: ready, playing) reach the manager's flow
        assertTrue("no ad state in $viewStates", "7 false true" in viewStates)
        assertTrue("not playing: ${players._playerViewStateFlow.value}", players._playerViewStateFlow.value?.run { state() == 3 && isEnabled } == true)
        val view = players.currentPlayer!!
        val player = view.videoPlayer.corePlayer.player
        for (tag in listOf("play", "seek", "currentTime", "duration", "mute", "fullscreen")) assertTrue("no $tag", control(view, tag).isShown)
        control(view, "play").performClick()
        program.idle(Duration.ofSeconds(2)) { program.drawFrame(main); false }
        val held = player.currentPosition
        program.idle(Duration.ofSeconds(2)) { program.drawFrame(main); false }
        assertTrue("pause does not hold", !player.playWhenReady && player.playbackState == Player.STATE_READY && player.currentPosition == held)
        assertTrue("paused: ${players._playerViewStateFlow.value}", players._playerViewStateFlow.value?.run { state() == 3 && !isEnabled } == true)
        control(view, "play").performClick()
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); player.playWhenReady && player.currentPosition > held }
        assertTrue("play does not resume", player.playWhenReady && player.currentPosition > held)
        val seekBar = (control(view, "seek") as RTILabPreviewSeekBar).seekBar
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.75f)) {
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, seekBar.width * at, seekBar.height / 2f, 0))
        }
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); player.currentPosition > 60_000 }
        assertTrue("the seek bar does not move the position (${player.currentPosition})", player.currentPosition > 60_000)
        control(view, "mute").performClick()
        program.idle(Duration.ofSeconds(1)) { program.drawFrame(main); false }
        assertEquals(0f, player.volume)
        control(view, "fullscreen").performClick()
        program.idle(Duration.ofSeconds(1)) { program.drawFrame(main); false }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)

        val slot = view.parent
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue("rotation gives no fullscreen", players.isInFullscreen)
        assertSame(main.window.decorView, players.currentPlayer?.parent)
        program.idle(Duration.ofSeconds(2)) { program.drawFrame(main); false } // a while in fullscreen, as a user stays
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        // back in portrait (and after the page's autoplay effect) the player stays in the page's slot, with its skin, playing
        program.idle(Duration.ofSeconds(3)) { program.drawFrame(main); false }
        assertTrue("the page's player slot is blank after fullscreen", players.currentPlayer === view && view.parent === slot &&
            view.isShown && control(view, "play").isShown && player.playWhenReady && player.playbackState == Player.STATE_READY)

        main.onBackPressedDispatcher.onBackPressed()
        program.idle(Duration.ofSeconds(3)) { program.drawFrame(main); false }
        val anchor = main.findViewById<ViewGroup>(R.id.anchor_container)
        assertTrue("back shows no anchor player", anchor?.isShown == true &&
            generateSequence(players.currentPlayer?.parent) { it.parent }.any { it === anchor })
        assertTrue("the anchor player does not play", !players.isCurrentPlayerPaused())
        // the anchor floats above the bottom tabs: a tap on Home reaches its tab
        val tabs = main.binding.bottomNavigation
        val home = tabs.menu.children.first { it.title == "Home" }.itemId
        tap(tabs.findViewById(home))
        program.idle(Duration.ofSeconds(2)) { tabs.selectedItemId == home }
        assertEquals("the Home tab takes no tap with the anchor player up", home, tabs.selectedItemId)
        assertTrue(clickView(main.window.decorView, "Video"))
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); false }

        main.swipeable.swipeToClose.onClose?.invoke()
        play(main, "Diretta TV", "/media/stream/C1.wav")
        val live = players.currentPlayer!!
        for (tag in listOf("play", "mute", "fullscreen")) assertTrue("no live $tag", control(live, tag).isShown)
        assertTrue("a live seek bar", live.findViewWithTag<View>("seek")?.isShown != true)
    }

    @Test
    fun backToLiveFromARestartIsTrackedAsLive() {
        val main = program.startMain().get() as MainActivity
        assertTrue("no Video tab", clickView(main.window.decorView, "Video"))
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); false }
        play(main, "Diretta TV", "/media/stream/C1.wav")
        val live = main.playerManager.currentPlayer!!
        val names = mutableListOf<String?>()
        live.requestChangeSubject.subscribe { names += (it as PlayRequestChangeEvent).nextRequest?.analyticsContext?.name }
        // the live skin's restart button, then the restart skin's back-to-live button
        val controller = PlayerView::class.java.getField("controller").get(live)
        for ((skin, action) in listOf("liveSkin" to "restart", "restartSkin" to "backToLive")) {
            (controller.javaClass.getField(skin).apply { isAccessible = true }.get(controller) as RTILabPlayerSkinView).onElementAction(action)
            program.idle(Duration.ofSeconds(3)) { program.drawFrame(main); false }
        }
        assertEquals(listOf("mediaset-video-restart-C1", "mediaset-video-live-C1"), names.takeLast(2))
    }

    @Test
    fun missingMediaShowsThePlayersError() {
        val main = program.startMain().get() as MainActivity
        assertTrue("no Video tab", clickView(main.window.decorView, "Video"))
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); false }
        // the server no longer has the video's media: its SMIL answers 404
        val item = StartProgram.servers!!.content().root().getAsJsonArray("items").map { it.asJsonObject }
            .first { it.get("guid")?.takeUnless { g -> g.isJsonNull }?.asString == "VID1" }
        item.addProperty("guid", "VID1-gone")
        try {
            assertTrue(program.click(main.window.decorView, "Il punto della giornata in due minuti"))
            val title = main.getString(R.string.player_error_default_title)
            fun error() = program.node(main) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains(title) } == true }
            program.idle(Duration.ofSeconds(30)) { program.drawFrame(main); error() != null }
            assertTrue("a missing media shows no error", error() != null)
        } finally {
            item.addProperty("guid", "VID1")
        }
    }

    @Test
    fun pauseAdsCloseButtonClosesIt() {
        val main = program.startMain().get() as MainActivity
        assertTrue("no Video tab", clickView(main.window.decorView, "Video"))
        program.idle(Duration.ofSeconds(5)) { program.drawFrame(main); false }
        play(main, "Il punto della giornata in due minuti", "/media/stream/VID1.wav")
        val view = main.playerManager.currentPlayer!!
        val events = mutableListOf<String>()
        view.overlayEventSubject.subscribe { events += it.toString() }
        view.addOverlayAdView(OverlayAdState.createShow(OverlayAdType.AD_PAUSE, "https://ads.example/pause", "", null, null, null, null))
        view.findViewById<View>(R.id.overlay_ad_close_button).performClick()
        // the close button closes the pause ad; it does not open it
        assertTrue("the pause ad's close button sends $events", events.singleOrNull()?.contains("kind=CLOSE") == true)
    }

    @Test
    fun smilWithAFractionalDurationParses() {
        val smil = "<smil><body><seq><video src=\"http://localhost/v.mp4\" dur=\"12.5s\" type=\"video/mp4\"/></seq></body></smil>"
        val response = Response.Builder().request(Request.Builder().url("http://localhost/smil").build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body(smil.toResponseBody("application/smil+xml".toMediaType())).build()
        assertEquals(12L, SmilParser.parse(response).duration)
    }

    @Test
    fun seekPreviewCropsThePositionsTile() {
        // a sheet of 2 rows by 5 columns of 100x50 tiles, one every 10 s: 60 s is the tile in row 1, column 1
        val info = object : FilmstripInfo() {
            override fun interval() = 10L
            override fun startOffset() = 0L
            override fun rows() = 2
            override fun columns() = 5
            override fun imgWidth() = 100
            override fun imgHeight() = 50
            override fun images() = listOf<FilmstripImage>(object : FilmstripImage() {
                override fun id() = "0"
                override fun src() = "http://localhost/filmstrip/0.jpg"
            })
        }
        val loader = ImagePreviewLoader(ImageView(RuntimeEnvironment.getApplication()), info)
        loader.loadPreview(60_000, 100_000)
        assertEquals(100 to 50, loader.transformation.offsetX to loader.transformation.offsetY)
    }

    private fun control(view: PlayerView, tag: String): View = view.findViewWithTag(tag) ?: throw AssertionError("no control $tag")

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
