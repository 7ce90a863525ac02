package it.mediaset.lab.player.kit;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Timer;
import java.util.TimerTask;

/** Called after resuming the ad video in order to trigger the start timer. */
  public final class AdSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final AdPlayer adPlayer;
    public final AdMediaInfo adMediaInfo;

    public AdSeekCompleteListener(AdPlayer adPlayer, AdMediaInfo adMediaInfo) {
      this.adPlayer = adPlayer;
      this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
      // Detached first so a later seek doesn't restart playback.
      mediaPlayer.setOnSeekCompleteListener(null);
      mediaPlayer.start();
      // notify listeners of new state
      for (VideoAdPlayer.VideoAdPlayerCallback callback : adPlayer.callbacks) {
        callback.onResume(adMediaInfo);
      }
      // Ensure the video progress timer will be started after seek is complete.
      if (adPlayer.progressTimer == null) {
        adPlayer.progressTimer = new Timer();
        TimerTask updateProgessTask =
            new AdProgressTask(adPlayer, adMediaInfo);
        adPlayer.progressTimer.schedule(updateProgessTask, 500, 500);
      }

    }
  }
