/*
 * Generated value class with three nullable strings whose field names differ from the accessor
 * names. title() returns carouselTitle, type() returns carouselPosition and url() returns
 * carouselItemPosition.
 */
package it.mediaset.lab.sdk.internal;

final class AutoValue_ReferrerContext extends ReferrerContext {

  public final String carouselTitle;
  public final String carouselPosition;
  public final String carouselItemPosition;

  public AutoValue_ReferrerContext(
      String carouselTitle,
      String carouselPosition,
      String carouselItemPosition) {
    this.carouselTitle = carouselTitle;
    this.carouselPosition = carouselPosition;
    this.carouselItemPosition = carouselItemPosition;
  }

  @Override
  public final String title() {
    return carouselTitle;
  }

  @Override
  public final String type() {
    // Returns the carouselPosition field; this class has no separate type field.
    return carouselPosition;
  }

  @Override
  public final String url() {
    return carouselItemPosition;
  }

  @Override
  public final String toString() {
    // The text form uses the field names, not the accessor names, so it reads differently from the
    // accessor API.
    return "ReferrerContext{"
        + "carouselTitle=" + carouselTitle + ", "
        + "carouselPosition=" + carouselPosition + ", "
        + "carouselItemPosition=" + carouselItemPosition
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReferrerContext) {
      ReferrerContext that = (ReferrerContext) o;
      // Each field is paired with the accessor that returns the matching field on the other side,
      // so the title/type/url mapping holds across subclasses. Null matches only null.
      return (this.carouselTitle == null ? that.title() == null : this.carouselTitle.equals(that.title()))
          && (this.carouselPosition == null ? that.type() == null : this.carouselPosition.equals(that.type()))
          && (this.carouselItemPosition == null ? that.url() == null : this.carouselItemPosition.equals(that.url()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (carouselTitle == null) ? 0 : this.carouselTitle.hashCode();
    h *= 1000003;
    h ^= (carouselPosition == null) ? 0 : this.carouselPosition.hashCode();
    h *= 1000003;
    h ^= (carouselItemPosition == null) ? 0 : this.carouselItemPosition.hashCode();
    return h;
  }
}
