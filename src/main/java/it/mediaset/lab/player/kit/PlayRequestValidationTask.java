/*
 * Decides how a play request is checked when subscribed. A logged-in user goes through the
 * validator. Anyone else on a "standard" or hero stream first runs the ad setup and then the
 * authorization mapper. Any other stream type gets the request back unchanged.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.sdk.model.UserEvent;

import java.util.concurrent.Callable;

/**
 * {@link Callable} validating a {@link PlayRequest} for the given user and stream type.
 */
public final class PlayRequestValidationTask implements Callable {

  public final PlayRequestValidator validator;

  public final UserEvent userEvent;
  public final PlayRequest request;
  public final String streamType;

  public PlayRequestValidationTask(PlayRequestValidator validator, UserEvent userEvent,
      PlayRequest request, String streamType) {
    this.validator = validator;
    this.userEvent = userEvent;
    this.request = request;
    this.streamType = streamType;
  }

  /**
   * Computes a result, or throws an exception if unable to do so.
   *
   * @return computed result
   */
  @Override
  public final Object call() {

    final UserEvent userEvent = this.userEvent;
    final PlayRequest playRequest = this.request;
    // A null user event counts as not logged in.
    if (userEvent != null && userEvent.state().equals(UserEvent.State.LOGGED_IN)) {
      return validator.validate(playRequest, userEvent);
    } else {
      final String streamType = this.streamType;
      // The literal is the receiver, so a null streamType does not throw here.
      if ("standard".equalsIgnoreCase(streamType)
          || PlayerKitUtil.isHeroSection(streamType)) {
        // The ad setup is deferred until subscription, and the user event handed to the mapper may
        // be null.
        return new SingleFlatMap<>(new SingleFromCallable<>(new AdSetupCallable(playRequest, 5)),
            new PlayAuthorizationMapper(validator, playRequest, userEvent, 1));
      } else {
        return Single.just(playRequest);
      }
    }
  }

}
