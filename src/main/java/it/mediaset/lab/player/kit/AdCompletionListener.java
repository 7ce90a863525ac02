package it.mediaset.lab.player.kit;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class AdCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AdPlayer adPlayer;
    public final AdMediaInfo adMediaInfo;

    public AdCompletionListener(AdPlayer adPlayer, AdMediaInfo adMediaInfo) {
      this.adPlayer = adPlayer;
      this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onCompletion(MediaPlayer mP) {
      // we don't need the mediaPlayer anymore.
      this.adPlayer.mediaPlayer = null;
      AdMediaInfo adVideoInfo = adMediaInfo;
      adVideoInfo.getUrl();
      for (VideoAdPlayer.VideoAdPlayerCallback callback : adPlayer.callbacks) {
        // Fire an event to tell the SDK that we've finished playing the video.
        callback.onEnded(adVideoInfo);
      }
    }
  }
