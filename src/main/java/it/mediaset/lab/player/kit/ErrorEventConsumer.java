package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.sdk.Optional;

/**
 * Consumer working on an {@link ErrorManager}; the kind selects the operation.
 */
public final class ErrorEventConsumer implements Consumer {

  /**
   * Represents a kind of operation to be run
   */
  public final int kind;

  /**
   * Encapsulated data
   */
  public final ErrorManager errorManager;

  /**
   * Kind 0 expects a Boolean, kind 1 a Throwable, any other kind a PlayRequestChangeEvent.
   */
  public ErrorEventConsumer(ErrorManager errorManager, int kind) {
    this.kind = kind;
    this.errorManager = errorManager;
  }

  /**
   * {@link Consumer#accept(Object)} {@inheritDoc}
   */
  @Override
  public final void accept(Object o) {
    switch (this.kind) {
      case 0:
        final boolean isPlaying = (Boolean) o;
        // Playback starting or a new request clears the current error by emitting an empty
        // Optional; a false value leaves it as is.
        if (isPlaying) {
          errorManager.errors.onNext(Optional.ofNullable(null));
        }
        return;
      case 1:
        // the error is ignored
        final Throwable error = (Throwable) o;
        return;
      default:
        final PlayRequestChangeEvent event = (PlayRequestChangeEvent) o;
        errorManager.errors.onNext(Optional.ofNullable(null));
        return;
    }
  }
}
