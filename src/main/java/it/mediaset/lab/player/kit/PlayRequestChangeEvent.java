package it.mediaset.lab.player.kit;

/**
 * Represents a change of {@link PlayRequest} that has happened or is about to happen.
 */
public class PlayRequestChangeEvent {
    /**
     * Previous and next requests may be null, for instance when there is nothing before the first
     * play.
     */
    public final PlayRequest nextRequest;
    public final PlayRequest previousRequest;
    public final Reason reason;
    public final String source;

    public PlayRequestChangeEvent(PlayRequest previousRequest, PlayRequest nextRequest,
                                  Reason reason, String source) {
        this.previousRequest = previousRequest;
        this.reason = reason;
        this.nextRequest = nextRequest;
        this.source = source;
    }

    /**
     * Why the request changed, so listeners can tell user commands from automatic transitions such
     * as the end of a restart or binge.
     */
    public enum Reason {
        /**
         * Play request change caused by a play command from the client
         */
        CLIENT_PLAY,
        /**
         * Previous request caused by a previous command
         */
        PREVIOUS,
        /**
         * Next request caused by a next command
         */
        NEXT,
        /**
         * Restart request caused by a restart command
         */
        RESTART,
        /**
         * Play request due to a back to live configuration
         */
        BACK_TO_LIVE,
        /**
         * Play request due to the end of the restart duration
         */
        END_RESTART,
        /**
         * Play request due to the end of the vod program
         */
        END_VOD,
        /**
         * Play request due to a binge
         */
        BINGE,
        /**
         * Play request to play the same request again after the end of content
         */
        REPLAY,
        LSE
    }
}
