/*
 * Screen set event that reports a screen set error, carrying only the shared fields.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class ErrorScreenSetEvent extends ScreenSetEvent {

  public static ErrorScreenSetEvent create(@Nullable String screenSetId, @Nullable String startPage, @Nullable Map<String, ?> eventData) {
    // The arguments are reordered here: eventData moves from last to first.
    return new AutoValue_ErrorScreenSetEvent(eventData, screenSetId, startPage);
  }
}
