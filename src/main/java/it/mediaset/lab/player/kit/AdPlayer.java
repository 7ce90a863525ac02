/*
 * Plays IMA ad media in a VideoView that the constructor adds, full size, to the given container.
 * IMA drives it through the VideoAdPlayer methods: playAd sets the ad URI and attaches prepared,
 * error and completion listener objects; pauseAd and stopAd halt playback and the progress timer;
 * getAdProgress reports the live or cached position. The listener objects and AdProgressTask
 * receive the player itself, so its public fields (isPrepared, position, mediaPlayer, callbacks)
 * are the state they share. Losing the drawing surface clears isPrepared and stops the timer.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.Timer;

class AdPlayer implements VideoAdPlayer {


    //region Fields

    public Timer progressTimer;

    public VideoView videoView;
    public MediaPlayer mediaPlayer;
    /**
     * Last known position in milliseconds. It is refreshed from the VideoView while prepared,
     * reset to 0 by stopAd, and read by AdProgressTask on the Timer's thread.
     */
    public volatile int position;
    public boolean isMuted;
    public int duration;
    /**
     * A plain ArrayList keeps duplicates, so a callback added twice is notified twice.
     */
    public final ArrayList<VideoAdPlayerCallback> callbacks = new ArrayList<>();
    public final AudioManager audioManager;
    /**
     * playAd and surface loss set this to false; getAdProgress and pauseAd only query the
     * VideoView while it is true.
     */
    public boolean isPrepared;
    //endregion

    //region Constructor

    public AdPlayer(Context context, FrameLayout container) {

        videoView = new VideoView(context);
        // The view fills the container in both directions.
        videoView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(videoView);

        SurfaceHolder holder = videoView.getHolder();
        if (holder != null) {
            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                    // Once the surface is gone, marking the player unprepared makes getAdProgress
                    // and pauseAd stop querying the VideoView and keep the last cached position.
                    isPrepared = false;

                    stopProgressTimer();
                }
            });

        }

        // May come back null, which getVolume guards against.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
    //endregion

    //region VideoAdPlayer
    @Override
    public final void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        callbacks.add(videoAdPlayerCallback);
    }

    @Override
    public final VideoProgressUpdate getAdProgress() {
        if (isPrepared && videoView != null) {
            try {
                int duration = videoView.getDuration();
                // A duration of 0 or less means the media is not ready, so the cached position is
                // kept. For example, right after stopAd this keeps reporting 0 until a prepared ad
                // gives a real time.
                if (duration > 0) {
                    position = videoView.getCurrentPosition();
                }
            } catch (Exception e) {

            }
        }
        // Reports the duration field, not the local value read above.
        return new VideoProgressUpdate(position, duration);
    }

    @Override
    public final int getVolume() {
        // Returns the current STREAM_MUSIC volume index as AudioManager reports it, or 0 when
        // there is no AudioManager.
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {

        // Nothing is loaded here; the media URI is only set when playAd runs.
        if (adMediaInfo == null || adPodInfo == null) {
            return;
        }


        adPodInfo.getTotalAds();
        adPodInfo.getPodIndex();
        adPodInfo.getAdPosition();
        adPodInfo.getTimeOffset();
        adMediaInfo.getUrl();
    }

    @Override
    public final void pauseAd(AdMediaInfo adMediaInfo) {
        if (isPrepared && videoView != null) {
            try {
                int duration = videoView.getDuration();
                if (duration > 0) {
                    // The position is captured before pausing, so it is still reported after
                    // playback halts.
                    position = videoView.getCurrentPosition();

                }
            } catch (Exception ignored) {
            }
        }
        if (isPrepared) {
            try {
                videoView.pause();
            } catch (Exception ignored) {

            }
        }

        // The timer stops even when adMediaInfo is null, but callbacks are only notified when it
        // is not.
        stopProgressTimer();

        if (adMediaInfo == null)
            return;

        adMediaInfo.getUrl();

        for (VideoAdPlayerCallback cb : callbacks) {
            cb.onPause(adMediaInfo);
        }
    }


    // Called when IMA needs to play an ad.
    @Override
    public final void playAd(AdMediaInfo adMediaInfo) {

        if (adMediaInfo == null || videoView == null) {
            return;
        }
        adMediaInfo.getUrl();

        // Cleared before the new URI is set, so progress and pause do not query the view while the
        // new ad is being prepared.
        isPrepared = false;
        try {
            videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
            videoView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

        // Each listener receives this player and the current media info, and replaces the listener
        // of the previous ad.
        videoView.setOnPreparedListener(new AdPreparedListener(this,adMediaInfo));
        videoView.setOnErrorListener(new AdErrorListener(this,adMediaInfo));
        videoView.setOnCompletionListener(new AdCompletionListener(this,adMediaInfo));

    }


    // Applies the mute state to the current media player.
    public final void updateVolume() {
        if (mediaPlayer != null) {
            // Muting sets both channels to 0, otherwise both go to full volume; nothing happens
            // while mediaPlayer is null.
            float volume = isMuted ? 0.0F : 1.0F;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public final void stopProgressTimer() {

        // The null check and reset make repeated stops harmless; a cancelled Timer cannot be
        // rescheduled, so restarting progress needs a new one.
        if (progressTimer != null) {

            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public final void release() {
        // Only the timer stops; the view stays in its container and registered callbacks are kept.
        stopProgressTimer();
    }


    @Override
    public final void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        // ArrayList.remove drops only the first occurrence of a callback added more than once.
        callbacks.remove(videoAdPlayerCallback);
    }

    @Override
    public final void stopAd(AdMediaInfo adMediaInfo) {
        if (adMediaInfo != null) {
            adMediaInfo.getUrl();
        }

        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }

        // With mediaPlayer dropped, updateVolume does nothing until another player is set, and
        // position 0 makes the next progress start from zero.
        mediaPlayer = null;
        position = 0;

        stopProgressTimer();
    }
    //endregion
}
