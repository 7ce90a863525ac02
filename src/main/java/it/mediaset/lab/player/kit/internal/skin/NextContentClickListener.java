package it.mediaset.lab.player.kit.internal.skin;

import android.view.View;

// Mode 0 reports the skin's close key, any other mode its play label, to the interaction listener.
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
		// Both branches report through the same listener: the close button its content key, the
		// container its play label.
		switch (i) {
			case 0: {
				listener.onInteraction(skin.getContentKey());
				return;
			}
			default: {
				listener.onInteraction(skin.getAccessibilityLabel());
				return;
			}
		}
	}
}
