package it.mediaset.rtiuikitcore.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import it.mediaset.rtiuikitcore.utils.filteredLog

/**
 * The `MediaNotificationManager` class is responsible for managing the creation,
 * update, and removal of media playback notifications on Android devices.
 * It creates the notification channel on Android Oreo (API 26) and later,
 * and builds notifications with media controls and styling based on a given `MediaNotificationConfig`.
 *
 */
internal class MediaNotificationManager(private val context: Context, private val config: MediaNotificationConfig) {

    // Actions for play and pause controls in the notification.
    private val mPlayAction = NotificationCompat.Action(config.playIcon, "PLAY", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
    /**
     * Both actions are built once per manager, and buildNotification picks one of them per call.
     */
    private val mPauseAction = NotificationCompat.Action(config.pauseIcon, "PAUSE", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Builds the notification for the media playback.
     * Depending on the playback state, the play or pause action is added.
     *
     * @param state The current playback state.
     * @param token The media session token.
     * @param isPlaying Whether the media is currently playing.
     * @param mediaDescription The description of the media item.
     * @return The `NotificationCompat.Builder` to create the notification.
     */
    private fun buildNotification(@NonNull state: PlaybackStateCompat, token: MediaSessionCompat.Token, isPlaying: Boolean, mediaDescription: MediaDescriptionCompat): NotificationCompat.Builder {
        // Channels exist only from API 26. On older versions the CHANNEL_ID passed to the builder
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        val mediaStyle = MediaStyle()

        mediaStyle.setMediaSession(token)
        // Index 0 is the single play/pause action that buildNotification adds, so the compact view
        // shows just that button.
        mediaStyle.setShowActionsInCompactView(0) // Show only the play/pause button in compact view
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

        builder.setStyle(mediaStyle)
        builder.setColor(config.color)

        // Sets the notification icon
        val iconResId = config.icon
        builder.setSmallIcon(iconResId)

        // Sets the title from the media description
        builder.setContentTitle(mediaDescription.title)
        val pendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)
        // Swiping the notification away sends ACTION_STOP to the media session through
        // MediaButtonReceiver.
        builder.setDeleteIntent(pendingIntent)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)

        // Add play or pause action based on the playback state
        val playPauseAction = if (isPlaying) mPauseAction else mPlayAction
        // Exactly one action is added: pause while playing, otherwise play.
        playPauseAction?.let(builder::addAction)

        return builder
    }

    /**
     * Creates a new notification channel if one does not already exist.
     * This method is called on Android Oreo (API 26) and above to ensure the notification channel is set.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        // The channel is only created when missing, so later changes to its importance, lights or
        // vibration do not reach devices that already have it.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Media playback",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                enableVibration(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Alternating off/on durations in milliseconds, starting with a 100 ms delay.
            channel.setVibrationPattern(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            notificationManager.createNotificationChannel(channel)
            filteredLog(TAG) { "createChannel: New channel created" }
        } else {
            filteredLog(TAG) { "createChannel: Existing channel reused" }
        }
    }

    /**
     * Clean the previous notification
     */
    fun cleanPreviousNotification() {
        // Cancels by NOTIFICATION_ID, so it only removes a notification posted under that same ID.
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * Retrieves the notification for the current media playback.
     * Depending on the playback state, the notification is updated with the play or pause action.
     *
     * @param metadata The current media metadata.
     * @param state The current playback state.
     * @param token The media session token.
     * @return The media notification.
     */
    fun getNotification(metadata: MediaMetadataCompat, @NonNull state: PlaybackStateCompat, token: MediaSessionCompat.Token): Notification {
        val notificationState = state.state
        // Throws if the metadata has no description.
        val mediaDescription = metadata.description!!
        // Only STATE_PLAYING shows the pause action. Buffering, paused, stopped and every other
        // state show play.
        val notificationBuilder = buildNotification(state, token, notificationState == PlaybackStateCompat.STATE_PLAYING, mediaDescription)
        return notificationBuilder.build()
    }

    /**
     * Called when the manager is being destroyed.
     * Logs the destruction of the manager.
     */
    fun onDestroy() {
        filteredLog(TAG) { "onDestroy: " }
    }

    companion object {
        private const val TAG = "MediaNotificationManage"
        private const val CHANNEL_ID = "it.mediaset.uikit.media"
        private const val REQUEST_CODE = 501
        const val NOTIFICATION_ID = 412
    }
}
