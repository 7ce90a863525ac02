/*
 * Defers one kit operation on the stored config until call() runs: mode 0 initialises the
 * continue-watch manager, mode 1 gets it, and any other mode runs the kit setup.
 */
package it.mediaset.lab.player.kit;

import java.util.concurrent.Callable;

public final class KitCallable implements Callable {

	public final int mode;
	public final RTILabPlayerKit kit;
	public final RTILabPlayerKitConfig config;

	@Override
	public final Object call() {
		switch (mode) {
			case 0:
				return RTILabPlayerKit.initContinueWatchManager(kit, config);
			case 1:
				return RTILabPlayerKit.getContinueWatchManager(kit, config);
			default:
				return kit.setup(config);
		}
	}

	public KitCallable(RTILabPlayerKit kit, RTILabPlayerKitConfig config, int mode) {

		this.mode = mode;
		this.kit = kit;
		this.config = config;
	}
}
