/*
 * Holds one advert click's campaign and id, and creates its AdvClickCommand last in the
 * constructor, after both fields are set.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.AdvClickCommand;

/**
 * A click on an advert of a campaign.
 */
public class AdvClickRequest extends Request {
	private String mCampaign;
	private String mId;

	public AdvClickRequest(String campaign, String id) {
		mCampaign = campaign;
		mId = id;
		mCommand = new AdvClickCommand(this);
	}

	public String getCampaign() {
		return mCampaign;
	}

	public String getId() {
		return mId;
	}
}
