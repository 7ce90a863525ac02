/*
 * Carries the beacon region that was left and builds a BeaconExitRegionCommand over this request
 * once the region is stored.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.BeaconExitRegionCommand;
import com.calretro.sdk.analytics.ShinyBeaconRegion;

/**
 * The app left a beacon region.
 */
public class BeaconExitRegionRequest extends Request {
	private ShinyBeaconRegion mRegion;

	public BeaconExitRegionRequest(ShinyBeaconRegion region) {
		mRegion = region;
		mCommand = new BeaconExitRegionCommand(this);
	}

	public ShinyBeaconRegion getRegion() {
		return mRegion;
	}
}
