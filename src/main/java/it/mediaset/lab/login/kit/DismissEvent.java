/*
 * Describes how a login flow was closed, as an immutable value whose eventType is "complete",
 * "navigate" or "error", depending on which factory made it. Every public factory goes through the
 * private eight-argument create, filling only the fields that fit its type and leaving the rest
 * null. Readers should take urlToNavigate from navigate events and authFlowError from error
 * events.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.login.kit.internal.AuthFlowError;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class DismissEvent {

  public abstract boolean cancelled();

  @Nullable
  public abstract Map<String, ?> eventData();

  @Nullable
  public abstract List<CompleteEvent> completeEvents();

  @Nullable
  public abstract String screenSetId();

  @Nullable
  public abstract String startPage();

  @NonNull
  public abstract String eventType();

  @Nullable
  public abstract String urlToNavigate();

  @Nullable
  public abstract AuthFlowError authFlowError();

  /**
   * Shared path for every factory below; it checks nothing, so the non-null eventType holds only
   * because each caller passes a literal.
   */
  private static DismissEvent create(boolean cancelled,
                                     @Nullable Map<String, ?> eventData,
                                     @Nullable List<CompleteEvent> completeEvents,
                                     String screenSetId, String startPage,
                                     String eventType,
                                     @Nullable String urlToNavigate,
                                     @Nullable AuthFlowError authFlowError) {
    return new AutoValue_DismissEvent(
        cancelled,
        eventData,
        completeEvents,
        screenSetId,
        startPage,
        eventType,
        urlToNavigate,
        authFlowError
    );
  }

  /**
   * A bare completion: not cancelled, with no data, screen set, URL or error.
   */
  public static DismissEvent createDefault() {
    return create(
        false,
        null,
        null,
        null,
        null,
        "complete",
        null,
        null
    );
  }

  /**
   * cancelled stays false; only urlToNavigate and the "navigate" type are set.
   */
  public static DismissEvent createNavigateEvent(@NonNull String urlToNavigate) {
    return create(
        false,
        null,
        null,
        null,
        null,
        "navigate",
        urlToNavigate,
        null
    );
  }

  /**
   * The error is carried in authFlowError, and cancelled stays false.
   */
  public static DismissEvent createErrorEvent(@NonNull AuthFlowError error) {
    return create(
        false,
        null,
        null,
        null,
        null,
        "error",
        null,
        error
    );
  }

  /**
   * Keeps eventType "complete" but carries the caller's cancel flag, data, complete events, screen
   * set and start page, with no URL or error.
   */
  public static DismissEvent create(boolean cancelled, @Nullable Map<String, ?> eventData,
                                    @Nullable List<CompleteEvent> completeEvents,
                                    String screenSetId, String startPage) {
    return create(cancelled, eventData, completeEvents, screenSetId, startPage,
        "complete", null, null);
  }
}
