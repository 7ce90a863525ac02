package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.concurrent.Callable;

/**
 * {@link Callable} checking whether an {@link AdProvider} may run ads; the kind selects the
 * check.
 */
public final class AdAvailabilityCheck implements Callable {

  // The kind of the callable operation
  public final int kind;

  // The checked provider
  public final AdProvider provider;

  public AdAvailabilityCheck(AdProvider provider, int kind) {
    this.kind = kind;
    this.provider = provider;
  }

  /**
   * Computes a result, or throws an exception if unable to do so.
   *
   * @return computed result
   */
  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        // Midroll calls are rejected until restartGracePeriodEnd, a wall-clock time in
        // milliseconds, has passed.
        return System.currentTimeMillis() < provider.restartEndTime
            ? Completable.error(
            new Exception("restart grace period, midroll call not allowed"))
            : CompletableEmpty.INSTANCE;
      default:
        return provider.enabled
            ? CompletableEmpty.INSTANCE
            : Completable.error(
                new Exception("Advertising disabled by Remote Config"));
    }
  }
}
