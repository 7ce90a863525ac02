/*
 * Immutable bundle of media metadata for the analytics trackers, built in two steps. Callers fill
 * the public fields of a GenericBuilder subclass and then pass the builder to the constructor. The
 * constructor first lets MediaContextBase take its own part and then copies every field declared
 * here. GenericBuilder is self-typed so that setters called on a subclass builder return that
 * subclass, and Builder closes the recursion for plain contexts by returning itself from self().
 */
package it.mediaset.lab.sdk.internal;

/**
 * What the analytics trackers need to know about the media being played: the media, its channel
 * and program, the player and the stream.
 */
public class MediaAnalyticsContext extends MediaContextBase {

    /**
     * Each field takes the builder's value as it is, with no defaults. Anything the builder left
     * unset is null, and boxed numbers and flags stay null rather than becoming 0 or false.
     */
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
    // Read by the player kit: its trackers, ad requests and watchlist actions.
    public final String name;
    public final String videoId;
    public final String contentId;
    public final String sdkId;
    public final String guid;
    public final String season;
    public final Integer seasonEpisodeNumber;
    public final String categories;
    public final String prodType;
    public final String prodCode;
    public final String subtitle;
    public final String contentKind;
    public final String episodeGuid;
    public final String episodeId;
    public final String contentVersion;
    public final String logoUrl;
    public final String posterUrl;
    public final String appPlatform;
    public final String trackingId;
    public final String tracking;
    public final String programType;
    public final String typology;
    public final String primaryGenre;
    public final String esgCluster;
    /**
     * Both flags are null when unset; Util.isTrue reads a null flag as false.
     */
    public final Boolean esgEnabled;
    public final Boolean bitmovin;
    public final String brandId;
    public final String brandTitle;
    public final String subBrandDescription;
    public final String editorialType;
    public final String channel;
    public final String channels;
    public final Long availableDate;
    public final Integer duration;
    public final Long startTime;
    public final Integer targetId;
    /**
     * A raw List assigned by reference, so the context and the builder share one list, and a
     * change made to it through the builder after construction shows up here too.
     */
    public final java.util.List tags;

    /**
     * Public and accepting any GenericBuilder, so a subclass context can pass its own builder
     * type. super(builder) has to come first, as Java requires, and gives the base class its
     * fields before the ones below are copied.
     */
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
        this.name = builder.name;
        this.videoId = builder.videoId;
        this.contentId = builder.contentId;
        this.sdkId = builder.sdkId;
        this.guid = builder.guid;
        this.season = builder.season;
        this.seasonEpisodeNumber = builder.seasonEpisodeNumber;
        this.categories = builder.categories;
        this.prodType = builder.prodType;
        this.prodCode = builder.prodCode;
        this.subtitle = builder.subtitle;
        this.contentKind = builder.contentKind;
        this.episodeGuid = builder.episodeGuid;
        this.episodeId = builder.episodeId;
        this.contentVersion = builder.contentVersion;
        this.logoUrl = builder.logoUrl;
        this.posterUrl = builder.posterUrl;
        this.appPlatform = builder.appPlatform;
        this.trackingId = builder.trackingId;
        this.tracking = builder.tracking;
        this.programType = builder.programType;
        this.typology = builder.typology;
        this.primaryGenre = builder.primaryGenre;
        this.esgCluster = builder.esgCluster;
        this.esgEnabled = builder.esgEnabled;
        this.bitmovin = builder.bitmovin;
        this.brandId = builder.brandId;
        this.brandTitle = builder.brandTitle;
        this.subBrandDescription = builder.subBrandDescription;
        this.editorialType = builder.editorialType;
        this.channel = builder.channel;
        this.channels = builder.channels;
        this.availableDate = builder.availableDate;
        this.duration = builder.duration;
        this.startTime = builder.startTime;
        this.targetId = builder.targetId;
        this.tags = builder.tags;
    }

    /** Self-typed builder: subclasses add their fields and keep these reachable. */
    public abstract static class GenericBuilder<T extends GenericBuilder<T>> extends MediaContextBase.Builder<T> {
        /**
         * The builder fields are public and are mostly filled by direct assignment; name and
         * mediaType are the only ones with setters here.
         */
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
        public String name;
        public String videoId;
        public String contentId;
        public String sdkId;
        public String guid;
        public String season;
        public Integer seasonEpisodeNumber;
        public String categories;
        public String prodType;
        public String prodCode;
        public String subtitle;
        public String contentKind;
        public String episodeGuid;
        public String episodeId;
        public String contentVersion;
        public String logoUrl;
        public String posterUrl;
        public String appPlatform;
        public String trackingId;
        public String tracking;
        public String programType;
        public String typology;
        public String primaryGenre;
        public String esgCluster;
        public Boolean esgEnabled;
        public Boolean bitmovin;
        public String brandId;
        public String brandTitle;
        public String subBrandDescription;
        public String editorialType;
        public String channel;
        public String channels;
        public Long availableDate;
        public Integer duration;
        public Long startTime;
        public Integer targetId;
        public java.util.List tags;

        /**
         * Casts self() to T, which holds only when the concrete builder's self() returns this
         * object, as Builder's does.
         */
        public T setName(String name) {
            this.name = name;
            return (T) self();
        }

        /**
         * Returns the base builder type rather than T, so any call chained after it sees only the
         * methods of MediaContextBase.Builder.
         */
        public MediaContextBase.Builder mediaType(String mediaType) {
            this.mediaType = mediaType;
            return self();
        }
    }

    /** The builder of a plain context (a VOD's); the live one has its own. */
    public static class Builder extends GenericBuilder<Builder> {
        @Override
        public final MediaContextBase.Builder self() {
            return this;
        }
    }
}
