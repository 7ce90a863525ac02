/*
 * Pushes a state to the tagless manager when run: mode 0 pushes a none state built from the given
 * state's type, secondary text and width with the flag false, and any other mode pushes the state
 * unchanged.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.OverlayAdState;

public final class AdStateTask implements Runnable {

	public final int mode;
	public final AdTaglessManager manager;
	public final OverlayAdState state;

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				this.manager.updateState(OverlayAdState.createNone(this.state.getType(), this.state.getSecondaryText(), this.state.getWidth(), false));
				return;
			default:
				this.manager.updateState(this.state);
				return;
		}
	}

	public AdStateTask(AdTaglessManager adTaglessManager, OverlayAdState state, int mode) {

		this.mode = mode;
		this.manager = adTaglessManager;
		this.state = state;
	}
}
