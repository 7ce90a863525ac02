/*
 * Keeps the very list object passed in, which getBeacons returns, and builds a BeaconRangedCommand
 * over this request after storing it.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.BeaconRangedCommand;
import com.calretro.sdk.analytics.ShinyBeacon;

import java.util.ArrayList;

/**
 * The beacons in range.
 */
public class BeaconRangedRequest extends Request {
	private ArrayList<ShinyBeacon> mBeacons;

	public BeaconRangedRequest(ArrayList<ShinyBeacon> beacons) {
		mBeacons = beacons;
		mCommand = new BeaconRangedCommand(this);
	}

	public ArrayList<ShinyBeacon> getBeacons() {
		return mBeacons;
	}
}
