/*
 * Builds the query of a GetCall tagged "AI" and aimed at the analytics endpoint. addParams reads
 * the session id from the agent context when it runs, not at construction, and copies the campaign
 * and id of the impression request.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.AdvImpressionRequest;

/**
 * Sends an advert impression.
 */
public class AdvImpressionCall extends GetCall {

    private final AdvImpressionRequest mRequest;

    public AdvImpressionCall(AgentContext context, AdvImpressionRequest request) {
        super(context, "AI", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
        mParams.put("CAMPAIGN", mRequest.getCampaign());
        mParams.put("ID", mRequest.getId());
    }
}
