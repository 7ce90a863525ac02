package it.mediaset.lab.player.kit.internal.skin;

import android.view.View;

// Mode 0 reports the skin's id, any other mode its label, to the interaction listener.
public final class NextContentClickListener implements View.OnClickListener {
	public final int mode;
	public final RTILabNextContentSkin skin;
	public final PlayerElementInteractionListener listener;

	public NextContentClickListener(RTILabNextContentSkin skin, PlayerElementInteractionListener listener, int mode) {
		this.mode = mode;
		this.skin = skin;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		int i = this.mode;
		PlayerElementInteractionListener listener = this.listener;
		RTILabNextContentSkin skin = this.skin;
		// Both branches report through the same listener and differ only in whether the id or the
		// label is passed.
		switch (i) {
			case 0: {
				int defaultValue = RTILabNextContentSkin.DEFAULT_VALUE;
				String id = skin.getId();
				((NextContentViewHelper$1) listener).onInteraction(id);
				return;
			}
			default: {
				int defaultValue = RTILabNextContentSkin.DEFAULT_VALUE;
				String label = skin.getLabel();
				((NextContentViewHelper$1) listener).onInteraction(label);
				return;
			}
		}
	}
}
