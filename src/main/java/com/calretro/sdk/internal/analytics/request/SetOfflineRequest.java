/*
 * Carries the offline on/off flag and builds a SetOfflineCommand over this request, which can read
 * the flag through getValue.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.SetOfflineCommand;

/**
 * Turns offline mode on or off (calls are then stored and sent later).
 */
public class SetOfflineRequest extends Request {
	private boolean mValue;

	public SetOfflineRequest(boolean value) {
		mValue = value;
		mCommand = new SetOfflineCommand(this);
	}

	public boolean getValue() {
		return mValue;
	}
}
