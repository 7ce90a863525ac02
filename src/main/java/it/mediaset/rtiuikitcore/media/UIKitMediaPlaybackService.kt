package it.mediaset.rtiuikitcore.media

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog

/**
 * Media browser service that plays audio through a [MediaPlayerAdapter] and shows a media
 * notification while playing or paused.
 */
class UIKitMediaPlaybackService : MediaBrowserServiceCompat() {

    companion object {
        /**
         * Kept short, probably to fit the length limit on log tags.
         */
        private const val TAG = "UIKitMediaPlaybackServi"
    }

    private var mediaSession: MediaSessionCompat? = null
    private var _mediaNotificationManager: MediaNotificationManager? = null
    private var _playerAdapter: MediaPlayerAdapter? = null
    private var _serviceStarted = false
    private var _currentItem: MediaDescriptionCompat? = null

    /**
     * Receives playback changes from [_playerAdapter] and forwards them to the media session.
     *
     * If the new state is playing, the service is started in foreground with the notification
     * from [_mediaNotificationManager]; if paused, the notification is updated; if stopped,
     * the service leaves the foreground and stops itself.
     */
    private val playBackListener = object : PlaybackInfoListener {
        override fun onPlaybackStateChange(state: PlaybackStateCompat) {
            mediaSession?.setPlaybackState(state)
            when (state.state) {
                PlaybackStateCompat.STATE_PLAYING ->
                    moveServiceToStartedState(state)
                PlaybackStateCompat.STATE_PAUSED ->
                    updateNotificationForPause(state)
                PlaybackStateCompat.STATE_STOPPED ->
                    moveServiceOutOfStartedState(state)
                else -> { /*NOP*/ }
            }
        }

        override fun onPlaybackCompleted() {
            // Nothing needed.
        }
    }

    /**
     * Service callback that define business logic related to track change.
     */
    val sessionCallback = object : MediaSessionCompat.Callback() {
        override fun onAddQueueItem(description: MediaDescriptionCompat?) {
            _currentItem = description
        }

        override fun onPlay() {
            // Activates the session only if it is not already active, before playback begins.
            mediaSession?.takeUnless {
                it.isActive
            }?.isActive = true

            _currentItem?.run {
                // The queue item is turned into metadata with only uri and title, which is all
                // MediaPlayerAdapter reads.
                _playerAdapter?.playMedia(MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri.toString()).putString(MediaMetadataCompat.METADATA_KEY_TITLE, title.toString()).build())
            }
        }

        override fun onSeekTo(pos: Long) {
            _playerAdapter?.seekTo(pos)
        }

        override fun onPause() {
            _playerAdapter?.pause()
        }

        override fun onStop() {
            _playerAdapter?.stop()
            mediaSession?.isActive = false
        }
    }

    private fun moveServiceOutOfStartedState(state: PlaybackStateCompat) {
        // Removes the notification together with the foreground state; the service then stops
        // itself.
        stopForeground(true)
        stopSelf()
        _serviceStarted = false
    }

    private fun moveServiceToStartedState(state: PlaybackStateCompat) {
        // Nothing happens before any media has been requested, because without metadata no
        // notification can be built.
        _playerAdapter?.currentMetadata?.let { metadata ->
            val notification = _mediaNotificationManager?.getNotification(
                metadata, state, sessionToken!!
            )
            // Started once per playback run so the service outlives unbinding clients; the flag is
            // cleared when playback stops. A foreground start needs the notification below, so
            // without one the service is not started.
            if (!_serviceStarted && notification != null) {
                ContextCompat.startForegroundService(
                    this, Intent(this, UIKitMediaPlaybackService::class.java)
                )
                _serviceStarted = true
            }

            // A notification exists only after onGetRoot received a config; without one the
            // service runs only while clients stay bound, without entering the foreground.
            if (notification != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // The same notification id is used by the pause update, so it replaces this
                    // notification in place.
                    @Suppress("DEPRECATION")
                    startForeground(412, notification)
                }
                else {
                    startForeground(
                        412,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                    )
                }
            }
        }
    }

    private fun updateNotificationForPause(state: PlaybackStateCompat) {
        _playerAdapter?.currentMetadata?.let { metadata ->
            stopForeground(false)
            val notification = _mediaNotificationManager?.getNotification(
                metadata, state, sessionToken!!
            )
            // The notification is posted again with id 412 so it shows the paused state.
            _mediaNotificationManager?.notificationManager?.notify(
                412, notification
            )
        }
    }

    /**
     * Service initialization.
     */
    override fun onCreate() {
        super.onCreate()

        // MediaSessionCompat class provides access to the current MediaSession
        val mediaSession = MediaSessionCompat(baseContext, TAG)
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or
                    MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
        )
        // Set an initial PlaybackState with ACTION_PLAY, so media buttons can start the player
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                            or PlaybackStateCompat.ACTION_SEEK_TO
                )
                .build()
        )

        mediaSession.setCallback(sessionCallback)

        // Set the session's token so that client activities can communicate with it.
        sessionToken = mediaSession.sessionToken

        this.mediaSession = mediaSession
        // The adapter needs the session already set up, because its state changes are forwarded to
        // mediaSession.
        _playerAdapter = MediaPlayerAdapter(this, playBackListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        _mediaNotificationManager?.onDestroy()

        // Releases the player; the stopped state it reports also removes the foreground
        // notification.
        _playerAdapter?.stop()
        mediaSession?.release()
    }

    override fun onGetRoot(
        clientPackageName: String, clientUid: Int, rootHints: Bundle?
    ): BrowserRoot? {
        // UI components connected here using a MediaControllerCompat object. Connections from
        // accepted clients can call other methods on the MediaSessionCompat.
        val config =
            rootHints?.getParcelable<MediaNotificationConfig>("media_notification_config")

        if (config != null) {
            // Each new connection carrying a config replaces the manager and clears any
            // notification left from earlier.
            _mediaNotificationManager = MediaNotificationManager(
                baseContext,
                config,
            ).apply {
                cleanPreviousNotification()
            }
        }
        else {
            filteredLog(this, TAG, LogLevel.W) { "Cannot create notification manager" }
        }

        // An empty root id gives an empty browse tree; clients connect only to drive the session.
        return BrowserRoot("", null)
    }

    override fun onLoadChildren(
        parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Detached and never sent, so browsing returns no children.
        result.detach()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Playback ends when the app's task is swiped away.
        stopSelf()
    }
}
