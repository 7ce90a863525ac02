/*
 * Checked exception with no message, identified by the fixed error code CTS-FEED-MEDIANOTFOUND.
 */
package it.mediaset.lab.player.kit;

class MediaNotFound extends Exception implements BaseInternalException {
    @Override
    public final String getErrorCode() {
        return "CTS-FEED-MEDIANOTFOUND";
    }

    public MediaNotFound() {
    }
}
