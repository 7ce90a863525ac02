/*
 * Screen set event for a closed screen set, adding a cancelled flag to the shared fields.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class DismissScreenSetEvent extends ScreenSetEvent {

  public abstract boolean cancelled();

  public static DismissScreenSetEvent create(
      boolean cancelled, @Nullable Map<String, ?> eventData, @Nullable String screenSetId, @Nullable String startPage
  ) {
    // create takes cancelled first, while the constructor takes it last.
    return new AutoValue_DismissScreenSetEvent(eventData, screenSetId, startPage, cancelled);
  }
}
