/*
 * Immutable value that holds the fields of one video analytics event, plus the builder that fills
 * it. A caller gets a Builder, sets any subset of the nineteen fields through chained setters, and
 * then calls build(), which copies their current values into a new event. No field is required and
 * none is checked, so unset fields stay null. Events compare and hash by all nineteen values, read
 * back through the getters, so two events built with the same values can stand in for each other
 * as map keys or set members.
 */
package it.mediaset.lab.sdk.analytics;

import android.app.Activity;

final class AutoValue_AnalyticsVideoEvent extends AnalyticsVideoEvent {

  /**
   * Every field may be null, because neither the constructor nor the builder checks any of them.
   */
  private final AnalyticsVideoAdData ad;
  private final AnalyticsVideoContentData videoContent;
  private final String appVersion;
  private final String behavior;
  /**
   * The Activity is held by reference and takes part in equals, hashCode and toString, so two
   * events match on it only when their Activities are equal by the Activity's own equals.
   */
  private final Activity currentActivity;
  private final String deviceName;
  private final AnalyticsError error;
  private final String playReason;
  private final String playRequestUID;
  private final String reason;
  private final AnalyticsReferer referer;
  private final String siteSection;
  private final String type;
  private final String viewMode;
  /**
   * Boxed so that an unset volume stays null. Equality goes through Double.equals, so NaN equals
   * NaN while 0.0 and -0.0 differ.
   */
  private final Double volume;
  private final String interactionStream;
  private final String playerName;
  private final String contentTitle;
  private final String mediaTitle;

  /**
   * Package-private, so events come from Builder.build(), which passes the values in exactly this
   * order. Most parameters are Strings, so swapping two arguments would still compile and would
   * silently put values under the wrong names.
   */
  AutoValue_AnalyticsVideoEvent(
      AnalyticsVideoAdData ad,
      AnalyticsVideoContentData videoContent,
      String appVersion,
      String behavior,
      Activity currentActivity,
      String deviceName,
      AnalyticsError error,
      String playReason,
      String playRequestUID,
      String reason,
      AnalyticsReferer referer,
      String siteSection,
      String type,
      String viewMode,
      Double volume,
      String interactionStream,
      String playerName,
      String contentTitle,
      String mediaTitle) {
    this.ad = ad;
    this.videoContent = videoContent;
    this.appVersion = appVersion;
    this.behavior = behavior;
    this.currentActivity = currentActivity;
    this.deviceName = deviceName;
    this.error = error;
    this.playReason = playReason;
    this.playRequestUID = playRequestUID;
    this.reason = reason;
    this.referer = referer;
    this.siteSection = siteSection;
    this.type = type;
    this.viewMode = viewMode;
    this.volume = volume;
    this.interactionStream = interactionStream;
    this.playerName = playerName;
    this.contentTitle = contentTitle;
    this.mediaTitle = mediaTitle;
  }

  @Override
  public AnalyticsVideoAdData getAd() {
    return ad;
  }

  @Override
  public AnalyticsVideoContentData getVideoContent() {
    return videoContent;
  }

  @Override
  public String getAppVersion() {
    return appVersion;
  }

  @Override
  public String getBehavior() {
    return behavior;
  }

  @Override
  public Activity getCurrentActivity() {
    return currentActivity;
  }

  @Override
  public String getDeviceName() {
    return deviceName;
  }

  @Override
  public AnalyticsError getError() {
    return error;
  }

  @Override
  public String getPlayReason() {
    return playReason;
  }

  @Override
  public String getPlayRequestUID() {
    return playRequestUID;
  }

  @Override
  public String getReason() {
    return reason;
  }

  @Override
  public AnalyticsReferer getReferer() {
    return referer;
  }

  @Override
  public String getSiteSection() {
    return siteSection;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getViewMode() {
    return viewMode;
  }

  @Override
  public Double getVolume() {
    return volume;
  }

  @Override
  public String getInteractionStream() {
    return interactionStream;
  }

  @Override
  public String getPlayerName() {
    return playerName;
  }

  @Override
  public String getContentTitle() {
    return contentTitle;
  }

  @Override
  public String getMediaTitle() {
    return mediaTitle;
  }

  @Override
  public String toString() {
    // Prints every field, nested objects and the Activity through their own toString, and prints
    // unset fields as null.
    return "AnalyticsVideoEvent{"
        + "ad=" + ad + ", "
        + "videoContent=" + videoContent + ", "
        + "appVersion=" + appVersion + ", "
        + "behavior=" + behavior + ", "
        + "currentActivity=" + currentActivity + ", "
        + "deviceName=" + deviceName + ", "
        + "error=" + error + ", "
        + "playReason=" + playReason + ", "
        + "playRequestUID=" + playRequestUID + ", "
        + "reason=" + reason + ", "
        + "referer=" + referer + ", "
        + "siteSection=" + siteSection + ", "
        + "type=" + type + ", "
        + "viewMode=" + viewMode + ", "
        + "volume=" + volume + ", "
        + "interactionStream=" + interactionStream + ", "
        + "playerName=" + playerName + ", "
        + "contentTitle=" + contentTitle + ", "
        + "mediaTitle=" + mediaTitle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AnalyticsVideoEvent, not only this class, and reads the other side through its
    // getters, so equality is by value across implementations.
    if (o instanceof AnalyticsVideoEvent) {
      AnalyticsVideoEvent that = (AnalyticsVideoEvent) o;
      // Objects.equals treats two nulls as equal, so two events that both leave a field unset
      // still match on that field.
      return
java.util.Objects.equals(this.ad, that.getAd())
          && java.util.Objects.equals(this.videoContent, that.getVideoContent())
          && java.util.Objects.equals(this.appVersion, that.getAppVersion())
          && java.util.Objects.equals(this.behavior, that.getBehavior())
          && java.util.Objects.equals(this.currentActivity, that.getCurrentActivity())
          && java.util.Objects.equals(this.deviceName, that.getDeviceName())
          && java.util.Objects.equals(this.error, that.getError())
          && java.util.Objects.equals(this.playReason, that.getPlayReason())
          && java.util.Objects.equals(this.playRequestUID, that.getPlayRequestUID())
          && java.util.Objects.equals(this.reason, that.getReason())
          && java.util.Objects.equals(this.referer, that.getReferer())
          && java.util.Objects.equals(this.siteSection, that.getSiteSection())
          && java.util.Objects.equals(this.type, that.getType())
          && java.util.Objects.equals(this.viewMode, that.getViewMode())
          && java.util.Objects.equals(this.volume, that.getVolume())
          && java.util.Objects.equals(this.interactionStream, that.getInteractionStream())
          && java.util.Objects.equals(this.playerName, that.getPlayerName())
          && java.util.Objects.equals(this.contentTitle, that.getContentTitle())
          && java.util.Objects.equals(this.mediaTitle, that.getMediaTitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same nineteen fields in a fixed order, with null fields counting as 0, so events
    // that are equal give equal hashes.
    return java.util.Objects.hash(ad, videoContent, appVersion, behavior, currentActivity, deviceName, error, playReason, playRequestUID, reason, referer, siteSection, type, viewMode, volume, interactionStream, playerName, contentTitle, mediaTitle);
  }

  /**
   * Mutable and without synchronization. It can be reused, because build() copies the current
   * values and later setter calls don't change events already built, although objects referenced
   * by the fields are shared.
   */
  static final class Builder extends AnalyticsVideoEvent.Builder {
    private AnalyticsVideoAdData ad;
    private AnalyticsVideoContentData videoContent;
    private String appVersion;
    private String behavior;
    private Activity currentActivity;
    private String deviceName;
    private AnalyticsError error;
    private String playReason;
    private String playRequestUID;
    private String reason;
    private AnalyticsReferer referer;
    private String siteSection;
    private String type;
    private String viewMode;
    private Double volume;
    private String interactionStream;

    private String playerName;
    private String contentTitle;
    private String mediaTitle;

    Builder() {
    }

    @Override
    public AnalyticsVideoEvent.Builder setAd(AnalyticsVideoAdData ad) {
      this.ad = ad;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setAppVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setBehavior(String behavior) {
      this.behavior = behavior;
      return this;
    }

    /**
     * Fills videoContent, which getVideoContent() returns, so the setter and the getter have
     * different names for one field.
     */
    @Override
    public AnalyticsVideoEvent.Builder setContent(AnalyticsVideoContentData videoContent) {
      this.videoContent = videoContent;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setCurrentActivity(Activity currentActivity) {
      this.currentActivity = currentActivity;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setDeviceName(String deviceName) {
      this.deviceName = deviceName;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setError(AnalyticsError error) {
      this.error = error;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setPlayReason(String playReason) {
      this.playReason = playReason;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setPlayRequestUID(String playRequestUID) {
      this.playRequestUID = playRequestUID;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setReason(String reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setReferer(AnalyticsReferer referer) {
      this.referer = referer;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setSiteSection(String siteSection) {
      this.siteSection = siteSection;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setType(String type) {
      this.type = type;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setViewMode(String viewMode) {
      this.viewMode = viewMode;
      return this;
    }

    @Override
    public AutoValue_AnalyticsVideoEvent.Builder setVolume(Double volume) {
      this.volume = volume;
      return this;
    }

    @Override
    public AnalyticsVideoEvent.Builder setInteractionStream(String interactionStream) {
      this.interactionStream = interactionStream;
      return this;
    }

    @Override
    public AnalyticsVideoEvent.Builder setPlayerName(String playerName) {
      this.playerName = playerName;
      return this;
    }

    @Override
    public AnalyticsVideoEvent.Builder setContentTitle(String contentTitle) {
      this.contentTitle = contentTitle;
      return this;
    }

    @Override
    public AnalyticsVideoEvent.Builder setMediaTitle(String mediaTitle) {
      this.mediaTitle = mediaTitle;
      return this;
    }

    @Override
    public AnalyticsVideoEvent build() {
      // Never fails: any field that was never set is passed to the constructor as null.
      return new AutoValue_AnalyticsVideoEvent(
          this.ad,
          this.videoContent,
          this.appVersion,
          this.behavior,
          this.currentActivity,
          this.deviceName,
          this.error,
          this.playReason,
          this.playRequestUID,
          this.reason,
          this.referer,
          this.siteSection,
          this.type,
          this.viewMode,
          this.volume,
          this.interactionStream,
          this.playerName,
          this.contentTitle,
          this.mediaTitle);
    }
  }
}
