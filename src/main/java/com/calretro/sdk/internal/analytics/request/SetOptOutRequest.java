/*
 * Carries the opt-out flag, sent by SetOptOutCall as "1" when true and "0" when false, and builds
 * its SetOptOutCommand.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.SetOptOutCommand;

/**
 * Turns opt-out on or off.
 */
public class SetOptOutRequest extends Request {
	private boolean mValue;

	public SetOptOutRequest(boolean value) {
		mValue = value;
		mCommand = new SetOptOutCommand(this);
	}

	public boolean getValue() {
		return mValue;
	}
}
