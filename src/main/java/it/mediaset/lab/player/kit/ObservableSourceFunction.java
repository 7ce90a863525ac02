/*
 * Maps any incoming value to a fixed Observable. Kind 0 gives its first item as a Single, which
 * errors if the Observable completes empty; any other kind gives the Observable itself.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableSourceFunction implements Function {
  public final int kind;
  public final Observable source;

  public ObservableSourceFunction(Observable source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object apply(Object value) {
    switch (kind) {
      case 0:
        return source.firstOrError();
      default:
        return source;
    }
  }
}
