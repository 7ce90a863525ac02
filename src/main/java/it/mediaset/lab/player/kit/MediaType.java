package it.mediaset.lab.player.kit;

/**
 * The type of the requested media.
 */
public enum MediaType {
    /**
     * A VOD media
     */
    VOD,
    /**
     * A Live media
     */
    LIVE,
    /**
     * A Restart media
     */
    RESTART
}
