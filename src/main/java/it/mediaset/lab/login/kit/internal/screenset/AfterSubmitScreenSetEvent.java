/*
 * Event value for a submission's screen, form and response, each of which may be null. The
 * response is an untyped Object, so equality relies on that object's own equals.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AfterSubmitScreenSetEvent extends ScreenSetEvent {

  @Nullable
  public abstract String screen();

  @Nullable
  public abstract String form();

  @Nullable
  public abstract Object response();

  static AfterSubmitScreenSetEvent create(@Nullable String screen, @Nullable String form, @Nullable Object response) {
    return new AutoValue_AfterSubmitScreenSetEvent(screen, form, response);
  }

}
