/*
 * Routes RxJava values into an AdProvider. The integer kind fixed at construction decides whether
 * each value is a cast-state event, a view to attach, a view to detach, or a playback position in
 * milliseconds. Position updates drive the ad skin: each one looks up the next pending midroll,
 * then either reports ad-shape progress, emits a pre-ad countdown, or pushes a plain state onto
 * the provider's BehaviorSubject.
 */
package it.mediaset.lab.player.kit;

import android.view.View;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AdProviderEventConsumer implements Consumer {
  /**
   * Selects the handler used by accept: 0 is cast state, 1 is attach, 2 is detach, and any other
   * value is a player time update that expects a Long.
   */
  public final int kind;

  public final AdProvider provider;

  public AdProviderEventConsumer(AdProvider provider, int kind) {

    this.kind = kind;
    this.provider = provider;
  }

  @Override
  public final void accept(final Object arg0) {

    switch (kind) {
      case 0:
        onCastStateChange((CastStateEvent) arg0);
        break;
      case 1:
        onViewAttached((View) arg0);
        break;
      case 2:
        onViewDetached((View) arg0);
        break;
      default:
        onPlayerTimeChange((Long) arg0);
    }
  }

  private void onCastStateChange(CastStateEvent stateEvent) {
    // Any state value other than 0 marks the provider as started.
    provider.isStarted = stateEvent.state().intValue() != 0;
  }

  private void onViewAttached(View view) {
    provider.attachView(view);
  }

  private void onViewDetached(View view) {
    provider.detachView(view);
  }

  private void onPlayerTimeChange(long positionMillis) {
    long leeway = provider.maxDurationMs;
    BehaviorSubject<AdvSkinState> adStateSubject = provider.skinStateSubject;
    List<AdProvider.MidrollInfo> pendingItems = (List<AdProvider.MidrollInfo>) provider.pendingItems;
    Double timespanEndingInSeconds;
    if (pendingItems != null && !pendingItems.isEmpty()) {
      // The last pending midroll's position, in seconds, ends the window in which the skin can
      // stay in its ad-aware state.
      timespanEndingInSeconds = pendingItems.get(pendingItems.size() - 1).position;
      Double adGapTimePosition = null;
      long diff = 0L;
      boolean isAdShape = false;
      boolean instances = false;
      // find the first midroll that is not yet behind the current position
      for (int i = 0; i < pendingItems.size() && adGapTimePosition == null; i++) {
        AdProvider.MidrollInfo info = pendingItems.get(i);
        double position = info.position;
        // Positions are cut to whole seconds before conversion, so 90.7 s becomes 90000 ms. If no
        // midroll is ahead of the current position, diff keeps the last negative value and
        // adGapTimePosition stays null.
        diff = TimeUnit.SECONDS.toMillis((long) position) - positionMillis;
        if (diff >= 0L) {
          adGapTimePosition = position;
          instances = info.hasInstances;
          isAdShape = info.type == AdProvider.MidrollInfo.Type.AD_SHAPE;
        }
      }
      // For example, an ad shape at 120 s with the position at 117000 ms gives a diff of 3000,
      // which is within 5000, so onProgress receives 120000.
      if (isAdShape && diff <= 5000L) {
        provider.onProgress(
                TimeUnit.SECONDS.toMillis(adGapTimePosition.longValue()), null);
        return;
      }
      // A pre-ad countdown needs all of the following: a positive leeway, a non-ad-shape midroll
      // with instances ahead within leeway ms, and the wall clock plus leeway past graceEndTime.
      // For example, with a leeway of 10000 and a diff of 4000, both values go into PreAdInfo.
      if (leeway > 0L
              && adGapTimePosition != null
              && !isAdShape
              && diff <= leeway
              && instances
              && System.currentTimeMillis() + leeway > provider.graceEndTime) {
        adStateSubject.onNext(
                AdvSkinState.ofPreAd(AdvSkinState.PreAdInfo.create(leeway, diff)));
        return;
      }
    } else {
      timespanEndingInSeconds = null;
    }
    if (timespanEndingInSeconds != null
            && positionMillis <= TimeUnit.SECONDS.toMillis(timespanEndingInSeconds.longValue())) {
      // The subject must already hold a value here. States 1 and 2 are left untouched, and only
      // other states are reset to 0.
      if (adStateSubject.getValue().getState() != 1
              && adStateSubject.getValue().getState() != 2) {
        adStateSubject.onNext(AdvSkinState.ofState(0));
      }
    } else {
      // This branch is reached when the position is past the last midroll or when there are no
      // pending items.
      adStateSubject.onNext(AdvSkinState.ofState(3));
    }
  }
}
