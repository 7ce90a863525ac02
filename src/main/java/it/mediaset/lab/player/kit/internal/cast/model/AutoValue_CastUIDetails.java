/*
 * Immutable value behind CastUIDetails that holds four optional strings: keyframe, thumbnail,
 * cover and parental rate. None of them is checked for null, so every comparison and hash step has
 * a null branch, and toString prints null for absent values.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

final class AutoValue_CastUIDetails extends CastUIDetails {

  public final String keyframe;
  public final String thumbnail;
  public final String cover;
  public final String parentalRate;

  /**
   * The argument order is keyframe, thumbnail, cover, parentalRate; all four are plain strings, so
   * swapping two at a call site still compiles.
   */
  public AutoValue_CastUIDetails(
      String keyframe,
      String thumbnail,
      String cover,
      String parentalRate) {
    this.keyframe = keyframe;
    this.thumbnail = thumbnail;
    this.cover = cover;
    this.parentalRate = parentalRate;
  }

  @Override
  public final String getCover() {
    return cover;
  }

  @Override
  public final String getKeyframe() {
    return keyframe;
  }

  @Override
  public final String getParentalRate() {
    return parentalRate;
  }

  @Override
  public final String getThumbnail() {
    return thumbnail;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CastUIDetails) {
      CastUIDetails that = (CastUIDetails) o;
      // Two instances are equal only if all four fields match, where null matches only null.
      return ((keyframe == null) ? (that.getKeyframe() == null) : keyframe.equals(that.getKeyframe()))
          && ((thumbnail == null) ? (that.getThumbnail() == null) : thumbnail.equals(that.getThumbnail()))
          && ((cover == null) ? (that.getCover() == null) : cover.equals(that.getCover()))
          && ((parentalRate == null) ? (that.getParentalRate() == null) : parentalRate.equals(that.getParentalRate()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for null, so field position
    // matters: the same string in keyframe or in cover is mixed in at a different step.
    int h = 1;
    h *= 1000003;
    h ^= (keyframe == null) ? 0 : keyframe.hashCode();
    h *= 1000003;
    h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
    h *= 1000003;
    h ^= (cover == null) ? 0 : cover.hashCode();
    h *= 1000003;
    h ^= (parentalRate == null) ? 0 : parentalRate.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "CastUIDetails{"
        + "keyframe=" + keyframe + ", "
        + "thumbnail=" + thumbnail + ", "
        + "cover=" + cover + ", "
        + "parentalRate=" + parentalRate
        + "}";
  }

}
