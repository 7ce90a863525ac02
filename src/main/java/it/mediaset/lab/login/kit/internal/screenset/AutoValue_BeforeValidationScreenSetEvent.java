/*
 * Concrete immutable form of BeforeValidationScreenSetEvent holding a screen, a form and untyped
 * formData, all nullable, with field-by-field value equality and hashing.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_BeforeValidationScreenSetEvent extends BeforeValidationScreenSetEvent {

  private final String screen;
  private final String form;
  /**
   * Kept exactly as passed in, so its own equals and hashCode determine this event's equality and
   * hash.
   */
  private final Object formData;

  AutoValue_BeforeValidationScreenSetEvent(
      @Nullable String screen,
      @Nullable String form,
      @Nullable Object formData) {
    this.screen = screen;
    this.form = form;
    this.formData = formData;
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

  @Override
  public String toString() {
    return "BeforeValidationScreenSetEvent{"
        + "screen=" + screen + ", "
        + "form=" + form + ", "
        + "formData=" + formData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BeforeValidationScreenSetEvent) {
      BeforeValidationScreenSetEvent that = (BeforeValidationScreenSetEvent) o;
      // Screen, form and formData must all match, with a null equal only to a null; the other
      // event is read through its accessors.
      return ((this.screen == null) ? (that.screen() == null) : this.screen.equals(that.screen()))
           && ((this.form == null) ? (that.form() == null) : this.form.equals(that.form()))
           && ((this.formData == null) ? (that.formData() == null) : this.formData.equals(that.formData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies the hash by 1000003 and then XORs in its own hash, or
    // 0 for null. With every field null, the first step gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (screen == null) ? 0 : this.screen.hashCode();
    h *= 1000003;
    h ^= (form == null) ? 0 : this.form.hashCode();
    h *= 1000003;
    h ^= (formData == null) ? 0 : this.formData.hashCode();
    return h;
  }

}
