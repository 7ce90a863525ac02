/*
 * Carries no data; it only builds the FirstStartCommand bound to this request.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.FirstStartCommand;

/**
 * The first start of the app.
 */
public class FirstStartRequest extends Request {

	public FirstStartRequest() {
		mCommand = new FirstStartCommand(this);
	}
}
