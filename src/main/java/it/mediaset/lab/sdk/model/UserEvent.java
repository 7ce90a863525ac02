/*
 * Value describing a change in user state: a State plus optional user, signature, segmentation
 * info and exception. Each of the three factories fills a different subset of these and passes
 * null for the rest. Callers should therefore null-check the accessors according to which factory
 * made the event.
 */
package it.mediaset.lab.sdk.model;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.SegmentationInfo;

@AutoValue
public abstract class UserEvent {

  public abstract SegmentationInfo segmentationInfo();

  public enum State {
    ANONYMOUS,
    LOGGED_IN
  }

  public abstract State state();

  public abstract RTILabUser user();

  public abstract UserSignature signature();

  public abstract UserEventException exception();

  public static UserEvent createAnonymous() {
    return new AutoValue_UserEvent(
        UserEvent.State.ANONYMOUS, null, null, null, null);
  }

  /**
   * Leaves the signature and segmentation info null and carries the exception that explains the
   * failure.
   */
  public static UserEvent createWithException(UserEvent.State state, RTILabUser user, UserEventException exception) {
    return new AutoValue_UserEvent(
        state, user, null, null, exception);
  }

  /**
   * The state is passed in rather than fixed, and the exception is left null.
   */
  public static UserEvent createLoggedIn(UserEvent.State state, RTILabUser user, UserSignature signature, SegmentationInfo segmentationInfo) {
    return new AutoValue_UserEvent(
        state, user, signature, segmentationInfo, null);
  }
}
