/*
 * Handles a MediaPlayer error during ad playback by marking the AdPlayer as unprepared, dropping
 * its player reference and reporting the failing ad to every registered ad player callback.
 */
package it.mediaset.lab.player.kit;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;

public final  class AdErrorListener implements android.media.MediaPlayer.OnErrorListener {
    public final AdPlayer adPlayer;
    public final AdMediaInfo adMediaInfo;

    public AdErrorListener(AdPlayer adPlayer, AdMediaInfo adMediaInfo) {
        this.adPlayer = adPlayer;
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AdPlayer adPlayer = this.adPlayer;
        AdMediaInfo adMediaInfo = this.adMediaInfo;

        // Clearing the prepared flag and the player reference before the callbacks run means any
        // AdPlayer code that checks these fields while handling the error sees the ad as unloaded.
        adPlayer.isPrepared = false;
        adPlayer.mediaPlayer = null;
        // The callbacks field is cast to an ArrayList, so a different list type there would throw
        // ClassCastException.
        for (VideoAdPlayer.VideoAdPlayerCallback callback : (ArrayList<VideoAdPlayer.VideoAdPlayerCallback>) adPlayer.callbacks) {
            callback.onError(adMediaInfo);
        }
        // Returning true tells MediaPlayer the error was handled, so its OnCompletionListener is
        // not invoked as well.
        return true;
    }
}
