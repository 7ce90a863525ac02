package it.mediaset.lab.sdk.internal;

/**
 * What the analytics trackers need to know about the media being played: the media, its channel
 * and program, the player and the stream.
 */
public abstract class MediaAnalyticsContext extends MediaContextBase {

    public final String mediaId;
    public final String mediaType;
    public final String mediaTitle;
    public final Long mediaDuration;
    public final String channelId;
    public final String channelName;
    public final String programId;
    public final String programTitle;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final String genre;
    public final String subGenre;
    public final String brand;
    public final String publisher;
    public final String playerName;
    public final String playerVersion;
    public final String contentRating;
    public final String language;
    public final String subtitleLanguage;
    public final String streamUrl;
    public final String streamFormat;
    public final String drmType;
    public final String adCategory;
    public final String sessionId;

    public MediaAnalyticsContext(GenericBuilder<?> builder) {
        super(builder);
        this.mediaId = builder.mediaId;
        this.mediaType = builder.mediaType;
        this.mediaTitle = builder.mediaTitle;
        this.mediaDuration = builder.mediaDuration;
        this.channelId = builder.channelId;
        this.channelName = builder.channelName;
        this.programId = builder.programId;
        this.programTitle = builder.programTitle;
        this.seasonNumber = builder.seasonNumber;
        this.episodeNumber = builder.episodeNumber;
        this.genre = builder.genre;
        this.subGenre = builder.subGenre;
        this.brand = builder.brand;
        this.publisher = builder.publisher;
        this.playerName = builder.playerName;
        this.playerVersion = builder.playerVersion;
        this.contentRating = builder.contentRating;
        this.language = builder.language;
        this.subtitleLanguage = builder.subtitleLanguage;
        this.streamUrl = builder.streamUrl;
        this.streamFormat = builder.streamFormat;
        this.drmType = builder.drmType;
        this.adCategory = builder.adCategory;
        this.sessionId = builder.sessionId;
    }

    /** Self-typed builder: subclasses add their fields and keep these reachable. */
    public abstract static class GenericBuilder<T extends GenericBuilder<T>> extends MediaContextBase.Builder<T> {
        public String mediaId;
        public String mediaType;
        public String mediaTitle;
        public Long mediaDuration;
        public String channelId;
        public String channelName;
        public String programId;
        public String programTitle;
        public Integer seasonNumber;
        public Integer episodeNumber;
        public String genre;
        public String subGenre;
        public String brand;
        public String publisher;
        public String playerName;
        public String playerVersion;
        public String contentRating;
        public String language;
        public String subtitleLanguage;
        public String streamUrl;
        public String streamFormat;
        public String drmType;
        public String adCategory;
        public String sessionId;

        public MediaContextBase.Builder mediaType(String mediaType) {
            this.mediaType = mediaType;
            return self();
        }
    }
}
