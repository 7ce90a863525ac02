/*
 * One click listener type serves two owners, picked by mode. For a tooltip helper, a click can
 * emit a CLICK event and then removes the tooltip and emits REMOVE. For a live skin, a click flips
 * its sliding layer between two states.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.view.View;
import android.view.ViewGroup;

import it.mediaset.lab.player.kit.internal.skin.view.RTILabBaseView;

// Mode 0 handles tooltip CTA clicks; any other mode toggles the live skin's sliding layer.
public final class ClickActionListener implements View.OnClickListener {
	public final int mode;
	public final Object owner;

	public ClickActionListener(Object owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		int i = this.mode;
		Object owner = this.owner;
		switch (i) {
			case 0:
				TooltipWithCtaViewHelper tooltipWithCtaViewHelper = (TooltipWithCtaViewHelper) owner;
				// A CLICK event is emitted only when the clicked view is an RTILabBaseView whose
				// action is exactly "ctaClick". Any other click still reaches the removal below.
				if (view instanceof RTILabBaseView) {
					tooltipWithCtaViewHelper.getClass();
					if ("ctaClick".equals(((RTILabBaseView) view).getAction())) {
						tooltipWithCtaViewHelper.events.onNext(CtaEvent.CLICK);
					}
				}
				// The tooltip is removed after any click, CTA or not. Nulling tooltipView means a
				// later click emits no second REMOVE, and nothing happens if the owner group or
				// the tooltip is already null.
				ViewGroup viewGroup = tooltipWithCtaViewHelper.owner;
				if (viewGroup != null) {
					TooltipWithCtaView tooltipWithCtaView = tooltipWithCtaViewHelper.tooltipView;
					if (tooltipWithCtaView != null) {
						viewGroup.removeView(tooltipWithCtaView);
						tooltipWithCtaViewHelper.tooltipView = null;
						tooltipWithCtaViewHelper.events.onNext(CtaEvent.REMOVE);
						return;
					}
					return;
				}
				return;
			default:
				RTILabLiveSkinView liveSkinView = (RTILabLiveSkinView) owner;
				// An opened layer is set to state 0, and a closed one to state 2.
				if (liveSkinView.slidingLayer.isOpened()) {
					liveSkinView.slidingLayer.setLayerState(0, true, false);
					return;
				} else {
					liveSkinView.slidingLayer.setLayerState(2, true, false);
					return;
				}
		}
	}
}
