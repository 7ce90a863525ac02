/*
 * Holds one advert impression's campaign and id, and creates its AdvImpressionCommand only after
 * both fields are set in the constructor.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.AdvImpressionCommand;

/**
 * An impression of an advert of a campaign.
 */
public class AdvImpressionRequest extends Request {
	private String mCampaign;
	private String mId;

	public AdvImpressionRequest(String campaign, String id) {
		mCampaign = campaign;
		mId = id;
		mCommand = new AdvImpressionCommand(this);
	}

	public String getCampaign() {
		return mCampaign;
	}

	public String getId() {
		return mId;
	}
}
