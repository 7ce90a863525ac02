/*
 * Immutable description of one media item with its editorial and brand details, on top of the
 * account, version and platform kept by MediaContextBase. A MediaContext.Builder with public
 * fields is filled by direct assignment and handed to the constructor, which copies every value
 * once.
 */
package it.mediaset.lab.sdk.internal;

@SuppressWarnings({"UnusedReturnValue", "unused"})
public class MediaContext extends MediaContextBase {
    public final String mediaId;
    public final String mediaTitle;
    public final Boolean isLive;
    public final String genre;
    public final String channel;
    // durationMillis and the Integer duration below are copied independently; nothing here keeps
    // the two consistent.
    public final Long durationMillis;
    public final String provider;
    public final String episode;
    public final String season;
    public final String language;
    public final String editorialType;
    public final Integer duration;
    public final String rightsType;
    public final String thumbnail;
    public final Integer resumeMin;
    public final String brandId;
    public final String brandName;

    // super runs first to copy the base fields from the same builder; the rest are taken as they
    // are, unset ones stay null, and later edits to the builder do not affect this instance.
    public MediaContext(Builder builder) {
        super(builder);
        mediaId = builder.mediaId;
        mediaTitle = builder.mediaTitle;
        isLive = builder.isLive;
        genre = builder.genre;
        channel = builder.channel;
        durationMillis = builder.durationMillis;
        provider = builder.provider;
        episode = builder.episode;
        season = builder.season;
        language = builder.language;
        editorialType = builder.editorialType;
        duration = builder.duration;
        rightsType = builder.rightsType;
        thumbnail = builder.thumbnail;
        resumeMin = builder.resumeMin;
        brandId = builder.brandId;
        brandName = builder.brandName;
    }

    public static class Builder extends MediaContextBase.Builder<Builder> {
        public String mediaId;
        public String mediaTitle;
        public Boolean isLive;
        public String genre;
        public String channel;
        public Long durationMillis;
        public String provider;
        public String episode;
        public String season;
        public String language;
        public String editorialType;
        public Integer duration;
        public String rightsType;
        public String thumbnail;
        public Integer resumeMin;
        public String brandId;
        public String brandName;

        /**
         * Returns this, which satisfies the base builder's self contract.
         */
        @Override
        public final MediaContextBase.Builder self() {
            return this;
        }
    }
}
