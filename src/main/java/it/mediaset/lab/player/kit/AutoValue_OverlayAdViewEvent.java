/*
 * Immutable event pairing an overlay ad type with an event kind and a URL string, compared by
 * value.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.OverlayAdType;

final class AutoValue_OverlayAdViewEvent extends OverlayAdViewEvent {

  public final OverlayAdType adType;

  public final OverlayAdViewEvent.Kind kind;

  public final String url;

  public AutoValue_OverlayAdViewEvent(
      OverlayAdType adType,
      OverlayAdViewEvent.Kind kind,
      String url) {
    // adType is the only argument checked. A null adType throws NullPointerException before any
    // field is set.
    if (adType == null) {
      throw new NullPointerException("Null adType");
    }
    this.adType = adType;
    this.kind = kind;
    this.url = url;
  }

  @Override
  public final OverlayAdType adType() {
    return adType;
  }

  @Override
  public final OverlayAdViewEvent.Kind kind() {
    return kind;
  }

  /**
   * adId() returns the url field, and toString labels that field url.
   */
  @Override
  public final String adId() {
    return url;
  }

  @Override
  public final String toString() {
    return "OverlayAdViewEvent{"
        + "adType=" + adType + ", "
        + "kind=" + kind + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayAdViewEvent) {
      OverlayAdViewEvent that = (OverlayAdViewEvent) o;
      // url is optional and compared null-safely, while adType and kind are compared with equals
      // directly.
      return this.adType.equals(that.adType())
          && this.kind.equals(that.kind())
          && (this.url == null ? that.adId() == null : this.url.equals(that.adId()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= adType.hashCode();
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    return h$;
  }

}
