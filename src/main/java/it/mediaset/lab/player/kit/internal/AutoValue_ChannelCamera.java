/*
 * Holds an immutable pair of non-null strings, a call sign returned by getId and a title returned
 * by getName. Equality and hashing use both, so instances can serve as map or set keys.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_ChannelCamera extends ChannelCamera {

  public final String callSign;
  public final String title;

  public AutoValue_ChannelCamera(
      String callSign,
      String title) {
    // The checks run in field order, so when both arguments are null the exception names callSign.
    if (callSign == null) {
      throw new NullPointerException("Null callSign");
    }
    this.callSign = callSign;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public final String getId() {
    return callSign;
  }

  @Override
  public final String getName() {
    return title;
  }

  @Override
  public final String toString() {
    return "ChannelCamera{"
        + "callSign=" + callSign + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChannelCamera) {
      ChannelCamera that = (ChannelCamera) o;
      // Compares through the other object's getters, so any ChannelCamera with the same id and
      // name counts as equal, not only this class.
      return this.callSign.equals(that.getId())
          && this.title.equals(that.getName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= callSign.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    return h$;
  }

}
