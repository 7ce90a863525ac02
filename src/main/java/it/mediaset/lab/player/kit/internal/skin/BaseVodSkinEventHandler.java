/*
 * Each handler instance is bound to one skin view and one mode, and the mode picks its reaction to
 * an emitted value. On a SHOW event it reveals the end-with-next overlay; on any other event it
 * ends the view's stored end-with-next subscription.
 */
package it.mediaset.lab.player.kit.internal.skin;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.mediaset.lab.sdk.Optional;

// Mode 0 reacts to end-with-next events; any other mode forwards optional values to the skin view.
public final class BaseVodSkinEventHandler implements Consumer {
	public final int mode;
	public final RTILabBaseVodSkinView view;

	public BaseVodSkinEventHandler(RTILabBaseVodSkinView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void accept(Object object) {
		int i = this.mode;
		RTILabBaseVodSkinView view = this.view;
		switch (i) {
			case 0:
				// Only SHOW reveals the overlay. Every other event disposes the subscription and
				// clears the field, so a second such event finds null and does nothing.
				if (((EndWithNextEvent) object) == EndWithNextEvent.SHOW) {
					int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
					view.setEndWithNextVisible(true);
					return;
				}
				Disposable disposable = view.endWithNextSubscription;
				if (disposable != null) {
					disposable.dispose();
					view.endWithNextSubscription = null;
					return;
				}
				return;
			default:
				// The emitted value must be an Optional, or the cast throws ClassCastException.
				view.onBingeStateChanged((Optional) object);
				return;
		}
	}
}
