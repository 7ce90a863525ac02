/*
 * Immutable record of the six reference strings attached to a CompleteEvent, from referenceId to
 * channelRight; none is marked nullable, and instances come from builder(), whose Builder declares
 * no setters here.
 */
package it.mediaset.lab.login.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class EventData {

  public abstract String referenceId();

  public abstract String referenceType();

  public abstract String referenceUrl();

  public abstract String iapProductIDs();

  public abstract String tvodGuid();

  public abstract String channelRight();

  public static Builder builder() {
    return new AutoValue_EventData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
  }
}
