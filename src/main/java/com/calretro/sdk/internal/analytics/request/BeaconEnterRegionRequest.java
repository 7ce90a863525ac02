/*
 * Carries the beacon region that was entered and builds a BeaconEnterRegionCommand over this
 * request once the region is stored.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.BeaconEnterRegionCommand;
import com.calretro.sdk.analytics.ShinyBeaconRegion;

/**
 * The app entered a beacon region.
 */
public class BeaconEnterRegionRequest extends Request {
	private ShinyBeaconRegion mRegion;

	public BeaconEnterRegionRequest(ShinyBeaconRegion region) {
		mRegion = region;
		mCommand = new BeaconEnterRegionCommand(this);
	}

	public ShinyBeaconRegion getRegion() {
		return mRegion;
	}
}
