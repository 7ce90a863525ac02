/*
 * Runs when handed a subscription's Disposable, ignores it, and starts the stored ad view's timer
 * for the stored index through the static setup method.
 */
package it.mediaset.lab.player.kit.internal.skin;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AdVisibilityConsumer implements Consumer<Disposable> {

  public final RTILabAdSkinView adSkinView;

  public final Integer index;

  public AdVisibilityConsumer(
      RTILabAdSkinView adSkinView,
      Integer index) {
    this.adSkinView = adSkinView;
    this.index = index;
  }

  @Override
  public void accept(final Disposable it) {
    RTILabAdSkinView.setupTimerForView(this.adSkinView, this.index);
  }
}
