/*
 * Immutable analytics context for a live stream: it adds client name, client version, series name
 * and format to the fields inherited from MediaAnalyticsContext, all read once from a Builder at
 * construction. toBuilder goes the other way and copies every field of an instance back into a
 * fresh Builder, so a caller can change a few values and pass it to the constructor again. The
 * builders take a self-typed generic parameter, and Builder.self returns the builder itself, so
 * the copy chain keeps working on one object while its static type moves up to
 * MediaContextBase.Builder.
 */
package it.mediaset.lab.sdk.internal;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class MediaAnalyticsContextLive extends MediaAnalyticsContext {

    // Live-only values read once in the constructor, so later edits to the builder do not reach
    // this instance.
    public final String clientName;
    public final String clientVersion;
    public final String seriesName;
    public final String format;

    // Calls super first so the inherited analytics and base fields come from the same builder,
    // then copies the four live fields as they are, so an unset builder field stays null.
    public MediaAnalyticsContextLive(Builder builder) {
        super(builder);
        this.clientName = builder.clientName;
        this.clientVersion = builder.clientVersion;
        this.seriesName = builder.seriesName;
        this.format = builder.format;
    }

    // Writes the fields into a new Builder in three stages: the live fields and mediaId first,
    // then mediaType through its builder method and the other analytics fields, then accountId,
    // version and platform through the base type. A field added anywhere in the hierarchy needs
    // its own copy line here, or the builder returned keeps its default for it.
    public final Builder toBuilder() {
        GenericBuilder builder = new Builder();
        builder.clientName = this.clientName;
        builder.clientVersion = this.clientVersion;
        builder.seriesName = this.seriesName;
        builder.format = this.format;
        builder.mediaId = this.mediaId;
        // mediaType is set through the builder's method rather than a field, and whatever that
        // method returns is carried forward as the builder for every later assignment.
        MediaAnalyticsContext.GenericBuilder analyticsBuilder =
                (MediaAnalyticsContext.GenericBuilder) builder.mediaType(this.mediaType);
        analyticsBuilder.mediaTitle = this.mediaTitle;
        // Builder.self returns this, so on a Builder each self call and cast hands back the same
        // object and only the static type is restated.
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.mediaDuration = this.mediaDuration;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.channelId = this.channelId;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.channelName = this.channelName;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.programId = this.programId;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.programTitle = this.programTitle;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.seasonNumber = this.seasonNumber;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.episodeNumber = this.episodeNumber;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.genre = this.genre;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.subGenre = this.subGenre;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.brand = this.brand;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.publisher = this.publisher;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.playerName = this.playerName;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.playerVersion = this.playerVersion;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.contentRating = this.contentRating;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.language = this.language;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.subtitleLanguage = this.subtitleLanguage;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.streamUrl = this.streamUrl;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.streamFormat = this.streamFormat;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.drmType = this.drmType;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        analyticsBuilder.adCategory = this.adCategory;
        analyticsBuilder = (MediaAnalyticsContext.GenericBuilder) analyticsBuilder.self();
        // Each assignment copies a reference, so a mutable value held in any of these fields is
        // shared by this context and the new builder, not duplicated.
        analyticsBuilder.sessionId = this.sessionId;
        analyticsBuilder.name = this.name;
        analyticsBuilder.videoId = this.videoId;
        analyticsBuilder.contentId = this.contentId;
        analyticsBuilder.sdkId = this.sdkId;
        analyticsBuilder.guid = this.guid;
        analyticsBuilder.season = this.season;
        analyticsBuilder.seasonEpisodeNumber = this.seasonEpisodeNumber;
        analyticsBuilder.categories = this.categories;
        analyticsBuilder.prodType = this.prodType;
        analyticsBuilder.prodCode = this.prodCode;
        analyticsBuilder.subtitle = this.subtitle;
        analyticsBuilder.contentKind = this.contentKind;
        analyticsBuilder.episodeGuid = this.episodeGuid;
        analyticsBuilder.episodeId = this.episodeId;
        analyticsBuilder.contentVersion = this.contentVersion;
        analyticsBuilder.logoUrl = this.logoUrl;
        analyticsBuilder.posterUrl = this.posterUrl;
        analyticsBuilder.appPlatform = this.appPlatform;
        analyticsBuilder.trackingId = this.trackingId;
        analyticsBuilder.tracking = this.tracking;
        analyticsBuilder.programType = this.programType;
        analyticsBuilder.typology = this.typology;
        analyticsBuilder.primaryGenre = this.primaryGenre;
        analyticsBuilder.esgCluster = this.esgCluster;
        analyticsBuilder.esgEnabled = this.esgEnabled;
        analyticsBuilder.bitmovin = this.bitmovin;
        analyticsBuilder.brandId = this.brandId;
        analyticsBuilder.brandTitle = this.brandTitle;
        analyticsBuilder.subBrandDescription = this.subBrandDescription;
        analyticsBuilder.editorialType = this.editorialType;
        analyticsBuilder.channel = this.channel;
        analyticsBuilder.channels = this.channels;
        analyticsBuilder.availableDate = this.availableDate;
        analyticsBuilder.duration = this.duration;
        analyticsBuilder.startTime = this.startTime;
        analyticsBuilder.targetId = this.targetId;
        analyticsBuilder.tags = this.tags;
        // self is declared to return the raw MediaContextBase.Builder, which exposes only the base
        // fields, so the last three are set through that type.
        MediaContextBase.Builder baseBuilder = analyticsBuilder.self();
        baseBuilder.accountId = this.accountId;
        baseBuilder = baseBuilder.self();
        baseBuilder.version = this.version;
        baseBuilder = baseBuilder.self();
        baseBuilder.platform = this.platform;
        // The cast back to Builder succeeds when the chain has stayed on the Builder created at
        // the top; otherwise it throws ClassCastException.
        return (Builder) baseBuilder.self();
    }

    // The recursive parameter T names the concrete builder so inherited builder code can be typed
    // to the subclass; this level adds the four live fields, public for direct assignment.
    public abstract static class GenericBuilder<T extends GenericBuilder<T>> extends MediaAnalyticsContext.GenericBuilder<T> {
        public String clientName;
        public String clientVersion;
        public String seriesName;
        public String format;
    }

    // Concrete builder that closes the recursion with T = Builder; the constructor takes it and
    // toBuilder returns it.
    public static class Builder extends GenericBuilder<Builder> {

        @Override
        public final MediaContextBase.Builder self() {
            return this;
        }
    }
}
