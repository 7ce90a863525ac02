/*
 * Concrete immutable form of AfterSubmitScreenSetEvent. Equality, hashing and toString cover
 * screen, form and response in that order, treating nulls as values.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_AfterSubmitScreenSetEvent extends AfterSubmitScreenSetEvent {

  private final String screen;
  private final String form;
  private final Object response;

  AutoValue_AfterSubmitScreenSetEvent(
      @Nullable String screen,
      @Nullable String form,
      @Nullable Object response) {
    this.screen = screen;
    this.form = form;
    this.response = response;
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
  public Object response() {
    return response;
  }

  @Override
  public String toString() {
    return "AfterSubmitScreenSetEvent{"
        + "screen=" + screen + ", "
        + "form=" + form + ", "
        + "response=" + response
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type and reads the other side through its accessors, so
    // any AfterSubmitScreenSetEvent subclass with equal fields compares equal.
    if (o instanceof AfterSubmitScreenSetEvent) {
      AfterSubmitScreenSetEvent that = (AfterSubmitScreenSetEvent) o;
      return ((this.screen == null) ? (that.screen() == null) : this.screen.equals(that.screen()))
           && ((this.form == null) ? (that.form() == null) : this.form.equals(that.form()))
           && ((this.response == null) ? (that.response() == null) : this.response.equals(that.response()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR mixes the fields by position, so swapping the screen
    // and form values usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (screen == null) ? 0 : this.screen.hashCode();
    h *= 1000003;
    h ^= (form == null) ? 0 : this.form.hashCode();
    h *= 1000003;
    h ^= (response == null) ? 0 : this.response.hashCode();
    return h;
  }

}
