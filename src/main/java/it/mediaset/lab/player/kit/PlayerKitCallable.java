package it.mediaset.lab.player.kit;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

/**
 * Mode 0 sets up the config, mode 1 runs tasks, and any other mode returns the cache factory.
 */
public final class PlayerKitCallable implements Callable {

	public final int mode;
	public final RTILabPlayerKit kit;

	@Override
	public final Object call() {
		switch (mode) {
			case 0:
				return RTILabPlayerKit.initYouboraConfig(kit);
			case 1:
				return kit.initialize();
			default:
				// no cache data source is kept: the player views get none
				return Maybe.empty();
		}
	}

	public PlayerKitCallable(RTILabPlayerKit kit, int mode) {

		this.mode = mode;
		this.kit = kit;
	}
}
