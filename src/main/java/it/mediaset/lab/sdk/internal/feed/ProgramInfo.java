/*
 * Models one program entry of a JSON feed, with Gson mapping each key named in @SerializedName
 * onto a public field, while code that creates instances itself must go through Builder. The only
 * constructor is private and takes a Builder, so the fluent setters fill the builder's private
 * copies of the fields and build() transfers them all at once. Nested feed objects (Media, Rating,
 * Tag, Thumbnail, PublishInfo) are reached through the list, map and object fields.
 */
package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Produced in JSON incoming feed for program query.
 */
public class ProgramInfo
{
    @Expose @SerializedName("id") public final String id;
    @Expose @SerializedName("guid") public final String guid;
    @Expose @SerializedName("title") public final String title;
    @Expose @SerializedName("media") public final List<Media> media;
    @Expose @SerializedName("mediasetprogram$brandId") public final String brandId;
    @Expose @SerializedName("mediasetprogram$subBrandId") public final String subBrandId;
    @Expose @SerializedName("mediasetprogram$brandTitle") public final String brandTitle;
    @Expose @SerializedName("mediasetprogram$subBrandTitle") public final String subBrandTitle;
    @Expose @SerializedName("mediasetprogram$subBrandDescription") public final String subBrandDescription;
    /**
     * Numeric fields are boxed Integer, so one whose Builder setter was never called holds null,
     * and unboxing it without a check throws NullPointerException.
     */
    @Expose @SerializedName("mediasetprogram$duration") public final Integer duration;
    @Expose @SerializedName("mediasetprogram$videoPageUrl") public final String videoPageUrl;
    @Expose @SerializedName("programType") public final String programType;
    @Expose @SerializedName("ratings") public final List<Rating> ratings;
    @Expose @SerializedName("tags") public final List<Tag> tags;
    /**
     * Deprecated together with its Builder setter, yet the constructor still copies it, so values
     * set through the builder still reach built instances.
     */
    @Deprecated
    @Expose @SerializedName("mediasetprogram$genres") public final List<String> genres;
    @Expose @SerializedName("description") public final String description;

    /**
     * Unlike most fields this one is not final and can be replaced after construction; the map is
     * keyed by the member names of the JSON thumbnails object, each value parsed as a Thumbnail.
     */
    @Expose @SerializedName("thumbnails") public Map<String, Thumbnail> thumbnails;

    @Expose @SerializedName("mediasetprogram$publishInfo") public final PublishInfo publishInfo;
    @Expose @SerializedName("mediasetprogram$episodeId") public final String episodeId;
    @Expose @SerializedName("tvSeasonEpisodeNumber") public final Integer tvSeasonEpisodeNumber;
    @Expose @SerializedName("tvSeasonId") public final String tvSeasonId;
    @Expose @SerializedName("tvSeasonNumber") public final Integer tvSeasonNumber;
    @Expose @SerializedName("seriesId") public final String seriesId;
    /**
     * This field and the five after it are also non-final and can be reassigned on a built
     * instance, so readers cannot assume they still hold what the Builder supplied.
     */
    @Expose @SerializedName("mediasetprogram$editorialType") public String editorialType;
    @Expose @SerializedName("mediasetprogram$channelsRights") public List<String> channelsRights;
    /**
     * Each member of the JSON object under this key becomes one map entry whose value is read as a
     * Long.
     */
    @Expose @SerializedName("mediasetprogram$expirationDatePerChannelRight") public Map<String, Long> expirationPerChannelRightMap;
    @Expose @SerializedName("mediasetprogram$AnalyticsName") public String analyticsName;
    @Expose @SerializedName("mediasetprogram$analyticsTitle") public String analyticsTitle;
    @Expose @SerializedName("mediasetprogram$auditelBrandName") public String auditelBrandName;

    /**
     * Copies every Builder field by reference, so lists and maps given to the Builder are shared
     * with the new instance rather than duplicated; a field whose setter was never called stays
     * null, as no defaults or checks are applied.
     */
    private ProgramInfo(final Builder builder) {
        id = builder.id;
        guid = builder.guid;
        title = builder.title;
        media = builder.media;
        brandId = builder.brandId;
        subBrandId = builder.subBrandId;
        brandTitle = builder.brandTitle;
        subBrandTitle = builder.subBrandTitle;
        subBrandDescription = builder.subBrandDescription;
        duration = builder.duration;
        videoPageUrl = builder.videoPageUrl;
        programType = builder.programType;
        ratings = builder.ratings;
        tags = builder.tags;
        genres = builder.genres;
        description = builder.description;
        thumbnails = builder.thumbnails;
        publishInfo = builder.publishInfo;
        episodeId = builder.episodeId;
        tvSeasonEpisodeNumber = builder.tvSeasonEpisodeNumber;
        tvSeasonId = builder.tvSeasonId;
        tvSeasonNumber = builder.tvSeasonNumber;
        seriesId = builder.seriesId;
        editorialType = builder.editorialType;
        channelsRights = builder.channelsRights;
        expirationPerChannelRightMap = builder.expirationPerChannelRightMap;
        analyticsName = builder.analyticsName;
        analyticsTitle = builder.analyticsTitle;
        auditelBrandName = builder.auditelBrandName;
    }

    /**
     * Collects values through fluent setters that each store the argument and return this,
     * allowing chains such as new Builder().id("a").title("b").build(); setters may be called in
     * any order and repeatedly, the last value winning.
     */
    public static final class Builder {
        private String id;
        private String guid;
        private String title;
        private List<Media> media;
        private String brandId;
        private String subBrandId;
        private String brandTitle;
        private String subBrandTitle;
        private String subBrandDescription;
        private Integer duration;
        private String videoPageUrl;
        private String programType;
        private List<Rating> ratings;
        private List<Tag> tags;
        private List<String> genres;
        private String description;
        private Map<String, Thumbnail> thumbnails;
        private PublishInfo publishInfo;
        private String episodeId;
        private Integer tvSeasonEpisodeNumber;
        private String tvSeasonId;
        private Integer tvSeasonNumber;
        private String seriesId;
        private String editorialType;
        private List<String> channelsRights;
        private Map<String, Long> expirationPerChannelRightMap;
        private String analyticsName;
        private String analyticsTitle;
        private String auditelBrandName;

        public Builder() {
        }

        /**
         * Stores the value with no validation; passing null is accepted and leaves the field null
         * in the built instance.
         */
        public Builder analyticsName(String val) {
            analyticsName = val;
            return this;
        }

        public Builder analyticsTitle(String val) {
            analyticsTitle = val;
            return this;
        }

        public Builder auditelBrandName(String val) {
            auditelBrandName = val;
            return this;
        }

        public Builder brandId(String val) {
            brandId = val;
            return this;
        }

        public Builder brandTitle(String val) {
            brandTitle = val;
            return this;
        }

        /**
         * Each call creates a new ProgramInfo from the builder's current values, so one builder
         * can produce several instances that share the same list and map objects.
         */
        public ProgramInfo build() {
            return new ProgramInfo(this);
        }

        public Builder channelsRights(List<String> val) {
            channelsRights = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder duration(Integer val) {
            duration = val;
            return this;
        }

        public Builder editorialType(String val) {
            editorialType = val;
            return this;
        }

        public Builder episodeId(String val) {
            episodeId = val;
            return this;
        }

        /**
         * The map is stored as given, so later changes the caller makes to it are visible through
         * every instance built from this builder.
         */
        public Builder expirationPerChannelRightMap(Map<String, Long> val) {
            expirationPerChannelRightMap = val;
            return this;
        }

        /**
         * Kept for the deprecated genres field; values set here are still copied into the built
         * instance.
         */
        @Deprecated
        public Builder genres(List<String> val) {
            genres = val;
            return this;
        }

        public Builder guid(String val) {
            guid = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder media(List<Media> val) {
            media = val;
            return this;
        }

        public Builder programType(String val) {
            programType = val;
            return this;
        }

        public Builder publishInfo(PublishInfo val) {
            publishInfo = val;
            return this;
        }

        public Builder ratings(List<Rating> val) {
            ratings = val;
            return this;
        }

        public Builder seriesId(String val) {
            seriesId = val;
            return this;
        }

        public Builder subBrandDescription(String val) {
            subBrandDescription = val;
            return this;
        }

        public Builder subBrandId(String val) {
            subBrandId = val;
            return this;
        }

        public Builder subBrandTitle(String val) {
            subBrandTitle = val;
            return this;
        }

        public Builder tags(List<Tag> val) {
            tags = val;
            return this;
        }

        public Builder thumbnails(Map<String, Thumbnail> val) {
            thumbnails = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder tvSeasonEpisodeNumber(Integer val) {
            tvSeasonEpisodeNumber = val;
            return this;
        }

        public Builder tvSeasonId(String val) {
            tvSeasonId = val;
            return this;
        }

        public Builder tvSeasonNumber(Integer val) {
            tvSeasonNumber = val;
            return this;
        }

        public Builder videoPageUrl(String val) {
            videoPageUrl = val;
            return this;
        }
    }
}
