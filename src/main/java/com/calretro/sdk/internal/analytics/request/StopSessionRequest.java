/*
 * Carries no data; it only builds the StopSessionCommand bound to this request.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.StopSessionCommand;

/**
 * Closes the session.
 */
public class StopSessionRequest extends Request {

	public StopSessionRequest() {
		mCommand = new StopSessionCommand(this);
	}
}
