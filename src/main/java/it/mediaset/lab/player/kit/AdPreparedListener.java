/*
 * Finishes ad setup once the MediaPlayer is prepared. It records the player and its duration on
 * the shared AdPlayer and applies the volume. It then either seeks to a saved resume position or
 * starts playback with a progress timer. The listener writes straight into AdPlayer's fields, so
 * the other ad classes that read those fields depend on the state set here.
 */
package it.mediaset.lab.player.kit;

import android.media.MediaPlayer;
import android.os.Build;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import java.util.Timer;

public final  class AdPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final AdPlayer adPlayer;
    public final AdMediaInfo adMediaInfo;

    public AdPreparedListener(AdPlayer adPlayer, AdMediaInfo adMediaInfo) {
        this.adPlayer = adPlayer;
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AdPlayer adPlayer = this.adPlayer;
        AdMediaInfo adMediaInfo = this.adMediaInfo;

        adPlayer.isPrepared = true;
        adPlayer.mediaPlayer = mediaPlayer;
        // The duration is read only here, because MediaPlayer reports a meaningful duration only
        // after preparation.
        adPlayer.duration = adPlayer.mediaPlayer.getDuration();
        adPlayer.updateVolume();
        // A positive saved position means a resume: the listener seeks and returns without
        // starting playback or the timer. The seek-complete listener is registered before the seek
        // so that the seek's completion is observed. Example: a position of 12000 seeks to 12000
        // ms, while a position of 0 starts from the beginning.
        if (adPlayer.position > 0) {
            adPlayer.mediaPlayer.setOnSeekCompleteListener(new AdSeekCompleteListener(adPlayer, adMediaInfo));
            long position = adPlayer.position;
            MediaPlayer player = adPlayer.mediaPlayer;
            if (player != null) {
                // On API 26 and above the seek is delegated and the method returns. Older releases
                // use seekTo, which takes an int, so the long position is narrowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    com.zalbenix.decoder.a_2.p(player, position);
                    return;
                }
                player.seekTo((int) position);
            }
            return;
        }
        adPlayer.mediaPlayer.start();
        // The timer is created only when none exists, so a repeated prepare does not stack
        // progress tasks. AdProgressTask first runs after 500 ms and then every 500 ms.
        if (adPlayer.progressTimer == null) {
            adPlayer.progressTimer = new Timer();
            adPlayer.progressTimer.schedule(new AdProgressTask(adPlayer, adMediaInfo), 500L, 500L);
        }
    }
}
