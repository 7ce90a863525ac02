/*
 * Concrete immutable form of BeforeSubmitScreenSetEvent with four nullable fields: screen, form,
 * untyped formData and nextScreen. Equality, hashing and toString each walk the fields in that
 * order.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_BeforeSubmitScreenSetEvent extends BeforeSubmitScreenSetEvent {

  private final String screen;
  private final String form;
  /**
   * The constructor stores formData as given without copying, so its own equals and hashCode
   * decide this event's equality and hash.
   */
  private final Object formData;
  private final String nextScreen;

  AutoValue_BeforeSubmitScreenSetEvent(
      @Nullable String screen,
      @Nullable String form,
      @Nullable Object formData,
      @Nullable String nextScreen) {
    this.screen = screen;
    this.form = form;
    this.formData = formData;
    this.nextScreen = nextScreen;
  }

  @Nullable
  @Override
  public String screen() {
    return screen;
  }

  @Nullable
  @Override
  public String form() {
    return form;
  }

  @Nullable
  @Override
  public Object formData() {
    return formData;
  }

  @Nullable
  @Override
  public String nextScreen() {
    return nextScreen;
  }

  @Override
  public String toString() {
    // formData is rendered through its own toString, or as the text null when it is absent.
    return "BeforeSubmitScreenSetEvent{"
        + "screen=" + screen + ", "
        + "form=" + form + ", "
        + "formData=" + formData + ", "
        + "nextScreen=" + nextScreen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BeforeSubmitScreenSetEvent) {
      BeforeSubmitScreenSetEvent that = (BeforeSubmitScreenSetEvent) o;
      // All four fields must match, and a null compares equal only to a null. The other event is
      // read through its accessors, so any subclass of the abstract type can match.
      return ((this.screen == null) ? (that.screen() == null) : this.screen.equals(that.screen()))
           && ((this.form == null) ? (that.form() == null) : this.form.equals(that.form()))
           && ((this.formData == null) ? (that.formData() == null) : this.formData.equals(that.formData()))
           && ((this.nextScreen == null) ? (that.nextScreen() == null) : this.nextScreen.equals(that.nextScreen()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The four-field hash repeats a multiply by 1000003 followed by an XOR, with each null field
    // contributing 0.
    int h = 1;
    h *= 1000003;
    h ^= (screen == null) ? 0 : this.screen.hashCode();
    h *= 1000003;
    h ^= (form == null) ? 0 : this.form.hashCode();
    h *= 1000003;
    h ^= (formData == null) ? 0 : this.formData.hashCode();
    h *= 1000003;
    h ^= (nextScreen == null) ? 0 : this.nextScreen.hashCode();
    return h;
  }

}
