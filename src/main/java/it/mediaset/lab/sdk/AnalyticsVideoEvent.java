/*
 * Represents one video playback or ad heartbeat event and turns it into a key/value map for
 * analytics. Builder setters store values, build() passes the builder to the private constructor,
 * which copies its fields, and analyticsData() reads them back through the accessors and writes
 * them under keys from AnalyticsVideoEventConstants. Error, content and ad keys are written only
 * when those objects are set, and every other key is written on every call. The AnalyticsHit
 * methods return the EVENT hit type and the "video:hb" title, and isAdEvent() classifies the event
 * by its type string alone.
 */
package it.mediaset.lab.sdk;

import android.app.Activity;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import android.util.Log;

import it.mediaset.lab.sdk.analytics.AnalyticsError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import static it.mediaset.lab.sdk.AnalyticsHitType.EVENT;
import static it.mediaset.lab.sdk.AnalyticsVideoEventConstants.*;

public class AnalyticsVideoEvent implements AnalyticsHit {

  /**
   * These strings are the values written under EVENT_TYPE. Every constant with the "ad" prefix is
   * one that isAdEvent() reports as true.
   */
  public static final String TYPE_INITIALIZE = "initialize";
  public static final String TYPE_READY = "ready";
  public static final String TYPE_PREPARE_TO_PLAY = "prepareToPlay";
  public static final String TYPE_RESOLVING_ASSET = "resolvingAsset";
  public static final String TYPE_LOADED_METADATA = "loadedMetadata";
  public static final String TYPE_PLAYING = "playing";
  public static final String TYPE_PLAY = "play";
  public static final String TYPE_BUFFER_START = "bufferStart";
  public static final String TYPE_BUFFER_END = "bufferEnd";
  public static final String TYPE_PAUSE = "pause";
  public static final String TYPE_STOP = "stop";
  public static final String TYPE_EOF = "eof";
  public static final String TYPE_SEEK = "seek";
  /**
   * Same text as TYPE_SEEK. It is listed in Reasons, so it is meant as a reason value rather than
   * as an event type.
   */
  public static final String SEEK = "seek";
  /**
   * Not part of the Type string set, so lint flags it if it is passed to Builder.type().
   */
  public static final String AD = "ad";
  public static final String TYPE_COMPLETE = "complete";
  public static final String TYPE_ALIVE = "alive";
  public static final String TYPE_AD_CALL_START = "adCallStart";
  public static final String TYPE_AD_CALL_END = "adCallEnd";
  public static final String TYPE_AD_SLOT_START = "adSlotStart";
  public static final String TYPE_AD_CLICK = "adClick";
  public static final String TYPE_AD_PAUSE = "adPause";
  public static final String TYPE_AD_RESUME = "adResume";
  public static final String TYPE_AD_SKIPPED = "adSkipped";
  public static final String TYPE_AD_IMPRESSION_START = "adImpressionStart";
  public static final String TYPE_AD_FIRST_QUARTILE = "adFirstQuartile";
  public static final String TYPE_AD_MIDPOINT = "adMidpoint";
  public static final String TYPE_AD_THIRD_QUARTILE = "adThirdQuartile";
  public static final String TYPE_AD_IMPRESSION_END = "adImpressionEnd";
  public static final String TYPE_AD_SLOT_END = "adSlotEnd";
  public static final String TYPE_AD_BUFFER_END = "adBufferEnd";
  public static final String TYPE_AD_BUFFER_START = "adBufferStart";

  /**
   * SOURCE retention means lint checks this set only at compile time. At runtime the type field
   * accepts any String, including one outside the list.
   */
  @StringDef({TYPE_INITIALIZE, TYPE_READY, TYPE_PREPARE_TO_PLAY, TYPE_RESOLVING_ASSET,
      TYPE_LOADED_METADATA, TYPE_PLAYING, TYPE_PLAY, TYPE_PAUSE, TYPE_STOP, TYPE_BUFFER_START,
      TYPE_BUFFER_END, TYPE_EOF, TYPE_SEEK, TYPE_COMPLETE, TYPE_ALIVE, TYPE_AD_CALL_START,
      TYPE_AD_CALL_END, TYPE_AD_SLOT_START, TYPE_AD_CLICK, TYPE_AD_PAUSE, TYPE_AD_RESUME,
      TYPE_AD_SKIPPED, TYPE_AD_IMPRESSION_START, TYPE_AD_FIRST_QUARTILE, TYPE_AD_MIDPOINT,
      TYPE_AD_THIRD_QUARTILE, TYPE_AD_IMPRESSION_END, TYPE_AD_SLOT_END, TYPE_AD_BUFFER_END,
      TYPE_AD_BUFFER_START})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }

  /**
   * isAdEvent() switches on this value, so an event built without a type throws
   * NullPointerException there, while analyticsData() just writes null under EVENT_TYPE.
   */
  private final String type;
  private final String playerName;
  private final String playerVersion;
  private final String playerUID;
  private final String playRequestUID;
  private final AnalyticsVideoContentData content;
  private final AnalyticsVideoAdData ad;
  private final AnalyticsVideoReferer referer;
  private final AnalyticsError error;
  /**
   * Kept only so callers can read it through currentActivity(). analyticsData() does not write it.
   */
  private final Activity currentActivity;
  /**
   * Holds the exact map passed to the builder. The constructor does not copy it, and
   * analyticsData() does not write it.
   */
  private final Map<String, String> networkMetrics;
  private boolean isAutoPlay;
  /**
   * Stays 0.0 when Builder.volume() is never called, and that 0.0 is still written under VOLUME.
   */
  private final double volume;
  private final String viewModes;
  private final String reason;

  /**
   * Only reachable through Builder.build(). Each field takes the builder's value at that moment,
   * so later builder changes do not affect an event that has already been built.
   */
  private AnalyticsVideoEvent(Builder builder) {
    type = builder.type;
    playerName = builder.playerName;
    playerVersion = builder.playerVersion;
    playerUID = builder.playerUID;
    playRequestUID = builder.playRequestUID;
    content = builder.content;
    ad = builder.ad;
    referer = builder.referer;
    networkMetrics = builder.networkMetrics;
    isAutoPlay = builder.isAutoPlay;
    error = builder.error;
    volume = builder.volume;
    viewModes = builder.viewModes;
    reason = builder.reason;
    currentActivity = builder.currentActivity;
  }

  public String type() {
    return type;
  }

  public String playerName() {
    return playerName;
  }

  public String playerVersion() {
    return playerVersion;
  }

  public String playerUID() {
    return playerUID;
  }

  public String playRequestUID() {
    return playRequestUID;
  }

  public AnalyticsVideoContentData content() {
    return content;
  }

  public AnalyticsVideoAdData ad() {
    return ad;
  }

  public AnalyticsVideoReferer referer() {
    return referer;
  }

  public Map<String, String> networkMetrics() {
    return networkMetrics;
  }

  public boolean isAutoPlay() {
    return isAutoPlay;
  }

  public AnalyticsError error() {
    return error;
  }

  public Activity currentActivity() {
    return currentActivity;
  }

  public double volume() {
    return volume;
  }

  public String viewModes() {
    return viewModes;
  }

  public String reason() {
    return reason;
  }

  /**
   * Builds a new HashMap on each call. HashMap accepts null values, so unset fields show up as
   * keys mapped to null rather than being left out. With no error, content or ad, the map has
   * exactly ten entries: type, player name, version, player id, play request id, autoplay, volume,
   * referrer, view mode and reason. The method is marked Nullable but always returns the map.
   */
  @Override
  @Nullable
  public Map<String, ?> analyticsData() {
    final Map<String, Object> data = new HashMap<>();

    data.put(EVENT_TYPE, type());
    data.put(PLAYER_NAME, playerName());
    data.put(PLAYER_VERSION, playerVersion());
    data.put(PLAYER_ID, playerUID());
    data.put(PLAY_REQUEST_ID, playRequestUID());
    // The boolean is autoboxed to a Boolean, and volume below is boxed to a Double.
    data.put(AUTOPLAY, isAutoPlay());
    // Both error keys are added together, and only when an error was given. The code and message
    // fields of AnalyticsError are read directly.
    if (error() != null) {
      data.put(ERROR_CODE, error().code);
      data.put(ERROR_MESSAGE, error().message);
    }
    data.put(VOLUME, volume());
    // Content keys are written only when content was set, so events built without content omit
    // them.
    if (content() != null) {
    data.put(PLAY_REQUEST_TYPE, content().type());
    data.put(ID_CODE, content().guid());
    data.put(NAME, content().title());
    data.put(ASSET_URL, content().url());
    data.put(URL, content().mediaPublicUrl());
    data.put(PAGE_URL, content().pageUrl());
    data.put(PLAYHEAD, content().playhead());
    data.put(ASSET_DURATION, content().duration());
    data.put(DURATION, content().durationFromPlayer());
    data.put(PARENTAL_RATING, content().parentalRating());
    data.put(TRAFFIC_LIGHT, content().trafficLight());
    data.put(AREA, content().area());
    data.put(GENRE, content().genre());
    data.put(CATEGORY, content().category());
    data.put(CHANNEL_ID, content().callSign());
    data.put(EPISODE_ID, content().episodeId());
    data.put(EPISODE_NUMBER, content().episodeNumber());
    data.put(SEASON_NUMBER, content().seasonNumber());
    data.put(SERIES_ID, content().seriesId());
    data.put(BRAND_ID, content().brandId());
    data.put(BRAND_TITLE, content().brandTitle());
    data.put(SUB_BRAND_ID, content().subBrandId());
    data.put(SUB_BRAND_TITLE, content().subBrandTitle());
    data.put(THUMBNAIL, content().thumbnailUrl());
    data.put(CHANNEL_NAME, content().channelName());
    data.put(DIGITAL_AIRDATE, content().availableDate());
    data.put(COMSCORE_CHANNEL_ID, content().comscoreChannelId());
    data.put(COMSCORE_CHANNEL_NAME, content().comscoreChannelName());
    data.put(COMSCORE_VOD_CHANNEL_ID, content().comscoreVodChannelId());
    data.put(SECURITY, content().security());
    data.put(MIME_TYPE, content().mimeType());
    // Reads the content field directly instead of calling content(). Both give the same object, so
    // the null check above covers these two lines as well.
    data.put(LIVE_PROGRAM_START_TIME, content.videoLiveProgramStartTime());
    data.put(LIVE_PROGRAM_END_TIME, content.videoLiveProgramEndTime());
    }
    // Ad keys depend only on ad data being present, not on isAdEvent(). An ad-type event built
    // without ad data therefore has no ad keys.
    if (ad() != null) {
      data.put(AD_SLOT_ID, ad().slotId());
      data.put(AD_SLOT_TYPE, ad().slotPositionClass());
      data.put(AD_SLOT_PLAYHEAD, ad().slotPlayhead());
      data.put(AD_INSTANCE_ID, ad().instanceId());
      data.put(AD_CREATIVE_PLAYHEAD, ad().creativePlayhead());
      data.put(AD_CREATIVE_DURATION, ad().creativeDuration());
      data.put(AD_TOTAL_SLOT_COUNT, ad().totalSlotCount());
      data.put(AD_INSTANCES_COUNT, ad().instancesCount());
      data.put(AD_CURRENT_INSTANCES_INDEX, ad().instanceCurrentIndex());
      data.put(AD_CREATIVE_API, ad().creativeApi());
    }
    // Puts the AnalyticsVideoReferer object itself into the map without flattening it, or null
    // when no referer was set.
    data.put(REFERRER, referer());
    data.put(VIEW_MODE, viewModes());
    data.put(REASON, reason());

    // Logs the whole map at debug level on every call, including every URL and title it holds.
    Log.d("AnalyticsNewVideoEvent", "analyticsData: " + data.toString());

    return data;
  }

  @Override
  @Nullable
  public AnalyticsHitType analyticsHitType() {
    return EVENT;
  }

  /**
   * Returns true only for the fifteen listed ad types, which are all the TYPE_AD_ constants. For
   * example, "adMidpoint" gives true, while "bufferStart" and any string not in the list give
   * false. A null type makes the String switch throw NullPointerException.
   */
  public boolean isAdEvent() {
    switch (type()) {
      case TYPE_AD_CALL_START:
      case TYPE_AD_CALL_END:
      case TYPE_AD_SLOT_START:
      case TYPE_AD_CLICK:
      case TYPE_AD_PAUSE:
      case TYPE_AD_RESUME:
      case TYPE_AD_SKIPPED:
      case TYPE_AD_IMPRESSION_START:
      case TYPE_AD_FIRST_QUARTILE:
      case TYPE_AD_MIDPOINT:
      case TYPE_AD_THIRD_QUARTILE:
      case TYPE_AD_IMPRESSION_END:
      case TYPE_AD_SLOT_END:
      case TYPE_AD_BUFFER_END:
      case TYPE_AD_BUFFER_START:
        return true;
      default:
        return false;
    }
  }

  @Override
  @Nullable
  public String analyticsTitle() {
    return "video:hb";
  }

  /**
   * Unset fields stay null, false or 0.0, and build() checks nothing; a missing content just
   * leaves the content keys out of analyticsData.
   */
  public static final class Builder {
    private String type;
    private String playerName;
    private String playerVersion;
    private String playerUID;
    private String playRequestUID;
    private AnalyticsVideoContentData content;
    private AnalyticsVideoAdData ad;
    private AnalyticsVideoReferer referer;
    private Map<String, String> networkMetrics;
    private AnalyticsError error;
    private Activity currentActivity;
    private Long bandwidth;
    private boolean isAutoPlay;
    private double volume;
    private String viewModes;
    private String reason;

    /**
     * The Type annotation is only checked by lint. The value is stored without validation, and
     * null is accepted.
     */
    public Builder type(@Type String type) {
      this.type = type;
      return this;
    }

    public Builder playerName(String playerName) {
      this.playerName = playerName;
      return this;
    }

    public Builder playerVersion(String playerVersion) {
      this.playerVersion = playerVersion;
      return this;
    }

    public Builder playerUID(String playerUID) {
      this.playerUID = playerUID;
      return this;
    }

    public Builder playRequestUID(String playRequestId) {
      this.playRequestUID = playRequestId;
      return this;
    }

    /**
     * Leaving this unset, or passing null, drops all of the content keys from analyticsData(). It
     * does not cause an error.
     */
    public Builder content(AnalyticsVideoContentData content) {
      this.content = content;
      return this;
    }

    public Builder ad(AnalyticsVideoAdData ad) {
      this.ad = ad;
      return this;
    }

    public Builder referer(AnalyticsVideoReferer referer) {
      this.referer = referer;
      return this;
    }

    /**
     * The map is stored by reference, and the built event keeps that same reference. Changes the
     * caller makes to the map later are visible through networkMetrics().
     */
    public Builder networkMetrics(Map<String, String> networkMetrics) {
      this.networkMetrics = networkMetrics;
      return this;
    }

    public Builder error(AnalyticsError error) {
      this.error = error;
      return this;
    }

    public Builder isAutoPlay(boolean isAutoPlay) {
      this.isAutoPlay = isAutoPlay;
      return this;
    }

    public Builder volume(double volume) {
      this.volume = volume;
      return this;
    }

    public Builder viewModes(String viewModes) {
      this.viewModes = viewModes;
      return this;
    }

    /**
     * Lint accepts only the two strings in Reasons here. The value is written under REASON as
     * given.
     */
    public Builder reason(@Reasons String reason) {
      this.reason = reason;
      return this;
    }

    public Builder currentActivity(Activity currentActivity) {
      this.currentActivity = currentActivity;
      return this;
    }

    /**
     * Each call creates a new event from the builder's current values, so one builder can produce
     * several events. Those events share the same content, ad, referer and map objects.
     */
    public AnalyticsVideoEvent build() {
      return new AnalyticsVideoEvent(this);
    }
  }

  /**
   * Groups the three view mode strings for lint. The viewModes() setter stores any String and
   * writes it under VIEW_MODE.
   */
  @StringDef({VIEW_MODE_FULLSCREEN, VIEW_MODE_INLINE, VIEW_MODE_FLOATING})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewModes {}

  public static final String VIEW_MODE_FULLSCREEN = "fullscreen";
  public static final String VIEW_MODE_INLINE = "inline";
  public static final String VIEW_MODE_FLOATING = "floating";

  /**
   * Lint set for reason(). SEEK has the same value as the seek event type.
   */
  @StringDef({ SEEK, SEEK_TO_START_TIME })
  @Retention(RetentionPolicy.SOURCE)
  public @interface Reasons {}

  public static final String USER_INTERACTION = "userInteraction";
  public static final String SEEK_TO_START_TIME = "seekToStartTime";
}
