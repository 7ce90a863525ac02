/*
 * Builds the "OO" GET call for the opt-out choice; addParams maps the request's boolean to OPTOUT
 * "1" for true and "0" for false, with no session id.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.SetOptOutRequest;

/**
 * Tells the server the user opted out (1) or in again (0).
 */
public class SetOptOutCall extends GetCall {

    private final SetOptOutRequest mRequest;

    public SetOptOutCall(AgentContext context, SetOptOutRequest request) {
        super(context, "OO", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("OPTOUT", mRequest.getValue() ? "1" : "0");
    }
}
