/*
 * Drives one MediaPlayer for one media item at a time and turns its events into
 * PlaybackStateCompat updates for a PlaybackInfoListener. playMedia either rebuilds the player and
 * prepares the new URI asynchronously, or resumes the existing player. The prepared callback
 * publishes duration info and starts playback. play, pause and stop report through setNewState,
 * which records _state, derives the allowed actions and the current position, and pushes the built
 * state to the listener. The fields _uri, _metadata and the completion flag are shared between
 * calls and decide whether the next playMedia reuses or recreates the player.
 */
package it.mediaset.rtiuikitcore.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import it.mediaset.rtiuikitcore.AudioDurationInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.filteredLog

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Wraps a [MediaPlayer] and reports its playback state changes to a [PlaybackInfoListener].
 */
internal class MediaPlayerAdapter(
    /**
     * The application context.
     */
    private val context: Context,
    /**
     * Playback state change listener
     */
    private val listener: PlaybackInfoListener,
) {
    /**
     * Metadata from the latest playMedia call, or null before the first call.
     */
    val currentMetadata: MediaMetadataCompat?
        get() = _metadata

    private var _mediaPlayer: MediaPlayer? = null

    /**
     * Read by getAvailableActions, so the actions offered always follow the last state passed to
     * setNewState.
     */
    private var _state: Int = PlaybackStateCompat.STATE_PAUSED

    /**
     * Indicates whether the _currentMedia has played to completion, such that it should not be
     * restarted from 0 without being re-prepared.
     */
    private var _currentMediaPlayedToCompletion = false

    /**
     * The metadata did set by client.
     * The metadata for the item to play.
     */
    private var _metadata: MediaMetadataCompat? = null

    /**
     * The url of the audio/video to play.
     */
    private var _uri: Uri? = null

    /**
     * Returns the available actions at a given time.
     */
    private fun getAvailableActions(): Long {
        // Example: in STATE_PLAYING the result is ACTION_STOP or ACTION_PAUSE, so no play action
        // is offered while playing; states not listed, such as buffering, get all four actions.
        val actions =
            when (_state) {
                PlaybackStateCompat.STATE_STOPPED ->
                    PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE

                PlaybackStateCompat.STATE_PLAYING ->
                    PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_PAUSE

                PlaybackStateCompat.STATE_PAUSED ->
                    PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_STOP

                else ->
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP
            }
        return actions
    }

    /**
     * Returns an instance of the coreInfoHelper if possible. May be null if core initialization failed.
     */
    private val coreInfoHelper get() =
        kotlin.runCatching {
            // runCatching turns any exception from singleton access into null, so callers use ?.
            // and skip submitting info.
            RTIUIKitCore.singleton().infoHelper
        }.getOrNull()

    private fun initializeMediaPlayer() {
        // Creates a player only when none exists; playMedia calls release first, so each new item
        // gets a fresh player.
        if (_mediaPlayer == null) {
            _mediaPlayer =
                MediaPlayer().apply {
                    setOnPreparedListener {
                        val coreInfoHelper = coreInfoHelper
                        coreInfoHelper?.submitInfo(
                            "current_track_duration",
                            AudioDurationInfo(
                                uri = _uri,
                                duration = duration.milliseconds,
                                currentPositionCallback = { _mediaPlayer?.currentPosition?.milliseconds ?: Duration.ZERO },
                            ),
                        )
                        // Playback starts automatically once asynchronous preparation finishes.
                        play()
                    }
                    setOnCompletionListener {
                        listener.onPlaybackCompleted()
                        // Submits all-null info so no stale duration or position callback stays
                        // published after the track ends.
                        coreInfoHelper?.submitInfo(
                            "current_track_duration",
                            AudioDurationInfo(
                                uri = null,
                                duration = null,
                                currentPositionCallback = null,
                            ),
                        )
                        // Completion is reported as paused, not stopped, so the player is kept and
                        // the completion flag is left unchanged.
                        setNewState(PlaybackStateCompat.STATE_PAUSED)
                    }
                }
        }
    }

    private fun release() {
        _mediaPlayer?.release()
        // Clearing the reference makes later ?. calls no-ops and lets initializeMediaPlayer build
        // a new player.
        _mediaPlayer = null
    }

    private fun setNewState(newPlayerState: Int) {
        _state = newPlayerState

        // Once stopped, the _currentMediaPlayedToCompletion is set to true.
        if (_state == PlaybackStateCompat.STATE_STOPPED) {
            // This flag makes the next playMedia rebuild the player even for the same URI.
            _currentMediaPlayedToCompletion = true
        }

        // Position is 0 when no player exists; stop calls this before release, so the last real
        // position is reported.
        val reportPosition =
            _mediaPlayer?.let { mediaPlayer ->
                mediaPlayer.currentPosition.toLong()
            } ?: 0L

        val stateBuilder = PlaybackStateCompat.Builder()
        stateBuilder.setActions(getAvailableActions())
        stateBuilder.setState(_state, reportPosition, 1.0f, SystemClock.elapsedRealtime())
        listener.onPlaybackStateChange(stateBuilder.build())
    }

    fun playMedia(metadata: MediaMetadataCompat) {
        _metadata = metadata

        val resourceUri = metadata.description.mediaUri
        // Example: the same URI as the current one, with no stop since, takes the else branch and
        // only resumes.
        val mediaHasChanged = resourceUri != _uri
        if (mediaHasChanged || _currentMediaPlayedToCompletion) {
            _currentMediaPlayedToCompletion = false
            release()
            initializeMediaPlayer()
            try {
                // With a null URI the player is created but never prepared, and _uri keeps its old
                // value.
                if (resourceUri != null) {
                    _mediaPlayer?.setDataSource(context, resourceUri)
                    _uri = resourceUri
                    // prepareAsync returns at once; playback begins in the prepared listener.
                    _mediaPlayer?.prepareAsync()
                }
            }
            catch (ex: Exception) {
                // If setDataSource or prepareAsync fails, the player is released and a stopped
                // state is reported, which also sets the completion flag so that a retry rebuilds
                // the player.
                filteredLog(this, "MediaPlayerAdapter", ex) { "Error playing $resourceUri" }
                release()
                setNewState(PlaybackStateCompat.STATE_STOPPED)
            }
        }
        else {
            // != true also matches a missing player; play then does nothing.
            if (_mediaPlayer?.isPlaying != true) {
                play()
            }
        }
    }

    internal fun play() {
        // == false excludes a null player, so no state is reported without one.
        if (_mediaPlayer?.isPlaying == false) {
            _mediaPlayer?.start()
            setNewState(PlaybackStateCompat.STATE_PLAYING)
        }
    }

    internal fun pause() {
        if (_mediaPlayer?.isPlaying == true) {
            _mediaPlayer?.pause()
            setNewState(PlaybackStateCompat.STATE_PAUSED)
        }
    }

    internal fun seekTo(pos: Long) {
        // SEEK_CLOSEST needs API 26; older devices take an Int position, so the Long is truncated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _mediaPlayer?.seekTo(pos, MediaPlayer.SEEK_CLOSEST)
        }
        else {
            _mediaPlayer?.seekTo(pos.toInt())
        }
    }

    internal fun stop() {
        setNewState(PlaybackStateCompat.STATE_STOPPED)
        release()
    }
}
