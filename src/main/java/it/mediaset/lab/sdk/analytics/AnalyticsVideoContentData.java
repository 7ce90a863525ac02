/*
 * Describes a video's content for analytics as an immutable AutoValue object. Callers start with
 * builder(), set values through the Builder's setters and call build(). AutoValue's
 * AnalyticsVideoContentData implementation supplies every getter, equals, hashCode and toString.
 * Each setter matches the getter of the same name, including the six getters declared in
 * AnalyticsContentData.
 */
package it.mediaset.lab.sdk.analytics;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.ReferrerContext;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;
import java.util.Map;

/**
 * AutoValue makes each abstract getter a property, so adding one here also needs its setter in
 * Builder, or the annotation processor reports an error.
 */
@AutoGson
@AutoValue
public abstract class AnalyticsVideoContentData extends AnalyticsContentData {

    /**
     * No getter carries a Nullable annotation, so under AutoValue rules each setter throws
     * NullPointerException on null. build() throws IllegalStateException until every property has
     * been set.
     */
    @AutoValue.Builder
    public static abstract class Builder extends AnalyticsContentData.Builder<Builder> {
        /**
         * Setter names must match the getters' property names exactly, since AutoValue pairs them
         * by name after dropping the set and get prefixes.
         */
        public abstract Builder setAssociatedProject(String associatedProject);

        public abstract Builder setAvailableDate(Long availableDate);

        public abstract Builder setBandwidth(Long bandwidth);

        public abstract Builder setBitrate(Long bitrate);

        public abstract Builder setBrandId(String brandId);

        public abstract Builder setBrandTitle(String brandTitle);

        /**
         * Checks that all required properties were set, then creates the immutable value.
         */
        public abstract AnalyticsVideoContentData build();

        public abstract Builder setStatusCode(Integer statusCode);

        public abstract Builder setEpisodeIndex(Integer episodeIndex);

        public abstract Builder setStreamType(String streamType);

        public abstract Builder setPosterUrl(String posterUrl);

        public abstract Builder setName(String name);

        public abstract Builder setProdType(String prodType);

        public abstract Builder setProdCode(String prodCode);

        public abstract Builder setSubtitle(String subtitle);

        public abstract Builder setContentKind(String contentKind);

        public abstract Builder setContentVersion(String contentVersion);

        public abstract Builder setLogoUrl(String logoUrl);

        public abstract Builder setPlayerVersion(String playerVersion);

        public abstract Builder setVideoBitrate(Integer videoBitrate);

        /**
         * Boxed types throughout: Boolean, Integer, Long and Float values are stored as objects,
         * and equals compares them with their own equals method.
         */
        public abstract Builder setBitmovin(Boolean bitmovin);

        public abstract Builder setTracking(String tracking);

        public abstract Builder setTrackingId(String trackingId);

        /**
         * Lists and maps are kept by reference, as AutoValue does for mutable types, so later
         * changes by the caller show through the built object.
         */
        public abstract Builder setTags(List tags);

        public abstract Builder setStartTime(Long startTime);

        public abstract Builder setProgramType(String programType);

        public abstract Builder setPublisher(String publisher);

        /**
         * Integer properties such as this one accept any value; no range check happens in the
         * builder.
         */
        public abstract Builder setTargetId(Integer targetId);

        public abstract Builder setPlaylistId(String playlistId);

        public abstract Builder setResumePoint(Integer resumePoint);

        public abstract Builder setAppPlatform(String appPlatform);

        public abstract Builder setContentDelivery(String contentDelivery);

        public abstract Builder setContentFormat(String contentFormat);

        public abstract Builder setContentSource(String contentSource);

        public abstract Builder setContentSubformat(String contentSubformat);

        public abstract Builder setFrameRate(Float frameRate);

        public abstract Builder setGeoSection(String geoSection);

        public abstract Builder setMediaTip(String mediaTip);

        public abstract Builder setReleaseDate(String releaseDate);

        public abstract Builder setSessionId(String sessionId);

        public abstract Builder setCdn(String cdn);

        /**
         * Sets the channelName property, whose getter is declared in AnalyticsContentData, not in
         * this class.
         */
        public abstract Builder setChannelName(String channelName);

        public abstract Builder setChannelRights(String channelRights);

        public abstract Builder setComscoreChannelId(String comscoreChannelId);

        public abstract Builder setComscoreChannelName(String comscoreChannelName);

        /**
         * contentId, mediaId, playhead, type and url, like channelName, have their getters in
         * AnalyticsContentData.
         */
        public abstract Builder setContentId(String contentId);

        public abstract Builder setContentPublicationDate(Long contentPublicationDate);

        public abstract Builder setCurrentLanguage(String currentLanguage);

        public abstract Builder setDaiStreamId(String daiStreamId);

        public abstract Builder setDuration(Integer duration);

        public abstract Builder setEditorialType(String editorialType);

        public abstract Builder setEmissionAirChannel(String emissionAirChannel);

        public abstract Builder setEnrichedTitle(String enrichedTitle);

        public abstract Builder setEpgTitle(String epgTitle);

        public abstract Builder setEpisodeId(String episodeId);

        public abstract Builder setEpisodeNumber(Integer episodeNumber);

        public abstract Builder setEsgCluster(String esgCluster);

        public abstract Builder setEsgEnabled(Boolean esgEnabled);

        /**
         * Raw List: element types are unchecked here.
         */
        public abstract Builder setGenres(List genres);

        public abstract Builder setGroup(String group);

        public abstract Builder setHeight(Integer height);

        public abstract Builder setMediaId(String mediaId);

        public abstract Builder setMimeType(String mimeType);

        public abstract Builder setPageCategory(String pageCategory);

        public abstract Builder setPageUrl(String pageUrl);

        public abstract Builder setPlayhead(Integer playhead);

        public abstract Builder setPrimaryGenre(String primaryGenre);

        public abstract Builder setProgramId(String programId);

        public abstract Builder setProgress(Float progress);

        public abstract Builder setRecordingStartTime(Long recordingStartTime);

        public abstract Builder setReferrerContext(ReferrerContext referrerContext);

        public abstract Builder setSeason(String season);

        public abstract Builder setSeasonNumber(Integer seasonNumber);

        public abstract Builder setSecurity(String security);

        public abstract Builder setSeries(String series);

        public abstract Builder setTitle(String title);

        public abstract Builder setTrackingData(Map trackingData);

        public abstract Builder setType(String type);

        public abstract Builder setTypology(String typology);

        public abstract Builder setUrl(String url);

        public abstract Builder setVideoSequenceCount(Integer videoSequenceCount);

        public abstract Builder setWidth(Integer width);
    }

    /**
     * Returns a new, empty builder on each call, so builders are never shared.
     */
    public static Builder builder() {
        return new AutoValue_AnalyticsVideoContentData.Builder();
    }

    /**
     * Getters return exactly what was set; none applies a default or conversion.
     */
    public abstract String getAssociatedProject();

    public abstract Long getAvailableDate();

    public abstract Long getBandwidth();

    public abstract Long getBitrate();

    public abstract String getBrandId();

    public abstract String getBrandTitle();

    public abstract String getCdn();

    public abstract String getChannelRights();

    public abstract String getComscoreChannelId();

    public abstract String getComscoreChannelName();

    /**
     * Long values are stored as given; nothing here fixes their unit or epoch.
     */
    public abstract Long getContentPublicationDate();

    public abstract String getCurrentLanguage();

    public abstract String getDaiStreamId();

    public abstract Integer getDuration();

    public abstract String getEditorialType();

    public abstract String getEmissionAirChannel();

    public abstract String getEnrichedTitle();

    public abstract String getEpgTitle();

    public abstract String getEpisodeId();

    public abstract Integer getEpisodeNumber();

    public abstract String getEsgCluster();

    public abstract Boolean getEsgEnabled();

    /**
     * Returns the caller's list itself, so changing it after build alters equals and hashCode
     * results.
     */
    public abstract List getGenres();

    public abstract String getGroup();

    public abstract Integer getHeight();

    public abstract String getMimeType();

    public abstract String getPageCategory();

    public abstract String getPageUrl();

    public abstract String getPrimaryGenre();

    public abstract String getProgramId();

    public abstract Float getProgress();

    public abstract Long getRecordingStartTime();

    /**
     * ReferrerContext takes part in equals and hashCode through its own equals.
     */
    public abstract ReferrerContext getReferrerContext();

    public abstract String getSeason();

    public abstract Integer getSeasonNumber();

    public abstract String getSecurity();

    public abstract String getSeries();

    public abstract String getTitle();

    /**
     * Raw Map: keys and values are unchecked, and the map is returned as set.
     */
    public abstract Map getTrackingData();

    public abstract String getTypology();

    public abstract Integer getVideoSequenceCount();

    public abstract Integer getWidth();

    /**
     * Strings are returned unchanged, with no trimming or case folding.
     */
    public abstract String getAppPlatform();

    public abstract String getContentDelivery();

    public abstract String getContentFormat();

    public abstract String getContentSource();

    public abstract String getContentSubformat();

    /**
     * Boxed Float, so equals treats two NaN values as equal, unlike ==.
     */
    public abstract Float getFrameRate();

    public abstract String getGeoSection();

    public abstract String getMediaTip();

    public abstract String getReleaseDate();

    public abstract String getSessionId();

    public abstract Integer getStatusCode();

    public abstract Integer getEpisodeIndex();

    public abstract String getStreamType();

    public abstract String getPosterUrl();

    /**
     * getName and getTitle are separate properties; setting one still leaves the other required.
     */
    public abstract String getName();

    public abstract String getProdType();

    public abstract String getProdCode();

    public abstract String getSubtitle();

    public abstract String getContentKind();

    public abstract String getContentVersion();

    public abstract String getLogoUrl();

    public abstract String getPlayerVersion();

    public abstract Integer getVideoBitrate();

    /**
     * Like every getter here, this never returns null on a built object, since build() refuses
     * unset properties.
     */
    public abstract Boolean getBitmovin();

    public abstract String getTracking();

    public abstract String getTrackingId();

    public abstract List getTags();

    public abstract Long getStartTime();

    public abstract String getProgramType();

    public abstract String getPublisher();

    public abstract Integer getTargetId();

    public abstract String getPlaylistId();

    /**
     * As an Integer property, this is compared by value in equals, so two objects that differ only
     * here are unequal.
     */
    public abstract Integer getResumePoint();
}
