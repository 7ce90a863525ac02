/*
 * Value type for playback settings: an optional ad group, a required media-selector string map,
 * channel-rights strings, a reload flag, a tracking request, a cache flag and optional DAIInfo.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.Map;

@AutoGson
@AutoValue
public abstract class RTILabPlaybackInfo {
  @Override
  @NonNull
  public String toString() {
    // dai is printed through DAIInfo's own toString, or as null when absent.
    return "adGroup=" + adGroup() + ", mediaSelector=" + mediaSelector() + ", channelRights=" + channelsRights() + ", channelRightsUser=" + channelsRightsUser() + ", needsReload=" + needsReload() + ", trackingMediaRequest=" + trackingMediaRequest() + ", useCache=" + useCache() + ", dai=" + dai();
  }

  public abstract @Nullable String adGroup();

  public abstract @NonNull Map<String, String> mediaSelector();

  public abstract @Nullable String channelsRights();

  public abstract @Nullable String channelsRightsUser();

  /**
   * Boxed Boolean, so an unknown value stays null and is kept apart from false.
   */
  public abstract @Nullable Boolean needsReload();

  public abstract String trackingMediaRequest();

  public abstract boolean useCache();

  public abstract @Nullable DAIInfo dai();
}
