/*
 * Screen set event emitted after a screen loads, carrying only the shared fields.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class LoadScreenSetEvent extends ScreenSetEvent {

  public static LoadScreenSetEvent create(@Nullable Map<String, ?> eventData, @Nullable String screenSetId, @Nullable String startPage) {
    // The arguments pass through in constructor order, unlike in the dismiss and error factories.
    return new AutoValue_LoadScreenSetEvent(eventData, screenSetId, startPage);
  }

}
