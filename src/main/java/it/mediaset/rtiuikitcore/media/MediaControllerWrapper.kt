package it.mediaset.rtiuikitcore.media

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import it.mediaset.rtiuikitcore.AudioDurationInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.helper.AdditionalInfoHelper

/**
 * Wrapper around [MediaControllerCompat] that simplifies interaction
 * with the Android Media Session framework.
 * This class tracks the active [MediaDescriptionCompat] and exposes
 * convenient methods for playback control (play, pause, resume, stop, seek).
 *
 */
class MediaControllerWrapper internal constructor(private val mediaControllerCompat: MediaControllerCompat) {

    private fun getCoreInfoHelper(): AdditionalInfoHelper? {
        // Any exception from RTIUIKitCore.singleton() is swallowed here, so callers get null and
        // skip the info calls.
        return runCatching {
            RTIUIKitCore.singleton().infoHelper
        }.getOrNull()
    }

    fun clearAudioInfo() {
        // An all-null duration is submitted before the key is cleared, so anything observing
        // "current_track_duration" sees an empty value rather than a stale track length.
        getCoreInfoHelper()?.submitInfo("current_track_duration", AudioDurationInfo(null, null, null))
        getCoreInfoHelper()?.clearInfo("current_track_duration")
    }

    /**
     * The currently active media item, if any.
     */
    var currentItem: MediaDescriptionCompat? = null
        /**
         * Only play() assigns this, so stop() and pause() leave the last item in place.
         */
        private set

    /**
     * Current playback state as reported by the [MediaSessionCompat].
     *
     * @see PlaybackStateCompat
     */
    val state: PlaybackStateCompat
        get() = mediaControllerCompat.playbackState

    /**
     * Pauses the current playback (if active).
     */
    fun pause() {
        mediaControllerCompat.transportControls.pause()
    }

    /**
     * Starts playback for a specific [item].
     *
     * If another track is currently set, it will be stopped before
     * starting the new one.
     *
     * @param item The [MediaDescriptionCompat] to play.
     */
    fun play(item: MediaDescriptionCompat) {
        // If there is already a track playing, stop it before starting another.
        if (currentItem != null) {
            // Stopping first and resetting currentItem keeps the previous track from staying
            // active while the new item is queued.
            mediaControllerCompat.transportControls.stop()
            currentItem = null
        }

        // The item is appended to the session queue, and play() then acts on whatever the session
        // considers current.
        mediaControllerCompat.addQueueItem(item)

        mediaControllerCompat.transportControls.play()
        // Assigned after play() is sent, so it records the requested item, not a confirmed
        // playback state.
        currentItem = item
    }

    /**
     * Registers a callback to observe playback and metadata changes
     * from the [MediaSessionCompat].
     *
     * @param callback The [MediaControllerCompat.Callback] to register.
     */
    fun registerCallback(callback: MediaControllerCompat.Callback) {
        mediaControllerCompat.registerCallback(callback)
    }

    /**
     * Removes a previously registered playback callback.
     *
     * @param callback The [MediaControllerCompat.Callback] to remove.
     */
    fun removeCallaback(callback: MediaControllerCompat.Callback) {
        mediaControllerCompat.unregisterCallback(callback)
    }

    /**
     * Resumes playback if paused, or continues the current session.
     */
    fun resume() {
        mediaControllerCompat.transportControls.play()
    }

    /**
     * Seeks playback to a specified position.
     *
     * @param pos The target position (in milliseconds).
     */
    fun seekTo(pos: Long) {
        mediaControllerCompat.transportControls.seekTo(pos)
    }

    /**
     * Stops playback.
     */
    fun stop() {
        mediaControllerCompat.transportControls.stop()
    }
}
