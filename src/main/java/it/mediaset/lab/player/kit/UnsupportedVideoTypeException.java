/*
 * Raised when a play request does not match the one video type a player view handles; its message
 * names that type.
 */
package it.mediaset.lab.player.kit;

public class UnsupportedVideoTypeException extends Exception {

    public final VideoType videoType;

    public UnsupportedVideoTypeException(final VideoType videoType) {
        this.videoType = videoType;
    }

    @Override
    public final String getMessage() {
        // Example: with VOD the message ends "supports VOD only."
        return "Unable to process the provided PlayRequest: this PlayerView supports " + videoType + " only.";
    }
}
