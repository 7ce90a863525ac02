/*
 * A Gson model for one location entry of a feed item, describing a playable stream: its URLs,
 * codec, size, bitrate and protection data. Every field is final and set only through the
 * constructor. Every field is a reference type, so a value absent from the JSON shows up as null
 * rather than 0. The @Expose marks keep each field included when Gson is set to serialize only
 * exposed fields.
 */
package it.mediaset.lab.ovp.kit.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UrnTheplatformTvLocationAny {
  /**
   * Elements arrive as whatever generic types Gson picks for untyped JSON, so readers must check
   * each element's type before using it.
   */
  @SerializedName("assetTypes")
  @Expose
  public final List<Object> assetTypes;

  /**
   * Bitrate, height and width are boxed, so callers must null-check them before unboxing, or a
   * missing value throws when used as an int.
   */
  @SerializedName("bitrate")
  @Expose
  public final Integer bitrate;

  @SerializedName("format")
  @Expose
  public final String format;

  @SerializedName("height")
  @Expose
  public final Integer height;

  @SerializedName("language")
  @Expose
  public final String language;

  @SerializedName("playbackSystem")
  @Expose
  public final String playbackSystem;

  @SerializedName("protectionKey")
  @Expose
  public final String protectionKey;

  @SerializedName("protectionScheme")
  @Expose
  public final String protectionScheme;

  /**
   * These are plain string lists as sent by the feed; an empty JSON array gives an empty list, and
   * a missing one gives null.
   */
  @SerializedName("publicUrls")
  @Expose
  public final List<String> publicUrls;

  @SerializedName("releasePids")
  @Expose
  public final List<String> releasePids;

  @SerializedName("streamingUrl")
  @Expose
  public final String streamingUrl;

  @SerializedName("videoCodec")
  @Expose
  public final String videoCodec;

  @SerializedName("width")
  @Expose
  public final Integer width;

  /**
   * Stores each argument by reference with no validation or copying, so any of them may be null
   * and the lists stay shared with the caller.
   */
  public UrnTheplatformTvLocationAny(List<Object> assetTypes,
                                     Integer bitrate,
                                     String format,
                                     Integer height,
                                     String language,
                                     String playbackSystem,
                                     String protectionKey,
                                     String protectionScheme,
                                     List<String> publicUrls,
                                     List<String> releasePids,
                                     String streamingUrl,
                                     String videoCodec,
                                     Integer width) {
    this.assetTypes = assetTypes;
    this.bitrate = bitrate;
    this.format = format;
    this.height = height;
    this.language = language;
    this.playbackSystem = playbackSystem;
    this.protectionKey = protectionKey;
    this.protectionScheme = protectionScheme;
    this.publicUrls = publicUrls;
    this.releasePids = releasePids;
    this.streamingUrl = streamingUrl;
    this.videoCodec = videoCodec;
    this.width = width;
  }
}
