package it.mediaset.lab.player.kit;

import android.util.Pair;

import it.mediaset.lab.player.kit.internal.OverlayAdState;

/**
 * Runnable performing one of several calls on its target, chosen by the kind.
 */
public final class DeferredTask implements Runnable {

  //Kind of task call
  public final int kind;

  public final Object target;

  public final Object argument;

  /**
   * DeferredTask constructor receive the related data
   *
   * @param kind case
   * @param target instance
   * @param argument param
   */
  public DeferredTask(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  /**
   * {@link Runnable#run()} {@inheritDoc}
   */
  @Override
  public final void run() {
    // Each kind expects its own target and argument types; a mismatched pairing fails with a
    // ClassCastException when run.
    switch (kind) {
      case 0:
        ((AdProvider) target).eventSubject.onNext((AdManagerEvent) argument);
        return;
      case 1:
        ((AdProvider) target).eventSubject
            .onNext(new AutoValue_AdManagerEvent((String) argument, null, false, null));
        return;
      case 2:
        final Pair incomingState = (Pair) argument;
        final boolean shouldHide = (Boolean) incomingState.first;
        final OverlayAdState overlayAdState = (OverlayAdState) incomingState.second;
        // Resets the overlay to NONE only when it is not being hidden and is not already NONE, so
        // an already empty overlay is not updated again.
        if (!shouldHide && overlayAdState.getKind() != OverlayAdState.Kind.NONE) {
          ((AdTaglessManager) target).updateState(
              OverlayAdState.createNone(overlayAdState.getType(),
                  overlayAdState.getSecondaryText(),
                  overlayAdState.getWidth(), false));
        }
        return;
      default:
        ((FWManager) target).scheduleMidrollRemoval((Integer) argument);
        return;
    }
  }
}
