/*
 * Snapshot of the metadata of the content being played, copied field by field from a Builder of
 * public mutable fields. The media type is not taken from the builder but derived from the
 * request. equals compares every field, with track arrays compared by content, while hashCode
 * mixes only a subset of them, so equal objects still hash alike.
 */
package it.mediaset.lab.player.kit;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents all the different metadata available for the current playing content.
 */
public class MediaInfo {

    public final PlayRequest request;
    public final PlayRequest fallbackRequest;
    public final PlayRequest previousRequest;
    public final String title;
    public final boolean isLive;
    public final boolean isRestartable;
    public final boolean isOffline;
    /**
     * Track arrays are stored by reference, so later changes to the array the builder held also
     * show in this object and in its equals and hashCode.
     */
    public final String[] audioTracks;
    public final String[] subtitleTracks;
    public final MediaType type;
    public final String mediaId;
    public final String channelId;
    public final String programId;
    public final String contentUrl;
    /**
     * duration, episode and bookmark are boxed, so they may be null; Objects.equals treats two
     * nulls as equal, and hashCode maps a null duration to 0.
     */
    public final Long duration;
    public final String signLanguageUrl;
    public final SignLanguageInfo signLanguage;
    public final String season;
    public final Long episode;
    public final Long bookmark;
    public final String brandId;
    public final String brandName;

    public MediaInfo(Builder builder) {
        this.request = builder.request;
        this.fallbackRequest = builder.fallbackRequest;
        this.previousRequest = builder.previousRequest;
        this.title = builder.title;
        this.isLive = builder.isLive;
        this.isRestartable = builder.isRestartable;
        this.isOffline = builder.isOffline;
        this.audioTracks = builder.audioTracks;
        this.subtitleTracks = builder.subtitleTracks;
        // The Builder has no type field: the type is worked out from the request by
        // PlayerKitUtil.getMediaType, so it is set only through the request passed in.
        this.type = PlayerKitUtil.getMediaType(request);
        this.mediaId = builder.mediaId;
        this.channelId = builder.channelId;
        this.programId = builder.programId;
        this.contentUrl = builder.contentUrl;
        this.duration = builder.duration;
        this.signLanguageUrl = builder.signLanguageUrl;
        this.signLanguage = builder.signLanguage;
        this.season = builder.season;
        this.episode = builder.episode;
        this.bookmark = builder.bookmark;
        this.brandId = builder.brandId;
        this.brandName = builder.brandName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass is never equal to a
        // plain MediaInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        MediaInfo mediaInfo1 = (MediaInfo) o;
        // The primitive flags are compared first as the cheapest test; Arrays.equals matches track
        // arrays element by element, so two distinct arrays with the same names compare equal.
        return isLive == mediaInfo1.isLive &&
                isRestartable == mediaInfo1.isRestartable &&
                isOffline == mediaInfo1.isOffline &&
                Objects.equals(request, mediaInfo1.request) &&
                Objects.equals(fallbackRequest, mediaInfo1.fallbackRequest) &&
                Objects.equals(previousRequest, mediaInfo1.previousRequest) &&
                Objects.equals(title, mediaInfo1.title) &&
                Arrays.equals(audioTracks, mediaInfo1.audioTracks) &&
                Arrays.equals(subtitleTracks, mediaInfo1.subtitleTracks) &&
                Objects.equals(mediaId, mediaInfo1.mediaId) &&
                Objects.equals(channelId, mediaInfo1.channelId) &&
                Objects.equals(programId, mediaInfo1.programId) &&
                Objects.equals(contentUrl, mediaInfo1.contentUrl) &&
                Objects.equals(duration, mediaInfo1.duration) &&
                Objects.equals(this.signLanguageUrl, mediaInfo1.signLanguageUrl) &&
                Objects.equals(this.signLanguage, mediaInfo1.signLanguage) &&
                Objects.equals(season, mediaInfo1.season) &&
                Objects.equals(episode, mediaInfo1.episode) &&
                Objects.equals(bookmark, mediaInfo1.bookmark) &&
                Objects.equals(brandId, mediaInfo1.brandId) &&
                Objects.equals(brandName, mediaInfo1.brandName) &&
                type == mediaInfo1.type;
    }

    /**
     * programId, signLanguageUrl, signLanguage, season, episode, bookmark and the brand fields take
     * part in equals but not here. That keeps the
     * hash consistent, though collisions are more likely.
     */
    @Override
    public final int hashCode() {
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // field order matters; a null or false adds 0 and true adds 1, so an object whose hashed
        // fields are all null or false hashes to 0.
        int result = request != null ? request.hashCode() : 0;
        result = 31 * result + (fallbackRequest != null ? fallbackRequest.hashCode() : 0);
        result = 31 * result + (previousRequest != null ? previousRequest.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (mediaId != null ? mediaId.hashCode() : 0);
        result = 31 * result + (channelId != null ? channelId.hashCode() : 0);
        result = 31 * result + (contentUrl != null ? contentUrl.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (isLive ? 1 : 0);
        result = 31 * result + (isRestartable ? 1 : 0);
        result = 31 * result + (isOffline ? 1 : 0);
        // Arrays.hashCode hashes by content to match Arrays.equals; the array's own hashCode is
        // identity based and would give equal objects different hashes.
        result = 31 * result + Arrays.hashCode(audioTracks);
        result = 31 * result + Arrays.hashCode(subtitleTracks);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Mutable holder with no setters or checks: its fields are assigned directly and passed to the
     * MediaInfo constructor, and any field left unset stays null or false.
     */
    public static class Builder {
        public PlayRequest request;
        public PlayRequest fallbackRequest;
        public PlayRequest previousRequest;
        public String title;
        public String mediaId;
        public String channelId;
        public String programId;
        public String contentUrl;
        public Long duration;
        public boolean isLive;
        public boolean isRestartable;
        public boolean isOffline;
        public String[] audioTracks;
        public String[] subtitleTracks;
        public String signLanguageUrl;
        public SignLanguageInfo signLanguage;
        public String season;
        public Long episode;
        public Long bookmark;
        public String brandId;
        public String brandName;
    }
}
