/*
 * Concrete immutable form of SubmitScreenSetEvent holding a screen, a form and an untyped
 * formModel, all nullable, with value equality and hashing over the three.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_SubmitScreenSetEvent extends SubmitScreenSetEvent {

  private final String screen;
  private final String form;
  /**
   * formModel is typed Object and kept as passed, so its own equals, hashCode and toString govern
   * how this event compares, hashes and prints.
   */
  private final Object formModel;

  AutoValue_SubmitScreenSetEvent(
      @Nullable String screen,
      @Nullable String form,
      @Nullable Object formModel) {
    this.screen = screen;
    this.form = form;
    this.formModel = formModel;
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
  public Object formModel() {
    return formModel;
  }

  @Override
  public String toString() {
    return "SubmitScreenSetEvent{"
        + "screen=" + screen + ", "
        + "form=" + form + ", "
        + "formModel=" + formModel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmitScreenSetEvent) {
      SubmitScreenSetEvent that = (SubmitScreenSetEvent) o;
      // The three fields are compared in order, with a null equal only to a null. The other side
      // is read through its accessors, so any subclass of the abstract type can match.
      return ((this.screen == null) ? (that.screen() == null) : this.screen.equals(that.screen()))
           && ((this.form == null) ? (that.form() == null) : this.form.equals(that.form()))
           && ((this.formModel == null) ? (that.formModel() == null) : this.formModel.equals(that.formModel()));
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
    h ^= (formModel == null) ? 0 : this.formModel.hashCode();
    return h;
  }

}
