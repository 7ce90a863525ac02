/*
 * Immutable playback description that holds a media selector map, an optional ad group, channel
 * rights strings, a reload flag and DAI details, plus a cache flag and a tracking string. The
 * constructor rejects null for the two required values, mediaSelector and trackingMediaRequest.
 * equals and hashCode rely on that and call those two without null checks. Every other object
 * value may be null and is equal only to null.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

final class AutoValue_RTILabPlaybackInfo extends RTILabPlaybackInfo {

  private final Map<String, String> mediaSelector;

  private final String adGroup;

  private final String channelsRights;

  private final String channelsRightsUser;

  /**
   * Boxed and nullable, so it has three states: null, true and false. In equals, null differs from
   * false.
   */
  private final Boolean needsReload;

  private final boolean useCache;

  private final String trackingMediaRequest;

  private final DAIInfo dai;

  public AutoValue_RTILabPlaybackInfo(
      Map<String, String> mediaSelector,
      @Nullable String adGroup,
      @Nullable String channelsRights,
      @Nullable String channelsRightsUser,
      @Nullable Boolean needsReload,
      boolean useCache,
      String trackingMediaRequest,
      @Nullable DAIInfo dai) {
    // Throws before any field is set. An empty but non-null map is accepted.
    if (mediaSelector == null) {
      throw new NullPointerException("Null mediaSelector");
    }
    // Stores the caller's map reference as given, so later changes the caller makes to that map
    // also change this object's equality and hash.
    this.mediaSelector = mediaSelector;
    this.adGroup = adGroup;
    this.channelsRights = channelsRights;
    this.channelsRightsUser = channelsRightsUser;
    this.needsReload = needsReload;
    this.useCache = useCache;
    if (trackingMediaRequest == null) {
      throw new NullPointerException("Null trackingMediaRequest");
    }
    this.trackingMediaRequest = trackingMediaRequest;
    this.dai = dai;
  }

  @NonNull
  @Override
  public Map<String, String> mediaSelector() {
    return mediaSelector;
  }

  @Nullable
  @Override
  public String adGroup() {
    return adGroup;
  }

  @Nullable
  @Override
  public String channelsRights() {
    return channelsRights;
  }

  @Nullable
  @Override
  public String channelsRightsUser() {
    return channelsRightsUser;
  }

  @Nullable
  @Override
  public Boolean needsReload() {
    return needsReload;
  }

  @Override
  public boolean useCache() {
    return useCache;
  }

  @Override
  public String trackingMediaRequest() {
    return trackingMediaRequest;
  }

  @Nullable
  @Override
  public DAIInfo dai() {
    return dai;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabPlaybackInfo) {
      RTILabPlaybackInfo that = (RTILabPlaybackInfo) o;
      // Map equality compares entries, so selectors holding the same key-value pairs match even
      // when their map classes differ.
      return (this.mediaSelector.equals(that.mediaSelector()))
           && (this.adGroup == null ? that.adGroup() == null : this.adGroup.equals(that.adGroup()))
           && (this.channelsRights == null ? that.channelsRights() == null : this.channelsRights.equals(that.channelsRights()))
           && (this.channelsRightsUser == null ? that.channelsRightsUser() == null : this.channelsRightsUser.equals(that.channelsRightsUser()))
           && (this.needsReload == null ? that.needsReload() == null : this.needsReload.equals(that.needsReload()))
           && (this.useCache == that.useCache())
           && (this.trackingMediaRequest.equals(that.trackingMediaRequest()))
           && (this.dai == null ? that.dai() == null : this.dai.equals(that.dai()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.mediaSelector.hashCode();
    h$ *= 1000003;
    h$ ^= (adGroup == null) ? 0 : this.adGroup.hashCode();
    h$ *= 1000003;
    h$ ^= (channelsRights == null) ? 0 : this.channelsRights.hashCode();
    h$ *= 1000003;
    h$ ^= (channelsRightsUser == null) ? 0 : this.channelsRightsUser.hashCode();
    h$ *= 1000003;
    // A null needsReload adds 0, while false adds 1237, which keeps the null and false cases
    // apart.
    h$ ^= (needsReload == null) ? 0 : this.needsReload.hashCode();
    h$ *= 1000003;
    h$ ^= this.useCache ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.trackingMediaRequest.hashCode();
    h$ *= 1000003;
    h$ ^= (dai == null) ? 0 : this.dai.hashCode();
    return h$;
  }

}
