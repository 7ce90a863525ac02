package it.mediaset.lab.core.player;

import androidx.media3.exoplayer.ExoPlayer;

public class RadioCorePlayer
    extends CorePlayer {

    protected RadioCorePlayer() {
        super(null, null, null, null, null);
    }

    /**
     * The release event goes out before the player field is replaced with a new instance.
     */
    @Override
    public final void release() {
        super.release();
        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }

}
