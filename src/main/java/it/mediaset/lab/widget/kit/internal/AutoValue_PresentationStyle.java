/*
 * Immutable value holding a presentation mode string, a maximum height and a flag that turns off
 * overlay opacity. The constructor rejects a null mode, so mode() never returns null. equals and
 * hashCode use all three fields, so two styles with the same values are interchangeable as map
 * keys or in sets.
 */
package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.NonNull;

final class AutoValue_PresentationStyle extends PresentationStyle {

  private final String mode;

  private final int maxHeight;

  private final boolean disableOverlayOpacity;

  public AutoValue_PresentationStyle(
      String mode,
      int maxHeight,
      boolean disableOverlayOpacity) {
    if (mode == null) {
      throw new NullPointerException("Null mode");
    }
    this.mode = mode;
    this.maxHeight = maxHeight;
    this.disableOverlayOpacity = disableOverlayOpacity;
  }

  @Override
  public boolean disableOverlayOpacity() {
    return disableOverlayOpacity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other side through its accessors, so any PresentationStyle with the
    // same three values counts as equal, not only this class.
    if (o instanceof PresentationStyle) {
      PresentationStyle that = (PresentationStyle) o;
      return (this.mode.equals(that.mode()))
           && (this.maxHeight == that.maxHeight())
           && (this.disableOverlayOpacity == that.disableOverlayOpacity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mode.hashCode();
    h$ *= 1000003;
    h$ ^= maxHeight;
    h$ *= 1000003;
    // The two constants are the values Boolean.hashCode uses for true and false, so the flag adds
    // to the hash the same way a boxed Boolean would.
    h$ ^= disableOverlayOpacity ? 1231 : 1237;
    return h$;
  }

  @Override
  public int maxHeight() {
    return maxHeight;
  }

  @NonNull
  @Override
  public String mode() {
    return mode;
  }

  @Override
  public String toString() {
    return "PresentationStyle{"
        + "mode=" + mode + ", "
        + "maxHeight=" + maxHeight + ", "
        + "disableOverlayOpacity=" + disableOverlayOpacity
        + "}";
  }

}
