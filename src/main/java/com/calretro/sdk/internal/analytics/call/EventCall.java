/*
 * Builds the "EV" GET call that reports one event to the analytics endpoint: the constructor keeps
 * the request, and addParams sends the current session id with the request's action as EVENT and
 * its value as VALUE.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.EventRequest;

/**
 * Sends an event (name and value).
 */
public class EventCall extends GetCall {

    private final EventRequest mRequest;

    public EventCall(AgentContext context, EventRequest request) {
        super(context, "EV", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
        mParams.put("EVENT", mRequest.getAction());
        mParams.put("VALUE", mRequest.getValue());
    }
}
