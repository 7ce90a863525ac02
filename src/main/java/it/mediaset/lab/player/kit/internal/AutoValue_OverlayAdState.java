/*
 * Immutable state of an overlay ad, with a Kind, an optional OverlayAdType and seven optional
 * String, Integer or Boolean values. Accessors do not follow field names: getWidth returns
 * position, getHeight returns width, getElapsedSeconds returns duration, getRemainingSeconds
 * returns height, getEnabled returns closedByUser, getText returns href and getSecondaryText
 * returns path. equals pairs each field with the accessor that returns it, so it stays consistent
 * with this mapping.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_OverlayAdState extends OverlayAdState {

  public final OverlayAdState.Kind kind;
  public final OverlayAdType adType;
  public final String path;
  public final String href;
  public final Integer position;
  public final Integer duration;
  public final Integer width;
  public final Integer height;
  public final Boolean closedByUser;

  /**
   * Arguments are positional and several share a type (four Integers, two Strings), so swapping
   * them compiles. Note that position feeds getWidth and width feeds getHeight.
   */
  public AutoValue_OverlayAdState(
      OverlayAdState.Kind kind,
      OverlayAdType adType,
      String path,
      String href,
      Integer position,
      Integer duration,
      Integer width,
      Integer height,
      Boolean closedByUser) {
    // Nothing is checked here. equals and hashCode use kind without a null guard and compare every
    // other field null-safely.
    this.kind = kind;
    this.adType = adType;
    this.path = path;
    this.href = href;
    this.position = position;
    this.duration = duration;
    this.width = width;
    this.height = height;
    this.closedByUser = closedByUser;
  }

  @Override
  public final OverlayAdState.Kind getKind() {
    return kind;
  }

  @Override
  public final OverlayAdType getType() {
    return adType;
  }

  @Override
  public final String getSecondaryText() {
    return path;
  }

  @Override
  public final String getText() {
    return href;
  }

  @Override
  public final Integer getWidth() {
    return position;
  }

  @Override
  public final Integer getElapsedSeconds() {
    return duration;
  }

  @Override
  public final Integer getHeight() {
    return width;
  }

  @Override
  public final Integer getRemainingSeconds() {
    return height;
  }

  @Override
  public final Boolean getEnabled() {
    return closedByUser;
  }

  @Override
  public final String toString() {
    // Labels use field names, so "width=" shows the value getHeight returns and "position=" the
    // one getWidth returns.
    return "OverlayAdState{"
        + "kind=" + kind + ", "
        + "adType=" + adType + ", "
        + "path=" + path + ", "
        + "href=" + href + ", "
        + "position=" + position + ", "
        + "duration=" + duration + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "closedByUser=" + closedByUser
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayAdState) {
      OverlayAdState that = (OverlayAdState) o;
      // Each field is matched to its own accessor, for example this.position against
      // that.getWidth(), so two states built from the same constructor arguments are equal.
      return this.kind.equals(that.getKind())
          && (this.adType == null ? that.getType() == null : this.adType.equals(that.getType()))
          && (this.path == null ? that.getSecondaryText() == null : this.path.equals(that.getSecondaryText()))
          && (this.href == null ? that.getText() == null : this.href.equals(that.getText()))
          && (this.position == null ? that.getWidth() == null : this.position.equals(that.getWidth()))
          && (this.duration == null ? that.getElapsedSeconds() == null : this.duration.equals(that.getElapsedSeconds()))
          && (this.width == null ? that.getHeight() == null : this.width.equals(that.getHeight()))
          && (this.height == null ? that.getRemainingSeconds() == null : this.height.equals(that.getRemainingSeconds()))
          && (this.closedByUser == null ? that.getEnabled() == null : this.closedByUser.equals(that.getEnabled()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Nine rounds in field order, with null adding 0; for example, a closedByUser of TRUE adds
    // 1231, the value Boolean.hashCode gives.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= (adType == null) ? 0 : adType.hashCode();
    h$ *= 1000003;
    h$ ^= (path == null) ? 0 : path.hashCode();
    h$ *= 1000003;
    h$ ^= (href == null) ? 0 : href.hashCode();
    h$ *= 1000003;
    h$ ^= (position == null) ? 0 : position.hashCode();
    h$ *= 1000003;
    h$ ^= (duration == null) ? 0 : duration.hashCode();
    h$ *= 1000003;
    h$ ^= (width == null) ? 0 : width.hashCode();
    h$ *= 1000003;
    h$ ^= (height == null) ? 0 : height.hashCode();
    h$ *= 1000003;
    h$ ^= (closedByUser == null) ? 0 : closedByUser.hashCode();
    return h$;
  }

}
