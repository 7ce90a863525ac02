/*
 * Concrete immutable form of FieldChangedScreenSetEvent describing a change to one field: screen,
 * form, field name, a validity flag and the new value. The strings may be null; the flag is a
 * primitive and always present.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_FieldChangedScreenSetEvent extends FieldChangedScreenSetEvent {

  private final String screen;
  private final String form;
  private final String field;
  private final boolean isValid;
  private final String value;

  AutoValue_FieldChangedScreenSetEvent(
      @Nullable String screen,
      @Nullable String form,
      @Nullable String field,
      boolean isValid,
      @Nullable String value) {
    this.screen = screen;
    this.form = form;
    this.field = field;
    // isValid is a primitive, so it has no null case and takes part in equality and hashing as a
    // plain boolean.
    this.isValid = isValid;
    this.value = value;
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
  public String field() {
    return field;
  }

  @Override
  public boolean isValid() {
    return isValid;
  }

  @Nullable
  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "FieldChangedScreenSetEvent{"
        + "screen=" + screen + ", "
        + "form=" + form + ", "
        + "field=" + field + ", "
        + "isValid=" + isValid + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FieldChangedScreenSetEvent) {
      FieldChangedScreenSetEvent that = (FieldChangedScreenSetEvent) o;
      // All five components must match. The strings use null-safe equals and the flag is compared
      // with ==, so the same field with the same value but a different validity makes a different
      // event.
      return ((this.screen == null) ? (that.screen() == null) : this.screen.equals(that.screen()))
           && ((this.form == null) ? (that.form() == null) : this.form.equals(that.form()))
           && ((this.field == null) ? (that.field() == null) : this.field.equals(that.field()))
           && (this.isValid == that.isValid())
           && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (screen == null) ? 0 : this.screen.hashCode();
    h *= 1000003;
    h ^= (form == null) ? 0 : this.form.hashCode();
    h *= 1000003;
    h ^= (field == null) ? 0 : this.field.hashCode();
    h *= 1000003;
    // The flag contributes 1231 for true or 1237 for false, the same numbers Boolean.hashCode
    // uses, in fourth position after field.
    h ^= this.isValid ? 1231 : 1237;
    h *= 1000003;
    h ^= (value == null) ? 0 : this.value.hashCode();
    return h;
  }

}
