/*
 * Immutable record of a video's content and playback attributes for analytics, covering identity,
 * channel, brand, episode, URLs, playback position, technical stream figures and live program
 * times. Values flow into a nested Builder through chained setters and are copied once by build
 * into a new instance via the private constructor. After that the instance exposes them only
 * through same-named getters. Every field uses a reference type, so a value never set reads back
 * as null, and nothing is validated: the constructor and setters store whatever they receive.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsVideoContentData {

    /**
     * Allowed values for the content type, gathered by the Type annotation below; vod, live and
     * restart are the only three listed.
     */
    public static final String TYPE_VOD = "vod";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_RESTART = "restart";

    /**
     * Expected to be one of the TYPE constants, but holds whatever string was passed to the
     * builder.
     */
    private final String type;
    private final String videoId;
    private final String guid;

    private final String callSign;
    private final String channelName;

    private final String title;
    /**
     * Episode and season numbers are Integers, so null distinguishes unset from zero. String
     * values such as those in ProgramAvailability must be parsed before they are set.
     */
    private final Integer episodeNumber;
    private final Integer seasonNumber;
    private final String brandId;
    private final String brandTitle;
    private final String subBrandId;
    private final String subBrandTitle;
    private final String genre;
    /**
     * Three distinct URLs: url, the page URL and the media's public URL each have their own
     * setter, and none is derived from another.
     */
    private final String url;
    private final String pageUrl;
    private final String mediaPublicUrl;
    /**
     * Boxed Long so the date can be absent. The primitive long in Media autoboxes when passed to
     * the builder's availableDate.
     */
    private final Long availableDate;
    /**
     * Playback position and content duration as set by the caller. durationFromPlayer below is a
     * separate value, and the class never compares or reconciles the two durations.
     */
    private final Integer playhead;
    private final Integer duration;
    private final String episodeId;
    private final String thumbnailUrl;
    private final String area;
    /**
     * These three ids are set independently, and none is derived from callSign or channelName.
     */
    private final String comscoreChannelId;
    private final String comscoreChannelName;
    private final String comscoreVodChannelId;
    /**
     * Not declared final, though within this class only the constructor assigns it.
     */
    private String category;
    private final Integer durationFromPlayer;
    private final String trafficLight;
    private final String parentalRating;
    private final String seriesId;
    private final String security;
    /**
     * Technical stream figures: bitrate and bandwith as Long, frame width and height as Integer
     * and playrate as Double, all null when not set.
     */
    private final Long bitrate;
    private final Integer width;
    private final Integer height;
    private final Double playrate;
    private final String mimeType;
    private final Long bandwith;
    /**
     * Start and end of a live program as Long values; the class does not check that the end
     * follows the start.
     */
    private final Long videoLiveProgramStartTime;
    private final Long videoLiveProgramEndTime;

    /**
     * Source-only lint annotation over the three type constants. It is not kept in compiled
     * classes, and the type setter's parameter does not carry it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_VOD, TYPE_LIVE, TYPE_RESTART})
    public @interface Type {}

    public String type() { return type; }

    public String videoId() { return videoId; }

    public String guid() { return guid; }

    public String callSign() { return callSign; }

    public String channelName() { return channelName; }

    public String title() { return title; }

    public Integer episodeNumber() { return episodeNumber; }

    public Integer seasonNumber() { return seasonNumber; }

    public String brandId() { return brandId; }

    public String brandTitle() { return brandTitle; }

    public String subBrandId() { return subBrandId; }

    public String subBrandTitle() { return subBrandTitle; }

    public String genre() { return genre; }

    public String pageUrl() { return pageUrl; }

    public String mediaPublicUrl() { return mediaPublicUrl; }

    public String url() { return url; }

    public String episodeId() { return episodeId; }

    public String thumbnailUrl() { return thumbnailUrl; }

    public String area() { return area; }

    public Long availableDate() { return availableDate; }

    public Integer playhead() { return playhead; }

    public Integer duration() { return duration; }

    public String comscoreChannelId() { return comscoreChannelId; }

    public String comscoreChannelName() { return comscoreChannelName; }

    public String comscoreVodChannelId() { return comscoreVodChannelId; }

    public String category() { return category; }

    public Integer durationFromPlayer() { return durationFromPlayer; }

    public String trafficLight() { return trafficLight; }

    public String parentalRating() { return parentalRating; }

    public String seriesId() { return seriesId; }

    public String security() { return security; }

    public Long bitrate() { return bitrate; }

    public Double playrate() { return playrate; }

    public Integer width() { return width; }

    public Integer height() { return height; }

    public Long bandwith() { return bandwith; }

    public String mimeType() { return mimeType; }

    public Long videoLiveProgramStartTime() { return videoLiveProgramStartTime; }

    public Long videoLiveProgramEndTime() { return videoLiveProgramEndTime; }

    /**
     * Private so instances come only from Builder.build. It copies every builder field once, so a
     * field added to the class needs both a builder field and a line here, or it silently stays
     * null.
     */
    private AnalyticsVideoContentData(Builder builder) {
        type = builder.type;
        videoId = builder.videoId;
        guid = builder.guid;
        callSign = builder.callSign;
        channelName = builder.channelName;
        title = builder.title;
        episodeNumber = builder.episodeNumber;
        seasonNumber = builder.seasonNumber;
        brandId = builder.brandId;
        brandTitle = builder.brandTitle;
        subBrandId = builder.subBrandId;
        subBrandTitle = builder.subBrandTitle;
        genre = builder.genre;
        url = builder.url;
        pageUrl = builder.pageUrl;
        mediaPublicUrl = builder.mediaPublicUrl;
        availableDate = builder.availableDate;
        playhead = builder.playhead;
        duration = builder.duration;
        episodeId = builder.episodeId;
        thumbnailUrl = builder.thumbnailUrl;
        area = builder.area;
        comscoreChannelId = builder.comscoreChannelId;
        comscoreChannelName = builder.comscoreChannelName;
        comscoreVodChannelId = builder.comscoreVodChannelId;
        category = builder.category;
        durationFromPlayer = builder.durationFromPlayer;
        trafficLight = builder.trafficLight;
        parentalRating = builder.parentalRating;
        seriesId = builder.seriesId;
        security = builder.security;
        bitrate = builder.bitrate;
        width = builder.width;
        height = builder.height;
        playrate = builder.playrate;
        mimeType = builder.mimeType;
        bandwith = builder.bandwith;
        videoLiveProgramStartTime = builder.videoLiveProgramStartTime;
        videoLiveProgramEndTime = builder.videoLiveProgramEndTime;
    }

    /**
     * Mutable accumulator that starts with every field null. Each setter stores its argument,
     * replacing any earlier value, and returns this so calls can chain. For example, new
     * Builder().type(TYPE_VOD).playhead(30).build() yields type "vod", playhead 30 and null for
     * everything else.
     */
    public static final class Builder {

        private String type;
        private String videoId;
        private String guid;
        private String callSign;
        private String channelName;
        private String title;
        private Integer episodeNumber;
        private Integer seasonNumber;
        private String brandId;
        private String subBrandId;
        private String brandTitle;
        private String subBrandTitle;
        private String genre;
        private String url;
        private String pageUrl;
        private String mediaPublicUrl;
        private Long availableDate;
        private String security;
        private Integer playhead;
        private Integer duration;
        private Integer durationFromPlayer;
        private String episodeId;
        private String trafficLight;
        private String parentalRating;
        private String thumbnailUrl;
        private String area;
        private String comscoreChannelId;
        private String comscoreChannelName;
        private String comscoreVodChannelId;
        private String category;
        private String seriesId;
        private Long bitrate;
        private Double playrate;
        private Integer width;
        private Integer height;
        private Long bandwith;
        private String mimeType;
        private Long videoLiveProgramStartTime;
        private Long videoLiveProgramEndTime;

        /**
         * Accepts any string: passing TYPE_LIVE stores "live", while an unlisted value such as
         * "clip" is stored unchanged because nothing checks it.
         */
        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder callSign(String callSign) {
            this.callSign = callSign;
            return this;
        }

        public Builder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder episodeId(String episodeId) {
            this.episodeId = episodeId;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Null is accepted and clears a previously set number, since the setter simply overwrites
         * the field.
         */
        public Builder episodeNumber(Integer episodeNumber) {
            this.episodeNumber = episodeNumber;
            return this;
        }

        public Builder seasonNumber(Integer seasonNumber) {
            this.seasonNumber = seasonNumber;
            return this;
        }

        public Builder brandId(String brandId) {
            this.brandId = brandId;
            return this;
        }

        public Builder thumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder area(String area) {
            this.area = area;
            return this;
        }

        public Builder comscoreChannelId(String comscoreChannelId) {
            this.comscoreChannelId = comscoreChannelId;
            return this;
        }

        public Builder comscoreChannelName(String comscoreChannelName) {
            this.comscoreChannelName = comscoreChannelName;
            return this;
        }

        public Builder comscoreVodChannelId(String comscoreVodChannelId) {
            this.comscoreVodChannelId = comscoreVodChannelId;
            return this;
        }

        public Builder brandTitle(String brandTitle) {
            this.brandTitle = brandTitle;
            return this;
        }

        public Builder subBrandId(String subBrandId) {
            this.subBrandId = subBrandId;
            return this;
        }

        public Builder subBrandTitle(String subBrandTitle) {
            this.subBrandTitle = subBrandTitle;
            return this;
        }

        public Builder genre(String genre) {
            this.genre = genre;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder pageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public Builder mediaPublicUrl(String mediaPublicUrl) {
            this.mediaPublicUrl = mediaPublicUrl;
            return this;
        }

        /**
         * Passing null leaves the built instance's availableDate null, and unboxing that getter
         * result into a long would throw NullPointerException.
         */
        public Builder availableDate(Long availableDate) {
            this.availableDate = availableDate;
            return this;
        }

        public Builder security(String security) {
            this.security = security;
            return this;
        }

        /**
         * Only the last call counts: playhead(95) followed by playhead(120) leaves 120.
         */
        public Builder playhead(Integer playhead) {
            this.playhead = playhead;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Stored apart from duration, and setting one never fills the other, so duration() stays
         * null if only this setter is called.
         */
        public Builder durationFromPlayer(Integer durationFromPlayer) {
            this.durationFromPlayer = durationFromPlayer;
            return this;
        }

        public Builder trafficLight(String trafficLight) {
            this.trafficLight = trafficLight;
            return this;
        }

        public Builder parentalRating(String parentalRating) {
            this.parentalRating = parentalRating;
            return this;
        }

        public Builder seriesId(String seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        /**
         * The parameter is a Long, and Java does not box an int to Long: bitrate(3000L) compiles
         * while bitrate(3000) does not.
         */
        public Builder bitrate(Long bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * The parameter is a Double: playrate(1.0) compiles, but playrate(1) does not, since an
         * int is not boxed to Double.
         */
        public Builder playrate(Double playrate) {
            this.playrate = playrate;
            return this;
        }

        /**
         * width and height are independent Integers; nothing derives one from the other or from
         * the bitrate.
         */
        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        public Builder mimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /**
         * Same Long rule as bitrate: bandwith(500000L) compiles, but an int argument does not.
         */
        public Builder bandwith(Long bandwith) {
            this.bandwith = bandwith;
            return this;
        }

        /**
         * Both live program times are plain Long values with no unit conversion here; the instance
         * receives them as given.
         */
        public Builder videoLiveProgramStartTime(Long videoLiveProgramStartTime) {
            this.videoLiveProgramStartTime = videoLiveProgramStartTime;
            return this;
        }

        public Builder videoLiveProgramEndTime(Long videoLiveProgramEndTime) {
            this.videoLiveProgramEndTime = videoLiveProgramEndTime;
            return this;
        }

        /**
         * Builds a fresh instance on each call. Later setter calls on this builder do not affect
         * instances already built, because the constructor copies values rather than referring
         * back to the builder.
         */
        public AnalyticsVideoContentData build() {
            return new AnalyticsVideoContentData(this);
        }
    }
}
