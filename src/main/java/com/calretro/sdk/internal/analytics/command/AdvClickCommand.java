/*
 * Wraps an ad click request in a command whose only work is building and executing an
 * AdvClickCall. It is always executable and has empty before and after steps, so only the opt-out
 * check in Command.execute can stop the call.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.AdvClickCall;
import com.calretro.sdk.internal.analytics.request.AdvClickRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class AdvClickCommand extends Command {

    private AdvClickRequest mRequest;

    public AdvClickCommand(AdvClickRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    protected void sendCall(AgentContext context) throws ShinyException {
        // A new call is built on every execution, so each one gets a fresh timestamp and random
        // value in its parameters.
        new AdvClickCall(context, mRequest).execute();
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
