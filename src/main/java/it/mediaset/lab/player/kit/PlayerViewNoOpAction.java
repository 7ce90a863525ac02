package it.mediaset.lab.player.kit;

import io.reactivex.functions.Action;

/**
 * {@link Action} that does nothing.
 */
public final class PlayerViewNoOpAction implements Action {

  /**
   * {@link Action#run} {@inheritDoc}
   */
  @Override
  public final void run() {
    // NOOP
  }
}
