/*
 * Carries an event's action and value, which EventCall sends as EVENT and VALUE, and builds an
 * EventCommand over this request.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.EventCommand;

/**
 * An event with its value.
 */
public class EventRequest extends Request {
	private String mAction;
	private String mValue;

	public EventRequest(String action, String value) {
		mAction = action;
		mValue = value;
		mCommand = new EventCommand(this);
	}

	public String getAction() {
		return mAction;
	}

	public String getValue() {
		return mValue;
	}
}
