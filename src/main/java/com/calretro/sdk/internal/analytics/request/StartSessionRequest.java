/*
 * Carries no data; it only builds the StartSessionCommand bound to this request.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.StartSessionCommand;

/**
 * Opens a session.
 */
public class StartSessionRequest extends Request {

	public StartSessionRequest() {
		mCommand = new StartSessionCommand(this);
	}
}
