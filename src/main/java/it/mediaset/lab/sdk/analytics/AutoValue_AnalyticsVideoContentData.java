/*
 * Stores the 81 video properties of AnalyticsVideoContentData as a value object. The nested
 * Builder collects them one setter at a time, and build passes them to the constructor in a fixed
 * positional order. The getters hand them back unchanged. equals and hashCode cover every property
 * and toString prints them all, so objects with the same values are interchangeable as set
 * elements or map keys. Every property is a nullable reference that nothing checks or defaults, so
 * an unset property reads as null everywhere.
 */
package it.mediaset.lab.sdk.analytics;

import it.mediaset.lab.sdk.internal.ReferrerContext;
import java.util.List;
import java.util.Map;

final class AutoValue_AnalyticsVideoContentData extends AnalyticsVideoContentData {

  /**
   * The fields follow one order that the constructor, toString, equals, hashCode, the builder
   * fields and build all repeat. A new property must take the same position in each of them. Every
   * field is a boxed or reference type, so null always means the caller never set the property.
   */
  private final String associatedProject;
  /**
   * Numeric properties keep their boxed types, Long, Integer or Float, and are never converted.
   * Code that unboxes one, for example into a long, must handle null first or it gets a
   * NullPointerException.
   */
  private final Long availableDate;
  private final Long bandwidth;
  private final Long bitrate;
  private final String brandId;
  private final String brandTitle;
  private final String cdn;
  private final String channelRights;
  private final String comscoreChannelId;
  private final String comscoreChannelName;
  private final Long contentPublicationDate;
  private final String currentLanguage;
  private final String daiStreamId;
  private final Integer duration;
  private final String editorialType;
  private final String emissionAirChannel;
  private final String enrichedTitle;
  private final String epgTitle;
  private final String episodeId;
  private final Integer episodeNumber;
  private final String esgCluster;
  private final Boolean esgEnabled;
  /**
   * genres and tags are raw Lists, and trackingData is a raw Map; all three are stored by
   * reference. A change to such a list after build changes this object's value, its toString and
   * its hashCode. The list therefore must not change while the object sits in a HashSet or serves
   * as a HashMap key.
   */
  private final List genres;
  private final String group;
  private final Integer height;
  private final String mimeType;
  private final String pageCategory;
  private final String pageUrl;
  private final String primaryGenre;
  private final String programId;
  /**
   * progress and frameRate are Floats compared with Float.equals, so NaN equals NaN while 0.0f and
   * -0.0f differ.
   */
  private final Float progress;
  private final Long recordingStartTime;
  /**
   * Takes part in equals, hashCode and toString through ReferrerContext's own methods.
   */
  private final ReferrerContext referrerContext;
  private final String season;
  private final Integer seasonNumber;
  private final String security;
  private final String series;
  private final String title;
  /**
   * Maps are compared with Map.equals, so two maps holding the same entries in a different
   * insertion order are still equal.
   */
  private final Map trackingData;
  private final String typology;
  private final Integer videoSequenceCount;
  private final Integer width;
  /**
   * The order is not alphabetical past width. channelName through url form a second run, and
   * appPlatform through resumePoint follow it. New code must follow the positions in use rather
   * than sort by name.
   */
  private final String channelName;
  private final String contentId;
  private final String mediaId;
  private final Integer playhead;
  private final String type;
  private final String url;
  private final String appPlatform;
  private final String contentDelivery;
  private final String contentFormat;
  private final String contentSource;
  private final String contentSubformat;
  private final Float frameRate;
  private final String geoSection;
  private final String mediaTip;
  private final String releaseDate;
  private final String sessionId;
  private final Integer statusCode;
  private final Integer episodeIndex;
  private final String streamType;
  private final String posterUrl;
  private final String name;
  private final String prodType;
  private final String prodCode;
  private final String subtitle;
  private final String contentKind;
  private final String contentVersion;
  private final String logoUrl;
  private final String playerVersion;
  private final Integer videoBitrate;
  /**
   * bitmovin, like esgEnabled, is a Boolean with three states: true, false, and null when it was
   * never set.
   */
  private final Boolean bitmovin;
  private final String tracking;
  private final String trackingId;
  private final List tags;
  private final Long startTime;
  private final String programType;
  private final String publisher;
  private final Integer targetId;
  private final String playlistId;
  private final Integer resumePoint;

  /**
   * Package-private and called in this file only by Builder.build. Each argument is assigned as
   * given, with no copy, check or default, so the 81 positional parameters must match the field
   * order exactly.
   */
  AutoValue_AnalyticsVideoContentData(
      String associatedProject,
      Long availableDate,
      Long bandwidth,
      Long bitrate,
      String brandId,
      String brandTitle,
      String cdn,
      String channelRights,
      String comscoreChannelId,
      String comscoreChannelName,
      Long contentPublicationDate,
      String currentLanguage,
      String daiStreamId,
      Integer duration,
      String editorialType,
      String emissionAirChannel,
      String enrichedTitle,
      String epgTitle,
      String episodeId,
      Integer episodeNumber,
      String esgCluster,
      Boolean esgEnabled,
      List genres,
      String group,
      Integer height,
      String mimeType,
      String pageCategory,
      String pageUrl,
      String primaryGenre,
      String programId,
      Float progress,
      Long recordingStartTime,
      ReferrerContext referrerContext,
      String season,
      Integer seasonNumber,
      String security,
      String series,
      String title,
      Map trackingData,
      String typology,
      Integer videoSequenceCount,
      Integer width,
      String channelName,
      String contentId,
      String mediaId,
      Integer playhead,
      String type,
      String url,
      String appPlatform,
      String contentDelivery,
      String contentFormat,
      String contentSource,
      String contentSubformat,
      Float frameRate,
      String geoSection,
      String mediaTip,
      String releaseDate,
      String sessionId,
      Integer statusCode,
      Integer episodeIndex,
      String streamType,
      String posterUrl,
      String name,
      String prodType,
      String prodCode,
      String subtitle,
      String contentKind,
      String contentVersion,
      String logoUrl,
      String playerVersion,
      Integer videoBitrate,
      Boolean bitmovin,
      String tracking,
      String trackingId,
      List tags,
      Long startTime,
      String programType,
      String publisher,
      Integer targetId,
      String playlistId,
      Integer resumePoint) {
    this.associatedProject = associatedProject;
    this.availableDate = availableDate;
    this.bandwidth = bandwidth;
    this.bitrate = bitrate;
    this.brandId = brandId;
    this.brandTitle = brandTitle;
    this.cdn = cdn;
    this.channelRights = channelRights;
    this.comscoreChannelId = comscoreChannelId;
    this.comscoreChannelName = comscoreChannelName;
    this.contentPublicationDate = contentPublicationDate;
    this.currentLanguage = currentLanguage;
    this.daiStreamId = daiStreamId;
    this.duration = duration;
    this.editorialType = editorialType;
    this.emissionAirChannel = emissionAirChannel;
    this.enrichedTitle = enrichedTitle;
    this.epgTitle = epgTitle;
    this.episodeId = episodeId;
    this.episodeNumber = episodeNumber;
    this.esgCluster = esgCluster;
    this.esgEnabled = esgEnabled;
    this.genres = genres;
    this.group = group;
    this.height = height;
    this.mimeType = mimeType;
    this.pageCategory = pageCategory;
    this.pageUrl = pageUrl;
    this.primaryGenre = primaryGenre;
    this.programId = programId;
    this.progress = progress;
    this.recordingStartTime = recordingStartTime;
    this.referrerContext = referrerContext;
    this.season = season;
    this.seasonNumber = seasonNumber;
    this.security = security;
    this.series = series;
    this.title = title;
    this.trackingData = trackingData;
    this.typology = typology;
    this.videoSequenceCount = videoSequenceCount;
    this.width = width;
    this.channelName = channelName;
    this.contentId = contentId;
    this.mediaId = mediaId;
    this.playhead = playhead;
    this.type = type;
    this.url = url;
    this.appPlatform = appPlatform;
    this.contentDelivery = contentDelivery;
    this.contentFormat = contentFormat;
    this.contentSource = contentSource;
    this.contentSubformat = contentSubformat;
    this.frameRate = frameRate;
    this.geoSection = geoSection;
    this.mediaTip = mediaTip;
    this.releaseDate = releaseDate;
    this.sessionId = sessionId;
    this.statusCode = statusCode;
    this.episodeIndex = episodeIndex;
    this.streamType = streamType;
    this.posterUrl = posterUrl;
    this.name = name;
    this.prodType = prodType;
    this.prodCode = prodCode;
    this.subtitle = subtitle;
    this.contentKind = contentKind;
    this.contentVersion = contentVersion;
    this.logoUrl = logoUrl;
    this.playerVersion = playerVersion;
    this.videoBitrate = videoBitrate;
    this.bitmovin = bitmovin;
    this.tracking = tracking;
    this.trackingId = trackingId;
    this.tags = tags;
    this.startTime = startTime;
    this.programType = programType;
    this.publisher = publisher;
    this.targetId = targetId;
    this.playlistId = playlistId;
    this.resumePoint = resumePoint;
  }

  /**
   * Each getter returns its field as stored, null when unset. equals reads the other object only
   * through these getters, so they must keep returning the raw fields.
   */
  @Override
  public String getAssociatedProject() {
    return associatedProject;
  }

  @Override
  public Long getAvailableDate() {
    return availableDate;
  }

  @Override
  public Long getBandwidth() {
    return bandwidth;
  }

  @Override
  public Long getBitrate() {
    return bitrate;
  }

  @Override
  public String getBrandId() {
    return brandId;
  }

  @Override
  public String getBrandTitle() {
    return brandTitle;
  }

  @Override
  public String getCdn() {
    return cdn;
  }

  @Override
  public String getChannelRights() {
    return channelRights;
  }

  @Override
  public String getComscoreChannelId() {
    return comscoreChannelId;
  }

  @Override
  public String getComscoreChannelName() {
    return comscoreChannelName;
  }

  @Override
  public Long getContentPublicationDate() {
    return contentPublicationDate;
  }

  @Override
  public String getCurrentLanguage() {
    return currentLanguage;
  }

  @Override
  public String getDaiStreamId() {
    return daiStreamId;
  }

  @Override
  public Integer getDuration() {
    return duration;
  }

  @Override
  public String getEditorialType() {
    return editorialType;
  }

  @Override
  public String getEmissionAirChannel() {
    return emissionAirChannel;
  }

  @Override
  public String getEnrichedTitle() {
    return enrichedTitle;
  }

  @Override
  public String getEpgTitle() {
    return epgTitle;
  }

  @Override
  public String getEpisodeId() {
    return episodeId;
  }

  @Override
  public Integer getEpisodeNumber() {
    return episodeNumber;
  }

  @Override
  public String getEsgCluster() {
    return esgCluster;
  }

  @Override
  public Boolean getEsgEnabled() {
    return esgEnabled;
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through it alter this object and
   * its hash.
   */
  @Override
  public List getGenres() {
    return genres;
  }

  @Override
  public String getGroup() {
    return group;
  }

  @Override
  public Integer getHeight() {
    return height;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String getPageCategory() {
    return pageCategory;
  }

  @Override
  public String getPageUrl() {
    return pageUrl;
  }

  @Override
  public String getPrimaryGenre() {
    return primaryGenre;
  }

  @Override
  public String getProgramId() {
    return programId;
  }

  @Override
  public Float getProgress() {
    return progress;
  }

  @Override
  public Long getRecordingStartTime() {
    return recordingStartTime;
  }

  @Override
  public ReferrerContext getReferrerContext() {
    return referrerContext;
  }

  @Override
  public String getSeason() {
    return season;
  }

  @Override
  public Integer getSeasonNumber() {
    return seasonNumber;
  }

  @Override
  public String getSecurity() {
    return security;
  }

  @Override
  public String getSeries() {
    return series;
  }

  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Returns the stored map itself; the same rule as for the lists applies.
   */
  @Override
  public Map getTrackingData() {
    return trackingData;
  }

  @Override
  public String getTypology() {
    return typology;
  }

  @Override
  public Integer getVideoSequenceCount() {
    return videoSequenceCount;
  }

  @Override
  public Integer getWidth() {
    return width;
  }

  @Override
  public String getChannelName() {
    return channelName;
  }

  @Override
  public String getContentId() {
    return contentId;
  }

  @Override
  public String getMediaId() {
    return mediaId;
  }

  @Override
  public Integer getPlayhead() {
    return playhead;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getAppPlatform() {
    return appPlatform;
  }

  @Override
  public String getContentDelivery() {
    return contentDelivery;
  }

  @Override
  public String getContentFormat() {
    return contentFormat;
  }

  @Override
  public String getContentSource() {
    return contentSource;
  }

  @Override
  public String getContentSubformat() {
    return contentSubformat;
  }

  @Override
  public Float getFrameRate() {
    return frameRate;
  }

  @Override
  public String getGeoSection() {
    return geoSection;
  }

  @Override
  public String getMediaTip() {
    return mediaTip;
  }

  @Override
  public String getReleaseDate() {
    return releaseDate;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  @Override
  public Integer getStatusCode() {
    return statusCode;
  }

  @Override
  public Integer getEpisodeIndex() {
    return episodeIndex;
  }

  @Override
  public String getStreamType() {
    return streamType;
  }

  @Override
  public String getPosterUrl() {
    return posterUrl;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getProdType() {
    return prodType;
  }

  @Override
  public String getProdCode() {
    return prodCode;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getContentKind() {
    return contentKind;
  }

  @Override
  public String getContentVersion() {
    return contentVersion;
  }

  @Override
  public String getLogoUrl() {
    return logoUrl;
  }

  @Override
  public String getPlayerVersion() {
    return playerVersion;
  }

  @Override
  public Integer getVideoBitrate() {
    return videoBitrate;
  }

  @Override
  public Boolean getBitmovin() {
    return bitmovin;
  }

  @Override
  public String getTracking() {
    return tracking;
  }

  @Override
  public String getTrackingId() {
    return trackingId;
  }

  @Override
  public List getTags() {
    return tags;
  }

  @Override
  public Long getStartTime() {
    return startTime;
  }

  @Override
  public String getProgramType() {
    return programType;
  }

  @Override
  public String getPublisher() {
    return publisher;
  }

  @Override
  public Integer getTargetId() {
    return targetId;
  }

  @Override
  public String getPlaylistId() {
    return playlistId;
  }

  @Override
  public Integer getResumePoint() {
    return resumePoint;
  }

  /**
   * Lists every property in field order as name=value, printing null for unset ones and relying on
   * each list's or map's own toString. The prefix is AnalyticsVideoContentData, not this class's
   * name. With only title "News" set, the text starts
   * "AnalyticsVideoContentData{associatedProject=null, availableDate=null," and contains
   * "title=News".
   */
  @Override
  public String toString() {
    return "AnalyticsVideoContentData{"
        + "associatedProject=" + associatedProject + ", "
        + "availableDate=" + availableDate + ", "
        + "bandwidth=" + bandwidth + ", "
        + "bitrate=" + bitrate + ", "
        + "brandId=" + brandId + ", "
        + "brandTitle=" + brandTitle + ", "
        + "cdn=" + cdn + ", "
        + "channelRights=" + channelRights + ", "
        + "comscoreChannelId=" + comscoreChannelId + ", "
        + "comscoreChannelName=" + comscoreChannelName + ", "
        + "contentPublicationDate=" + contentPublicationDate + ", "
        + "currentLanguage=" + currentLanguage + ", "
        + "daiStreamId=" + daiStreamId + ", "
        + "duration=" + duration + ", "
        + "editorialType=" + editorialType + ", "
        + "emissionAirChannel=" + emissionAirChannel + ", "
        + "enrichedTitle=" + enrichedTitle + ", "
        + "epgTitle=" + epgTitle + ", "
        + "episodeId=" + episodeId + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "esgCluster=" + esgCluster + ", "
        + "esgEnabled=" + esgEnabled + ", "
        + "genres=" + genres + ", "
        + "group=" + group + ", "
        + "height=" + height + ", "
        + "mimeType=" + mimeType + ", "
        + "pageCategory=" + pageCategory + ", "
        + "pageUrl=" + pageUrl + ", "
        + "primaryGenre=" + primaryGenre + ", "
        + "programId=" + programId + ", "
        + "progress=" + progress + ", "
        + "recordingStartTime=" + recordingStartTime + ", "
        + "referrerContext=" + referrerContext + ", "
        + "season=" + season + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "security=" + security + ", "
        + "series=" + series + ", "
        + "title=" + title + ", "
        + "trackingData=" + trackingData + ", "
        + "typology=" + typology + ", "
        + "videoSequenceCount=" + videoSequenceCount + ", "
        + "width=" + width + ", "
        + "channelName=" + channelName + ", "
        + "contentId=" + contentId + ", "
        + "mediaId=" + mediaId + ", "
        + "playhead=" + playhead + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "appPlatform=" + appPlatform + ", "
        + "contentDelivery=" + contentDelivery + ", "
        + "contentFormat=" + contentFormat + ", "
        + "contentSource=" + contentSource + ", "
        + "contentSubformat=" + contentSubformat + ", "
        + "frameRate=" + frameRate + ", "
        + "geoSection=" + geoSection + ", "
        + "mediaTip=" + mediaTip + ", "
        + "releaseDate=" + releaseDate + ", "
        + "sessionId=" + sessionId + ", "
        + "statusCode=" + statusCode + ", "
        + "episodeIndex=" + episodeIndex + ", "
        + "streamType=" + streamType + ", "
        + "posterUrl=" + posterUrl + ", "
        + "name=" + name + ", "
        + "prodType=" + prodType + ", "
        + "prodCode=" + prodCode + ", "
        + "subtitle=" + subtitle + ", "
        + "contentKind=" + contentKind + ", "
        + "contentVersion=" + contentVersion + ", "
        + "logoUrl=" + logoUrl + ", "
        + "playerVersion=" + playerVersion + ", "
        + "videoBitrate=" + videoBitrate + ", "
        + "bitmovin=" + bitmovin + ", "
        + "tracking=" + tracking + ", "
        + "trackingId=" + trackingId + ", "
        + "tags=" + tags + ", "
        + "startTime=" + startTime + ", "
        + "programType=" + programType + ", "
        + "publisher=" + publisher + ", "
        + "targetId=" + targetId + ", "
        + "playlistId=" + playlistId + ", "
        + "resumePoint=" + resumePoint
        + "}";
  }

  /**
   * Compares all 81 properties with Objects.equals, so two nulls match and a null never matches a
   * set value. The other object is read through its getters, so any AnalyticsVideoContentData with
   * equal getter values counts as equal, not only an instance of this class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null o fails instanceof, so equals(null) returns false without a separate check.
    if (o instanceof AnalyticsVideoContentData) {
      AnalyticsVideoContentData that = (AnalyticsVideoContentData) o;
      // The && chain stops at the first property that differs. Lists compare element by element in
      // order, so ["a","b"] and ["b","a"] are not equal.
      return
java.util.Objects.equals(this.associatedProject, that.getAssociatedProject())
          && java.util.Objects.equals(this.availableDate, that.getAvailableDate())
          && java.util.Objects.equals(this.bandwidth, that.getBandwidth())
          && java.util.Objects.equals(this.bitrate, that.getBitrate())
          && java.util.Objects.equals(this.brandId, that.getBrandId())
          && java.util.Objects.equals(this.brandTitle, that.getBrandTitle())
          && java.util.Objects.equals(this.cdn, that.getCdn())
          && java.util.Objects.equals(this.channelRights, that.getChannelRights())
          && java.util.Objects.equals(this.comscoreChannelId, that.getComscoreChannelId())
          && java.util.Objects.equals(this.comscoreChannelName, that.getComscoreChannelName())
          && java.util.Objects.equals(this.contentPublicationDate, that.getContentPublicationDate())
          && java.util.Objects.equals(this.currentLanguage, that.getCurrentLanguage())
          && java.util.Objects.equals(this.daiStreamId, that.getDaiStreamId())
          && java.util.Objects.equals(this.duration, that.getDuration())
          && java.util.Objects.equals(this.editorialType, that.getEditorialType())
          && java.util.Objects.equals(this.emissionAirChannel, that.getEmissionAirChannel())
          && java.util.Objects.equals(this.enrichedTitle, that.getEnrichedTitle())
          && java.util.Objects.equals(this.epgTitle, that.getEpgTitle())
          && java.util.Objects.equals(this.episodeId, that.getEpisodeId())
          && java.util.Objects.equals(this.episodeNumber, that.getEpisodeNumber())
          && java.util.Objects.equals(this.esgCluster, that.getEsgCluster())
          && java.util.Objects.equals(this.esgEnabled, that.getEsgEnabled())
          && java.util.Objects.equals(this.genres, that.getGenres())
          && java.util.Objects.equals(this.group, that.getGroup())
          && java.util.Objects.equals(this.height, that.getHeight())
          && java.util.Objects.equals(this.mimeType, that.getMimeType())
          && java.util.Objects.equals(this.pageCategory, that.getPageCategory())
          && java.util.Objects.equals(this.pageUrl, that.getPageUrl())
          && java.util.Objects.equals(this.primaryGenre, that.getPrimaryGenre())
          && java.util.Objects.equals(this.programId, that.getProgramId())
          && java.util.Objects.equals(this.progress, that.getProgress())
          && java.util.Objects.equals(this.recordingStartTime, that.getRecordingStartTime())
          && java.util.Objects.equals(this.referrerContext, that.getReferrerContext())
          && java.util.Objects.equals(this.season, that.getSeason())
          && java.util.Objects.equals(this.seasonNumber, that.getSeasonNumber())
          && java.util.Objects.equals(this.security, that.getSecurity())
          && java.util.Objects.equals(this.series, that.getSeries())
          && java.util.Objects.equals(this.title, that.getTitle())
          && java.util.Objects.equals(this.trackingData, that.getTrackingData())
          && java.util.Objects.equals(this.typology, that.getTypology())
          && java.util.Objects.equals(this.videoSequenceCount, that.getVideoSequenceCount())
          && java.util.Objects.equals(this.width, that.getWidth())
          && java.util.Objects.equals(this.channelName, that.getChannelName())
          && java.util.Objects.equals(this.contentId, that.getContentId())
          && java.util.Objects.equals(this.mediaId, that.getMediaId())
          && java.util.Objects.equals(this.playhead, that.getPlayhead())
          && java.util.Objects.equals(this.type, that.getType())
          && java.util.Objects.equals(this.url, that.getUrl())
          && java.util.Objects.equals(this.appPlatform, that.getAppPlatform())
          && java.util.Objects.equals(this.contentDelivery, that.getContentDelivery())
          && java.util.Objects.equals(this.contentFormat, that.getContentFormat())
          && java.util.Objects.equals(this.contentSource, that.getContentSource())
          && java.util.Objects.equals(this.contentSubformat, that.getContentSubformat())
          && java.util.Objects.equals(this.frameRate, that.getFrameRate())
          && java.util.Objects.equals(this.geoSection, that.getGeoSection())
          && java.util.Objects.equals(this.mediaTip, that.getMediaTip())
          && java.util.Objects.equals(this.releaseDate, that.getReleaseDate())
          && java.util.Objects.equals(this.sessionId, that.getSessionId())
          && java.util.Objects.equals(this.statusCode, that.getStatusCode())
          && java.util.Objects.equals(this.episodeIndex, that.getEpisodeIndex())
          && java.util.Objects.equals(this.streamType, that.getStreamType())
          && java.util.Objects.equals(this.posterUrl, that.getPosterUrl())
          && java.util.Objects.equals(this.name, that.getName())
          && java.util.Objects.equals(this.prodType, that.getProdType())
          && java.util.Objects.equals(this.prodCode, that.getProdCode())
          && java.util.Objects.equals(this.subtitle, that.getSubtitle())
          && java.util.Objects.equals(this.contentKind, that.getContentKind())
          && java.util.Objects.equals(this.contentVersion, that.getContentVersion())
          && java.util.Objects.equals(this.logoUrl, that.getLogoUrl())
          && java.util.Objects.equals(this.playerVersion, that.getPlayerVersion())
          && java.util.Objects.equals(this.videoBitrate, that.getVideoBitrate())
          && java.util.Objects.equals(this.bitmovin, that.getBitmovin())
          && java.util.Objects.equals(this.tracking, that.getTracking())
          && java.util.Objects.equals(this.trackingId, that.getTrackingId())
          && java.util.Objects.equals(this.tags, that.getTags())
          && java.util.Objects.equals(this.startTime, that.getStartTime())
          && java.util.Objects.equals(this.programType, that.getProgramType())
          && java.util.Objects.equals(this.publisher, that.getPublisher())
          && java.util.Objects.equals(this.targetId, that.getTargetId())
          && java.util.Objects.equals(this.playlistId, that.getPlaylistId())
          && java.util.Objects.equals(this.resumePoint, that.getResumePoint());
    }
    // Objects of any other type never count as equal, even when they hold matching values.
    return false;
  }

  @Override
  public int hashCode() {
    // Objects.hash takes the same 81 fields in the same order and counts null as 0, so objects
    // that equals accepts get equal hashes. It reads this object's fields while equals reads the
    // other object's getters. A property added to equals must be added here too, or equal objects
    // could hash apart.
    return java.util.Objects.hash(associatedProject, availableDate, bandwidth, bitrate, brandId, brandTitle, cdn, channelRights, comscoreChannelId, comscoreChannelName, contentPublicationDate, currentLanguage, daiStreamId, duration, editorialType, emissionAirChannel, enrichedTitle, epgTitle, episodeId, episodeNumber, esgCluster, esgEnabled, genres, group, height, mimeType, pageCategory, pageUrl, primaryGenre, programId, progress, recordingStartTime, referrerContext, season, seasonNumber, security, series, title, trackingData, typology, videoSequenceCount, width, channelName, contentId, mediaId, playhead, type, url, appPlatform, contentDelivery, contentFormat, contentSource, contentSubformat, frameRate, geoSection, mediaTip, releaseDate, sessionId, statusCode, episodeIndex, streamType, posterUrl, name, prodType, prodCode, subtitle, contentKind, contentVersion, logoUrl, playerVersion, videoBitrate, bitmovin, tracking, trackingId, tags, startTime, programType, publisher, targetId, playlistId, resumePoint);
  }

  /**
   * Mutable collector for the object: every property starts null, each setter overwrites one of
   * them, and build may run any number of times. No property is required, so build never fails
   * because something is unset.
   */
  static final class Builder extends AnalyticsVideoContentData.Builder {
    /**
     * Builder fields mirror the object fields one to one and in the same order, which build relies
     * on when it passes them along.
     */
    private String associatedProject;
    private Long availableDate;
    private Long bandwidth;
    private Long bitrate;
    private String brandId;
    private String brandTitle;
    private String cdn;
    private String channelRights;
    private String comscoreChannelId;
    private String comscoreChannelName;
    private Long contentPublicationDate;
    private String currentLanguage;
    private String daiStreamId;
    private Integer duration;
    private String editorialType;
    private String emissionAirChannel;
    private String enrichedTitle;
    private String epgTitle;
    private String episodeId;
    private Integer episodeNumber;
    private String esgCluster;
    private Boolean esgEnabled;
    private List genres;
    private String group;
    private Integer height;
    private String mimeType;
    private String pageCategory;
    private String pageUrl;
    private String primaryGenre;
    private String programId;
    private Float progress;
    private Long recordingStartTime;
    private ReferrerContext referrerContext;
    private String season;
    private Integer seasonNumber;
    private String security;
    private String series;
    private String title;
    private Map trackingData;
    private String typology;
    private Integer videoSequenceCount;
    private Integer width;
    private String channelName;
    private String contentId;
    private String mediaId;
    private Integer playhead;
    private String type;
    private String url;
    private String appPlatform;
    private String contentDelivery;
    private String contentFormat;
    private String contentSource;
    private String contentSubformat;
    private Float frameRate;
    private String geoSection;
    private String mediaTip;
    private String releaseDate;
    private String sessionId;

    private Integer statusCode;
    private Integer episodeIndex;
    private String streamType;
    private String posterUrl;
    private String name;
    private String prodType;
    private String prodCode;
    private String subtitle;
    private String contentKind;
    private String contentVersion;
    private String logoUrl;
    private String playerVersion;
    private Integer videoBitrate;
    private Boolean bitmovin;
    private String tracking;
    private String trackingId;
    private List tags;
    private Long startTime;
    private String programType;
    private String publisher;
    private Integer targetId;
    private String playlistId;
    private Integer resumePoint;

    /**
     * Package-private, so only code in this package can create a builder directly.
     */
    Builder() {
    }

    /**
     * Each setter stores its argument without checks and returns this for chaining. Passing null
     * clears a value set earlier.
     */
    @Override
    public AnalyticsVideoContentData.Builder setAssociatedProject(String associatedProject) {
      this.associatedProject = associatedProject;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setAvailableDate(Long availableDate) {
      this.availableDate = availableDate;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setBandwidth(Long bandwidth) {
      this.bandwidth = bandwidth;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setBitrate(Long bitrate) {
      this.bitrate = bitrate;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setBrandId(String brandId) {
      this.brandId = brandId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setBrandTitle(String brandTitle) {
      this.brandTitle = brandTitle;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setCdn(String cdn) {
      this.cdn = cdn;
      return this;
    }

    /**
     * setChannelName, setContentId, setMediaId, setPlayhead, setType and setUrl declare this
     * Builder as their return type, a narrower type than the parent's. A chain through a reference
     * of the parent type still sees the parent type.
     */
    @Override
    public AutoValue_AnalyticsVideoContentData.Builder setChannelName(String channelName) {
      this.channelName = channelName;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setChannelRights(String channelRights) {
      this.channelRights = channelRights;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setComscoreChannelId(String comscoreChannelId) {
      this.comscoreChannelId = comscoreChannelId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setComscoreChannelName(String comscoreChannelName) {
      this.comscoreChannelName = comscoreChannelName;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoContentData.Builder setContentId(String contentId) {
      this.contentId = contentId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentPublicationDate(Long contentPublicationDate) {
      this.contentPublicationDate = contentPublicationDate;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setCurrentLanguage(String currentLanguage) {
      this.currentLanguage = currentLanguage;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setDaiStreamId(String daiStreamId) {
      this.daiStreamId = daiStreamId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setDuration(Integer duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEditorialType(String editorialType) {
      this.editorialType = editorialType;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEmissionAirChannel(String emissionAirChannel) {
      this.emissionAirChannel = emissionAirChannel;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEnrichedTitle(String enrichedTitle) {
      this.enrichedTitle = enrichedTitle;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEpgTitle(String epgTitle) {
      this.epgTitle = epgTitle;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEpisodeId(String episodeId) {
      this.episodeId = episodeId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEpisodeNumber(Integer episodeNumber) {
      this.episodeNumber = episodeNumber;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEsgCluster(String esgCluster) {
      this.esgCluster = esgCluster;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEsgEnabled(Boolean esgEnabled) {
      this.esgEnabled = esgEnabled;
      return this;
    }

    /**
     * Keeps the caller's list itself, so two objects built from this builder share the same list.
     */
    @Override
    public AnalyticsVideoContentData.Builder setGenres(List genres) {
      this.genres = genres;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setGroup(String group) {
      this.group = group;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setHeight(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoContentData.Builder setMediaId(String mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setMimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPageCategory(String pageCategory) {
      this.pageCategory = pageCategory;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPageUrl(String pageUrl) {
      this.pageUrl = pageUrl;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoContentData.Builder setPlayhead(Integer playhead) {
      this.playhead = playhead;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPrimaryGenre(String primaryGenre) {
      this.primaryGenre = primaryGenre;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setProgramId(String programId) {
      this.programId = programId;
      return this;
    }

    /**
     * No range check is made: any Float, whether negative, above one or NaN, is stored as given.
     */
    @Override
    public AnalyticsVideoContentData.Builder setProgress(Float progress) {
      this.progress = progress;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setRecordingStartTime(Long recordingStartTime) {
      this.recordingStartTime = recordingStartTime;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setReferrerContext(ReferrerContext referrerContext) {
      this.referrerContext = referrerContext;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setSeason(String season) {
      this.season = season;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setSeasonNumber(Integer seasonNumber) {
      this.seasonNumber = seasonNumber;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setSecurity(String security) {
      this.security = security;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setSeries(String series) {
      this.series = series;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTrackingData(Map trackingData) {
      this.trackingData = trackingData;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoContentData.Builder setType(String type) {
      this.type = type;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTypology(String typology) {
      this.typology = typology;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoContentData.Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setVideoSequenceCount(Integer videoSequenceCount) {
      this.videoSequenceCount = videoSequenceCount;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setWidth(Integer width) {
      this.width = width;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setAppPlatform(String appPlatform) {
      this.appPlatform = appPlatform;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentDelivery(String contentDelivery) {
      this.contentDelivery = contentDelivery;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentFormat(String contentFormat) {
      this.contentFormat = contentFormat;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentSource(String contentSource) {
      this.contentSource = contentSource;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentSubformat(String contentSubformat) {
      this.contentSubformat = contentSubformat;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setFrameRate(Float frameRate) {
      this.frameRate = frameRate;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setGeoSection(String geoSection) {
      this.geoSection = geoSection;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setMediaTip(String mediaTip) {
      this.mediaTip = mediaTip;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setReleaseDate(String releaseDate) {
      this.releaseDate = releaseDate;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setSessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setStatusCode(Integer statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setEpisodeIndex(Integer episodeIndex) {
      this.episodeIndex = episodeIndex;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setStreamType(String streamType) {
      this.streamType = streamType;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPosterUrl(String posterUrl) {
      this.posterUrl = posterUrl;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setProdType(String prodType) {
      this.prodType = prodType;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setProdCode(String prodCode) {
      this.prodCode = prodCode;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentKind(String contentKind) {
      this.contentKind = contentKind;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setContentVersion(String contentVersion) {
      this.contentVersion = contentVersion;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPlayerVersion(String playerVersion) {
      this.playerVersion = playerVersion;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setVideoBitrate(Integer videoBitrate) {
      this.videoBitrate = videoBitrate;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setBitmovin(Boolean bitmovin) {
      this.bitmovin = bitmovin;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTracking(String tracking) {
      this.tracking = tracking;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTrackingId(String trackingId) {
      this.trackingId = trackingId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTags(List tags) {
      this.tags = tags;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setStartTime(Long startTime) {
      this.startTime = startTime;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setProgramType(String programType) {
      this.programType = programType;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPublisher(String publisher) {
      this.publisher = publisher;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setTargetId(Integer targetId) {
      this.targetId = targetId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setPlaylistId(String playlistId) {
      this.playlistId = playlistId;
      return this;
    }

    @Override
    public AnalyticsVideoContentData.Builder setResumePoint(Integer resumePoint) {
      this.resumePoint = resumePoint;
      return this;
    }

    /**
     * Makes a new object from the current builder fields and leaves them in place. A second build
     * gives an equal but distinct object. After setTitle("A"), build, setTitle("B"), build, the
     * two objects differ only in title and are not equal, and the first keeps "A".
     */
    @Override
    public AnalyticsVideoContentData build() {
      // The argument order must follow the constructor's parameter order. Swapping two String
      // properties, such as brandId and brandTitle, still compiles but silently exchanges their
      // values.
      return new AutoValue_AnalyticsVideoContentData(
          this.associatedProject,
          this.availableDate,
          this.bandwidth,
          this.bitrate,
          this.brandId,
          this.brandTitle,
          this.cdn,
          this.channelRights,
          this.comscoreChannelId,
          this.comscoreChannelName,
          this.contentPublicationDate,
          this.currentLanguage,
          this.daiStreamId,
          this.duration,
          this.editorialType,
          this.emissionAirChannel,
          this.enrichedTitle,
          this.epgTitle,
          this.episodeId,
          this.episodeNumber,
          this.esgCluster,
          this.esgEnabled,
          this.genres,
          this.group,
          this.height,
          this.mimeType,
          this.pageCategory,
          this.pageUrl,
          this.primaryGenre,
          this.programId,
          this.progress,
          this.recordingStartTime,
          this.referrerContext,
          this.season,
          this.seasonNumber,
          this.security,
          this.series,
          this.title,
          this.trackingData,
          this.typology,
          this.videoSequenceCount,
          this.width,
          this.channelName,
          this.contentId,
          this.mediaId,
          this.playhead,
          this.type,
          this.url,
          this.appPlatform,
          this.contentDelivery,
          this.contentFormat,
          this.contentSource,
          this.contentSubformat,
          this.frameRate,
          this.geoSection,
          this.mediaTip,
          this.releaseDate,
          this.sessionId,
          this.statusCode,
          this.episodeIndex,
          this.streamType,
          this.posterUrl,
          this.name,
          this.prodType,
          this.prodCode,
          this.subtitle,
          this.contentKind,
          this.contentVersion,
          this.logoUrl,
          this.playerVersion,
          this.videoBitrate,
          this.bitmovin,
          this.tracking,
          this.trackingId,
          this.tags,
          this.startTime,
          this.programType,
          this.publisher,
          this.targetId,
          this.playlistId,
          this.resumePoint);
    }
  }
}
