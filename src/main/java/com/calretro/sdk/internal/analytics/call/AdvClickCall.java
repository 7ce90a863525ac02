/*
 * Builds the query of a GetCall tagged "AC" and aimed at the analytics endpoint. addParams reads
 * the session id from the agent context when it runs, not at construction, and copies the campaign
 * and id of the click request.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.AdvClickRequest;

/**
 * Sends an advert click.
 */
public class AdvClickCall extends GetCall {

    private final AdvClickRequest mRequest;

    public AdvClickCall(AgentContext context, AdvClickRequest request) {
        super(context, "AC", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
        mParams.put("CAMPAIGN", mRequest.getCampaign());
        mParams.put("ID", mRequest.getId());
    }
}
