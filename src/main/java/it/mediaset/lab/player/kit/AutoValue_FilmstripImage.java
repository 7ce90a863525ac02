/*
 * Holds an immutable pair of non-null id and src strings as a FilmstripImage, with value-based
 * equals, hashCode and toString.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;

final class AutoValue_FilmstripImage extends FilmstripImage {

  private final String id;

  private final String src;

  /**
   * Both values are required; when both are null, the null id is reported because it is checked
   * first.
   */
  public AutoValue_FilmstripImage(
      String id,
      String src) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (src == null) {
      throw new NullPointerException("Null src");
    }
    this.src = src;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @Override
  public String src() {
    return src;
  }

  @Override
  public String toString() {
    return "FilmstripImage{"
        + "id=" + id + ", "
        + "src=" + src
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilmstripImage) {
      FilmstripImage that = (FilmstripImage) o;
      return this.id.equals(that.id())
          && this.src.equals(that.src());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result works out to ((1 * 1000003) ^ id.hashCode()) * 1000003 ^ src.hashCode(), computed
    // with wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= src.hashCode();
    return h$;
  }

}
