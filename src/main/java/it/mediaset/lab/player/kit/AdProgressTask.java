/*
 * Timer task that, on each run, reads the player's ad progress and passes it, with the AdMediaInfo
 * fixed at construction, to every callback registered on the player.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.TimerTask;

class AdProgressTask  extends TimerTask {

    public final AdPlayer player;
    public final AdMediaInfo info;

    public AdProgressTask(AdPlayer player, AdMediaInfo info) {
        this.player = player;
        this.info = info;
    }

    @Override
    public final void run() {

        // This runs on the Timer's thread, not the UI thread, which is why AdPlayer.position is
        // volatile.
        VideoProgressUpdate progress = player.getAdProgress();

        for (VideoAdPlayer.VideoAdPlayerCallback cb : player.callbacks) {
            cb.onAdProgress(info,progress);
        }
    }
}
