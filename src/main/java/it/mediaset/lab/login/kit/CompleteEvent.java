/*
 * Immutable event value pairing a non-null event id with its EventData; instances come from
 * builder(), whose Builder declares no setters here.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class CompleteEvent {

  @NonNull
  public abstract String eventId();

  public abstract EventData eventData();

  public static Builder builder() {
    return new AutoValue_CompleteEvent.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
  }
}
