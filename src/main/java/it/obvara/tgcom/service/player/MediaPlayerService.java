/*
 * Streams a live audio URL from a started service driven by intent actions. Play either resumes
 * the existing MediaPlayer or builds one and prepares it asynchronously, and onPrepared then
 * starts audio and moves the service to the foreground with a media notification. That
 * notification's buttons send the same actions back to this service. Every state change or error
 * goes out as a local broadcast carrying one of the ACTION_ strings. The player and the Wi-Fi lock
 * are shared fields, and release clears both, so the next play rebuilds them.
 */
package it.obvara.tgcom.service.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.AnalyticsManager;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.util.Utils;

public class MediaPlayerService extends Service implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = "MediaPlayerService";
    private static final String TGCOM_SERVICE_TAG = "tgcom24.lock";

    /**
     * Action of the local broadcast built in sendMessage. Its MEDIAPLAYER_SERVICE_MESSAGE extra
     * holds one of the ACTION_ values below, which also serve as the intent actions this service
     * handles.
     */
    public final static String MEDIAPLAYER_SERVICE_EVENT = "MediaPlayerService.evt";
    public final static String MEDIAPLAYER_SERVICE_MESSAGE = "message";
    public final static String ACTION_PLAY = "tgcom24.live.action_play";
    public final static String ACTION_PAUSE = "tgcom24.live.action_pause";
    public final static String ACTION_CLOSE = "tgcom24.live.action_close";
    public final static String ACTION_ERROR = "tgcom24.live.action_error";

    /**
     * Static flag read from outside. It is set true after a play request that leaves a player in
     * place, and false after pause or an error.
     */
    public static boolean isRunningOnWidget = false;

    private WifiManager.WifiLock mWifiLock;
    private MediaPlayer mMediaPlayer;

    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        handleIntent(intent);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // resume the stream.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        release();
    }

    private void handleIntent(Intent intent) {
        // A null intent, or one without an action, is ignored.
        if (intent == null || intent.getAction() == null)
            return;

        String action = intent.getAction();

        Log.d(TAG, "handleIntent() " + action);

        switch (action) {
            case ACTION_PLAY:

                // With a player already in place, playback resumes at once and the play message is
                // sent here. Otherwise the message comes later from onPrepared.
                if (getPlayer() != null) {
                    getPlayer().start();
                    sendMessage(ACTION_PLAY);
                } else {
                    setupMediaPlayer();

                    startMediaPlayer();
                }
                // The player is non-null after setup unless a synchronous prepare failure went
                // through onError and released it; in that case the flag ends false.
                isRunningOnWidget = mMediaPlayer != null;
                break;
            case ACTION_PAUSE:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                    mMediaPlayer.pause();
                isRunningOnWidget = false;
                // The pause message is sent even when there was no player or it was not playing.
                sendMessage(ACTION_PAUSE);
                break;
            case ACTION_CLOSE:
                release();
                sendMessage(ACTION_CLOSE);
                break;
            default:
                break;
        }
    }

    /**
     * Setup base parameters of media player
     */
    public void setupMediaPlayer() {
        // Create the Wifi lock (this does not acquire the lock, this just
        // creates it)
        mWifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL, TGCOM_SERVICE_TAG);

        // WIFI_MODE_FULL keeps the Wi-Fi radio active while streaming, and the lock stays held
        // until release. A new lock is created on every call.
        mWifiLock.acquire();

        // A new player gets music-stream routing and this service as its prepared and error
        // listener. An existing player is reset to idle so that a new data source can be set.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Listen for when the stream is ready
            mMediaPlayer.setOnPreparedListener(this);
            // Listen for errors
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
        } else {
            mMediaPlayer.reset();
        }

        Log.d(TAG, "setupMediaPlayer() ");
    }

    private void startMediaPlayer() {
        try {

            // The configured live URL passes through Utils.getRedirUri, and the resulting URL is
            // the one reported to analytics.
            String RTILiveAudioURL = Utils.getRedirUri(ConfigurationManager.getRTILiveAudioURL());
            mMediaPlayer.setDataSource(RTILiveAudioURL);

            // Reached only when setDataSource succeeded; a failure skips this call and is only
            // logged.
            AnalyticsManager.INSTANCE.screenLiveAudio(
                    "live",
                    null,
                    "Live/Video",
                    null,
                    null,
                    null,
                    RTILiveAudioURL
            );

        } catch (Exception e) {
            Log.e(TAG, "startMediaPlayer() setDataSource() " + e.getMessage());
        }

        try {
            // If setDataSource failed, the player is still idle, so prepareAsync throws
            // IllegalStateException. This catch routes that into the same onError path used for
            // asynchronous player errors.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "startMediaPlayer() prepareAsync() " + e.getMessage());
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Shared error path for player callbacks and synchronous prepare failures. Returning true
     * marks the error as handled, so the player does not go on to a completion callback.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        sendMessage(ACTION_ERROR);
        isRunningOnWidget = false;
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The foreground notification and the play broadcast follow only once audio has started.
        mMediaPlayer.start();
        Log.d(TAG, "onPrepared() playing...");

        // mostriamo lo status
        setUpAsForeground();

        sendMessage(ACTION_PLAY);
    }

    /**
     * Can run more than once because each step is guarded. Nulling the player makes the next play
     * action build a fresh one through setupMediaPlayer.
     */
    public void release() {
        if (mWifiLock != null && mWifiLock.isHeld())
            mWifiLock.release();
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void sendMessage(String message) {

        Log.d(TAG, "sendMessage() " + message);

        // Only receivers registered with LocalBroadcastManager in this process receive the intent.
        Intent intent = new Intent(MEDIAPLAYER_SERVICE_EVENT);
        intent.putExtra(MEDIAPLAYER_SERVICE_MESSAGE, message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Shows the playback notification with play, pause and stop controls
     * bound to a media session.
     */
    void setUpAsForeground() {

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_foreground);

        // Build the notification object
        Notification mNotification = null;

        // MediaSession and Notification.MediaStyle need API 21. Below that, no notification is
        // built and startForeground is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // A new session is created on each call, and its token ties the notification's media
            // style to it. The empty callback keeps every default behaviour.
            MediaSession mediaSession = new MediaSession(this, TGCOM_SERVICE_TAG);
            MediaMetadata mediaMetadata = new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_ARTIST, "TGCOM24")
                    .putString(MediaMetadata.METADATA_KEY_ALBUM, "Audio streaming")
                    .putString(MediaMetadata.METADATA_KEY_TITLE, "TGCom24 diretta audio")
                    .build();

            mediaSession.setMetadata(mediaMetadata);
            mediaSession.setActive(true);
            mediaSession.setCallback(new MediaSession.Callback() {
            });

            mediaSession.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);

            Notification.Builder notificationBuilder = new Notification.Builder(this);
            // setShowActionsInCompactView(0, 1, 2) indexes the actions in the order they are
            // added: play, pause, stop.
            notificationBuilder.setShowWhen(false)
                    .setStyle(new Notification.MediaStyle()
                                    .setShowActionsInCompactView(0, 1, 2)
                                    .setMediaSession(mediaSession.getSessionToken())
                    )
                    .setColor(getResources().getColor(R.color.multimedia_background))
                    .setSmallIcon(R.drawable.ic_action_tgcom24_icona_barrastato)
                    .setLargeIcon(largeIcon)
                    .setContentText("TGCOM24")
                    .setContentInfo("Mediaset")
                    .setContentTitle("TGCom24 diretta audio")
                    .addAction(R.drawable.ic_action_play, "play", retreivePlaybackAction(1))
                    .addAction(R.drawable.ic_action_pause, "pause", retreivePlaybackAction(2))
                    .addAction(R.drawable.ic_action_stop, "stop", retreivePlaybackAction(3));

            mNotification = notificationBuilder.build();

            // Playing in the foreground keeps the system from stopping the service while the app
            // is in the background; the notification is the foreground one.
            startForeground(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * Maps a button number to its PendingIntent: 1 play, 2 pause, 3 close; any other value returns
     * null. Each intent is explicit to this service, so a tap arrives in onStartCommand and
     * handleIntent. The request code equals the button number.
     */
    private PendingIntent retreivePlaybackAction(int which) {
        Intent action;
        final ComponentName serviceName = new ComponentName(this, MediaPlayerService.class);

        switch (which) {
            case 1:
                // Play
                action = new Intent(ACTION_PLAY);
                action.setComponent(serviceName);
                return PendingIntent.getService(this, 1, action, PendingIntent.FLAG_IMMUTABLE);
            case 2:
                // Pause
                action = new Intent(ACTION_PAUSE);
                action.setComponent(serviceName);
                return PendingIntent.getService(this, 2, action, PendingIntent.FLAG_IMMUTABLE);
            case 3:
                // Stop and close
                action = new Intent(ACTION_CLOSE);
                action.setComponent(serviceName);
                return PendingIntent.getService(this, 3, action, PendingIntent.FLAG_IMMUTABLE);
            default:
                break;
        }
        return null;
    }

    private MediaPlayer getPlayer() {
        return mMediaPlayer;
    }

}
