/*
 * Turns an ad impression request into an AdvImpressionCall that is built and executed on every
 * run. With no guard and empty hooks, the call goes out unless the agent is opted out.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.AdvImpressionCall;
import com.calretro.sdk.internal.analytics.request.AdvImpressionRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class AdvImpressionCommand extends Command {

    private AdvImpressionRequest mRequest;

    public AdvImpressionCommand(AdvImpressionRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // The call is created here rather than in the constructor, so its base parameters reflect
        // the context at execution time.
        new AdvImpressionCall(context, mRequest).execute();
    }

    @Override
    protected void afterSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    protected boolean isExecutable(AgentContext context) throws ShinyException {
        return true;
    }
}
