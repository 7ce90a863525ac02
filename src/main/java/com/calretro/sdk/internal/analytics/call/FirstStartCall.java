/*
 * Builds the "FS" GET call to the analytics endpoint; its only parameter is FIRST, always the
 * fixed string "1", and it sends no session id.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.FirstStartRequest;

/**
 * Tells the server the app started for the first time.
 */
public class FirstStartCall extends GetCall {

    private final FirstStartRequest mRequest;

    public FirstStartCall(AgentContext context, FirstStartRequest request) {
        super(context, "FS", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("FIRST", "1");
    }
}
