/*
 * Sends a custom event by wrapping the request in an EventCall and executing it on every run.
 * There is no guard and no before or after work.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.EventCall;
import com.calretro.sdk.internal.analytics.request.EventRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class EventCommand extends Command {

    private EventRequest mRequest;

    public EventCommand(EventRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // Built fresh per run, so the shared parameters are read from the context at the moment of
        // execution.
        new EventCall(context, mRequest).execute();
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
