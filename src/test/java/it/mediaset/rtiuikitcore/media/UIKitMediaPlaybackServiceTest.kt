/*
 * Drives UIKitMediaPlaybackService through its session callback: one item is queued and played,
 * and the session must then report STATE_PLAYING. If the service asked to be started, that start
 * must have come with a foreground notification.
 */
package it.mediaset.rtiuikitcore.media

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The UI kit's playback service driven by a client that connected without a media notification
 * config: playback starts, and the service is not left as a foreground service without a notification.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class UIKitMediaPlaybackServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun playbackWithoutANotificationConfigDoesNotStartAForegroundService() {
        // Robolectric's media player needs media info for a source before it can prepare; this
        // gives every source a 60-second duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val service = Robolectric.buildService(UIKitMediaPlaybackService::class.java).create().get()
        service.sessionCallback.onAddQueueItem(
            MediaDescriptionCompat.Builder().setMediaUri(Uri.parse("http://127.0.0.1/podcast.mp3")).setTitle("Podcast").build()
        )
        service.sessionCallback.onPlay()
        // Runs the work that onPlay posted to the main looper, so the playback state read below is
        // the settled one.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaControllerCompat(app, service.sessionToken!!).playbackState?.state)
        // Null when the service never asked to be started; any start that is found needs a
        // notification, or the assertion fails with the started intent in its message.
        val started = shadowOf(app).peekNextStartedService()
        assertTrue("started for the foreground without a notification: $started",
            started == null || shadowOf(service).lastForegroundNotification != null)
    }
}
