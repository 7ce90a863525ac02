/*
 * Describes one program entry of the content feed as Gson maps it from JSON, where each field's
 * serialized name is the exact feed key. Instances come either from Gson parsing a feed response
 * or from the Builder, which copies its values through the private constructor. FeedClient asks
 * for a list of these by guid and keeps the first one.
 */
package it.mediaset.lab.player.kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.mediaset.lab.sdk.internal.feed.Media;
import it.mediaset.lab.sdk.internal.feed.PublishInfo;
import it.mediaset.lab.sdk.internal.feed.Rating;
import it.mediaset.lab.sdk.internal.feed.Tag;

import java.util.List;
import java.util.Map;

public class ProgramInfo {
  @Expose
  @SerializedName("guid")
  public final String guid;
  /**
   * When Gson parses, it sets these final fields by reflection and bypasses the Builder, so any
   * key missing from the JSON leaves its field null.
   */
  @Expose
  @SerializedName("title")
  public final String title;
  @Expose
  @SerializedName("media")
  public final List<Media> media;
  /**
   * Keys with a "mediasetprogram$" prefix must match the feed verbatim, prefix and dollar sign
   * included, or the field silently stays null.
   */
  @Expose
  @SerializedName("mediasetprogram$brandId")
  public final String brandId;
  @Expose
  @SerializedName("mediasetprogram$subBrandId")
  public final String subBrandId;
  @Expose
  @SerializedName("mediasetprogram$brandTitle")
  public final String brandTitle;
  @Expose
  @SerializedName("mediasetprogram$subBrandTitle")
  public final String subBrandTitle;
  /**
   * Boxed Integer rather than int, so a missing duration reads as null instead of 0 and callers
   * must null-check before unboxing.
   */
  @Expose
  @SerializedName("mediasetprogram$duration")
  public final Integer duration;
  @Expose
  @SerializedName("mediasetprogram$videoPageUrl")
  public final String videoPageUrl;
  @Expose
  @SerializedName("programType")
  public final String programType;
  @Expose
  @SerializedName("ratings")
  public final List<Rating> ratings;
  @Expose
  @SerializedName("tags")
  public final List<Tag> tags;
  @Expose
  @SerializedName("mediasetprogram$genres")
  public final List<String> genres;
  @Expose
  @SerializedName("description")
  public final String description;
  /**
   * The only non-final field, so it can be reassigned after construction; each key maps to a
   * Thumbnail that holds just a url.
   */
  @Expose
  @SerializedName("thumbnails")
  public Map<String, Thumbnail> thumbnails;
  @Expose
  @SerializedName("mediasetprogram$publishInfo")
  public final PublishInfo publishInfo;
  @Expose
  @SerializedName("mediasetprogram$episodeId")
  public final String episodeId;
  /**
   * Episode and season numbers are boxed like duration, so null means the feed gave no value.
   */
  @Expose
  @SerializedName("tvSeasonEpisodeNumber")
  public final Integer tvSeasonEpisodeNumber;
  @Expose
  @SerializedName("tvSeasonNumber")
  public final Integer tvSeasonNumber;
  /**
   * Matched by guid lookups in FeedClient, where the first entry returned for a guid is used.
   */
  @Expose
  @SerializedName("seriesId")
  public final String seriesId;

  /**
   * Copies each Builder field by reference, so lists and the map are shared with whatever the
   * caller handed the Builder, and later changes to those collections show through the built
   * object.
   */
  private ProgramInfo(Builder builder) {
    this.guid = builder.guid;
    this.title = builder.title;
    this.media = builder.media;
    this.brandId = builder.brandId;
    this.subBrandId = builder.subBrandId;
    this.brandTitle = builder.brandTitle;
    this.subBrandTitle = builder.subBrandTitle;
    this.duration = builder.duration;
    this.videoPageUrl = builder.videoPageUrl;
    this.programType = builder.programType;
    this.ratings = builder.ratings;
    this.tags = builder.tags;
    this.genres = builder.genres;
    this.description = builder.description;
    this.thumbnails = builder.thumbnails;
    this.publishInfo = builder.publishInfo;
    this.episodeId = builder.episodeId;
    this.tvSeasonEpisodeNumber = builder.tvSeasonEpisodeNumber;
    this.tvSeasonNumber = builder.tvSeasonNumber;
    this.seriesId = builder.seriesId;
  }

  /**
   * Fluent builder in which each setter stores its argument and returns the same instance for
   * chaining. Any field never set stays null. Calling build more than once gives separate
   * ProgramInfo objects that share the current values.
   */
  public static final class Builder {
    private String guid;
    private String title;
    private List<Media> media;
    private String brandId;
    private String subBrandId;
    private String brandTitle;
    private String subBrandTitle;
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
    private Integer tvSeasonNumber;
    private String seriesId;

    public Builder guid(String guid) {
      this.guid = guid;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder media(List<Media> media) {
      this.media = media;
      return this;
    }

    public Builder brandId(String brandId) {
      this.brandId = brandId;
      return this;
    }

    public Builder subBrandId(String subBrandId) {
      this.subBrandId = subBrandId;
      return this;
    }

    public Builder brandTitle(String brandTitle) {
      this.brandTitle = brandTitle;
      return this;
    }

    public Builder subBrandTitle(String subBrandTitle) {
      this.subBrandTitle = subBrandTitle;
      return this;
    }

    public Builder duration(Integer duration) {
      this.duration = duration;
      return this;
    }

    public Builder videoPageUrl(String videoPageUrl) {
      this.videoPageUrl = videoPageUrl;
      return this;
    }

    public Builder programType(String programType) {
      this.programType = programType;
      return this;
    }

    public Builder ratings(List<Rating> ratings) {
      this.ratings = ratings;
      return this;
    }

    public Builder tags(List<Tag> tags) {
      this.tags = tags;
      return this;
    }

    public Builder genres(List<String> genres) {
      this.genres = genres;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder thumbnails(Map<String, Thumbnail> thumbnails) {
      this.thumbnails = thumbnails;
      return this;
    }

    public Builder publishInfo(PublishInfo publishInfo) {
      this.publishInfo = publishInfo;
      return this;
    }

    public Builder episodeId(String episodeId) {
      this.episodeId = episodeId;
      return this;
    }

    public Builder tvSeasonEpisodeNumber(Integer tvSeasonEpisodeNumber) {
      this.tvSeasonEpisodeNumber = tvSeasonEpisodeNumber;
      return this;
    }

    public Builder tvSeasonNumber(Integer tvSeasonNumber) {
      this.tvSeasonNumber = tvSeasonNumber;
      return this;
    }

    public Builder seriesId(String seriesId) {
      this.seriesId = seriesId;
      return this;
    }

    /**
     * No field is checked, so a ProgramInfo with every field null is a valid result.
     */
    public ProgramInfo build() {
      return new ProgramInfo(this);
    }
  }
}
