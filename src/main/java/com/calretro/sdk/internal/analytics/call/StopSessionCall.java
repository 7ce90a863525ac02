/*
 * Builds the "ES" GET call that closes a session with its id and length.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.StopSessionRequest;
import com.calretro.sdk.internal.utils.Utils;

/**
 * Closes the session, with its length in milliseconds.
 */
public class StopSessionCall extends GetCall {

    private final StopSessionRequest mRequest;

    public StopSessionCall(AgentContext context, StopSessionRequest request) {
        super(context, "ES", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
        // The duration is computed when the params are added, as now minus the context's session
        // start; a start of 1000 and a now of 61000 send DURATION=60000.
        mParams.put("DURATION", Long.toString(Utils.getTimestamp() - mAgentContext.getSessionStartTimestamp()));
    }
}
