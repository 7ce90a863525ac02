/*
 * An Rx helper bound to one player skin view. As a consumer, its mode picks between building and
 * showing the inactivity alert and applying the reduced-visibility state. As a function, it turns
 * a (width, height) pair into the view's onDimensionRequested result. As a predicate, it compares
 * a Long tick against the view's skinId.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.util.Pair;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Mode 0 shows the inactivity alert, any other mode applies the reduced state; the same instance also serves as predicate and size mapper.
public final class PlayerSkinActionHandler implements Consumer, Predicate, Function {
	public final int mode;
	public final RTILabPlayerSkinView view;

	public PlayerSkinActionHandler(RTILabPlayerSkinView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public void accept(Object object) {
		int i = this.mode;
		RTILabPlayerSkinView view = this.view;
		switch (i) {
			case 0: {
				Long l = (Long) object;
				Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
				// The tick timer is cancelled before the alert is built, so no further ticks reach
				// the view while the alert is on screen.
				view.cancelTickTimer();
				Context context = view.context;
				InactivityAlertView inactivityAlertView = new InactivityAlertView(context);
				// Inflating with attachToRoot set to true places the layout inside the alert view
				// itself. That is why the findViewById call below can find the countdown text.
				LayoutInflater.from(context).inflate(it.obvara.tgcom.R.layout.inactivity_alert_view, inactivityAlertView, true);
				inactivityAlertView.alertText = (TextView) inactivityAlertView.findViewById(it.obvara.tgcom.R.id.inactivity_countdown_view);
				// The alert and its countdown timer are stored on the view before
				// showInactivityAlert runs, so both are in place when it is called.
				view.inactivityAlert = inactivityAlertView;
				view.inactivityTimer = new InactivityCountdownTimer(view);
				view.showInactivityAlert();
				return;
			}
			default: {
				Boolean reduced = (Boolean) object;
				Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
				RTILabPlayerSkinView.HideEvent hideEvent = RTILabPlayerSkinView.HideEvent.REDUCED;
				// The reduced flag sets visibility for views tied to the REDUCED hide event first,
				// and only then are visibility listeners notified.
				view.setViewsVisibleFor(hideEvent, reduced, false);
				view.onVisibilityChanged(reduced);
				return;
			}
		}
	}

	@Override
	public Object apply(Object object) {
		Pair pair = (Pair) object;
		Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
		// Both pair members must be non-null Integers. A null value throws NullPointerException
		// when unboxed.
		int width = ((Integer) pair.first).intValue();
		int height = ((Integer) pair.second).intValue();
		return this.view.onDimensionRequested(width, height);
	}

	@Override
	public boolean test(Object object) {
		Long l = (Long) object;
		Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
		RTILabPlayerSkinView skinView = this.view;
		skinView.getClass();
		// The tick is compared as an int. With skinId 3, a tick of 5 passes and a tick of 2 is
		// filtered out. intValue keeps only the low 32 bits, so a tick of 2^32 + 1 compares as 1.
		return l.intValue() >= skinView.skinId;
	}
}
