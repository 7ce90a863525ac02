package it.mediaset.lab.core.player;

public class RadioCorePlayer
    extends CorePlayer {

    protected RadioCorePlayer() {
        super(null, null, null, null, null);
    }

    /**
     * The release event goes out before the player itself is released.
     */
    @Override
    public final void release() {
        super.release();
        if (player != null) {
            player.release();
        }
    }

}
