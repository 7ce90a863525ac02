/*
 * Builds the "SS" GET call that opens a session, taking every parameter from the shared agent
 * context: session id, start time, first-hit flags and any earlier crash.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.StartSessionRequest;
import com.calretro.sdk.internal.analytics.Crash;

/**
 * Opens a session: its id and start, the first hits of the day, week and month, and the session that crashed before, if any.
 */
public class StartSessionCall extends GetCall {

    private final StartSessionRequest mRequest;

    public StartSessionCall(AgentContext context, StartSessionRequest request) {
        super(context, "SS", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
        mParams.put("START", Long.toString(mAgentContext.getSessionStartTimestamp()));
        // Each flag is sent as "1" or "0"; a hit that is the first of the day but not of the week
        // gives FDAY=1 and FWEEK=0.
        mParams.put("FDAY", mAgentContext.isFirstDayHit() ? "1" : "0");
        mParams.put("FWEEK", mAgentContext.isFirstWeekHit() ? "1" : "0");
        mParams.put("FMONTH", mAgentContext.isFirstMonthHit() ? "1" : "0");
        Crash crash = mAgentContext.getCrash();
        // Crash parameters are added only when the context holds a crash.
        if (crash != null) {
            mParams.put("CRASH", crash.getSessionId());
            mParams.put("CRASHTS", crash.getTimestamp());
        }
    }
}
