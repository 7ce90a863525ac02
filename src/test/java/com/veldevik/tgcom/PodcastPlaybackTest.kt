/*
 * Drives the app from its start to a podcast page and checks playback through the UI kit's media
 * session and its notification, then checks that the live audio service runs in the foreground.
 * The stub servers are started once for the whole class. The first test finds the player by its
 * time label and clicks the clickable node beside that label through clickBeside. It then waits on
 * the session state and uses the notification's single action to pause. The second test builds
 * MediaPlayerService directly, with the shadow media player and the live URL configured first.
 */
package com.veldevik.tgcom

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import it.obvara.tgcom.service.player.MediaPlayerService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * Podcast audio (job 8) from the program's start: the home card "Il podcast del mattino" opens the
 * podcast's page, whose heading holds its player; play plays the stand-in server's audio through the
 * UI kit's media service, whose session turns PLAYING, its position advancing, with a media
 * notification whose pause button pauses it. The older version's live audio plays in the foreground
 * of its notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TGComApplication::class, qualifiers = "w360dp-h760dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PodcastPlaybackTest {
    /**
     * JUnit 4 class hooks must be static, hence JvmStatic inside the companion. Both tests share
     * one server run.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServers() = StartProgram.startServers()
        @AfterClass @JvmStatic fun stopServers() = StartProgram.stopServers()
    }

    @Test
    fun podcastPagePlaysItsAudioWithAMediaNotification() {
        val program = StartProgram()
        val main = program.startMain().get()
        // The predicate matches a semantics node whose Text values include exactly the card title.
        program.scrollTo(main) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Il podcast del mattino" } == true }
        assertTrue(program.click(main.window.decorView, "Il podcast del mattino"))
        // The condition draws a frame and always returns false, so it never reports completion
        // early.
        program.idle(program.settle) { program.drawFrame(main); false }
        // Exactly one printed line must end in " / 10:00", for example "0:00 / 10:00". single()
        // fails on none or several.
        val time = program.printScreen("podcast", main).single { it.endsWith(" / 10:00") }
        assertTrue("no play button beside \"$time\"", clickBeside(main.window.decorView, time))

        // The double-bang operator fails the test if no media controller exists after the click.
        val session = RTIUIKitCore.singleton().mediaController!!
        // Waits up to 10 s for both conditions together: PLAYING and a position of at least 1000
        // ms. The assertions below repeat them so that a timeout reports which condition failed.
        program.idle(Duration.ofSeconds(10)) { session.state.state == PlaybackStateCompat.STATE_PLAYING && session.state.position >= 1000 }
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.state.state)
        assertTrue("the position does not advance: ${session.state}", session.state.position >= 1000)
        // single() also requires that playback posted exactly one notification.
        val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Il podcast del mattino", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("PAUSE", notification.actions.single().title)
        // Sending the action's PendingIntent stands for tapping pause in the notification.
        notification.actions.single().actionIntent.send()
        program.idle(Duration.ofSeconds(5)) { session.state.state == PlaybackStateCompat.STATE_PAUSED }
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.state.state)
    }

    @Test
    fun liveAudioPlaysInTheForegroundOfItsNotification() {
        // Every media source reports a duration of 60,000 ms and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // The live URL is set before the service is built and started.
        RTIConfig.configuration["app.audioLive.url"] = "http://127.0.0.1/live.mp3"
        // Creates the service, then delivers ACTION_PLAY with flags 0 and start id 1.
        val service = Robolectric.buildService(MediaPlayerService::class.java, Intent(MediaPlayerService.ACTION_PLAY)).create().startCommand(0, 1).get()
        // Runs the work posted to the main looper so that the foreground notification is in place
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the live audio is not in the foreground", shadowOf(service).lastForegroundNotification != null)
    }

    /** Clicks the first node that takes a click among the siblings of the node that shows [text]. */
    private fun clickBeside(view: View, text: String): Boolean {
        // Searches unmerged semantics so that the text and its button are separate nodes. It takes
        // the first node showing exactly the text, then the first of its parent's children with an
        // OnClick action, and returns the action's result.
        if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?.parent?.children?.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
            ?.let { return it() }
        // When no match is found at this view, it recurses depth-first through child views and
        // returns false if none matches.
        return view is ViewGroup && (0 until view.childCount).any { clickBeside(view.getChildAt(it), text) }
    }
}
