/*
 * Immutable per-event player snapshot: callers fill the public fields of a mutable Builder, then
 * the constructor copies each value into final fields.
 */
package it.mediaset.lab.player.kit.internal.analytics;

/**
 * Immutable snapshot of the player for one analytics event, built from a Builder; any field may
 * be null except where the sender always sets it (volume).
 */
public class PlayerInfo {

    public static final class Builder {
        /** Playback position (or live time) in seconds. */
        public int position;
        /** Position in ms and fraction played, for progress events. */
        public int currentTime;
        /**
         * Boxed fields left unset stay null, while position and currentTime, being ints, default
         * to 0.
         */
        public Float progress;
        public String playerName, playerMode, language, streamType, playerVersion;
        public Float volume;
        public Long bitrate;
        public Integer statusCode, resumePoint;
    }

    /**
     * Because values are copied, later changes to the Builder do not reach a PlayerInfo already
     * built, so one Builder can be refilled for the next event.
     */
    public PlayerInfo(Builder builder) {
        this.position = builder.position;
        this.currentTime = builder.currentTime;
        this.progress = builder.progress;
        this.playerName = builder.playerName;
        this.playerMode = builder.playerMode;
        this.language = builder.language;
        this.streamType = builder.streamType;
        this.playerVersion = builder.playerVersion;
        this.volume = builder.volume;
        this.bitrate = builder.bitrate;
        this.statusCode = builder.statusCode;
        this.resumePoint = builder.resumePoint;
    }

    public final int position;
    public final int currentTime;
    public final Float progress;
    public final String playerName, playerMode, language, streamType, playerVersion;
    public final Float volume;
    public final Long bitrate;
    public final Integer statusCode, resumePoint;

}
