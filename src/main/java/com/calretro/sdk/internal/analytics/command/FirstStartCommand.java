/*
 * Handles the first start. Before the call, it creates a new GUID, stores it in both the context
 * and the system registry, and resets opt-out to off. The call built afterwards therefore carries
 * the new GUID in debug mode and is not blocked by an earlier opt-out.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.FirstStartCall;
import com.calretro.sdk.internal.analytics.request.FirstStartRequest;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.utils.Utils;

public class FirstStartCommand extends Command {

    private FirstStartRequest mRequest;

    public FirstStartCommand(FirstStartRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // generate guid
        String guid = Utils.getRandomGuid();

        // save guid on agent context
        context.setGuid(guid);

        // save guid on system registry
        context.getSystemRegistry().set("GUID", guid);

        // by default opt-out is disabled
        context.setOptOut(false);
        // Written as the string "0", the same form that SetOptOutCommand writes for false.
        context.getSystemRegistry().set("OPT-OUT", "0");
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        new FirstStartCall(context, mRequest).execute();
    }

    /**
     * Runs only if sendCall returned without throwing, whether the call was sent or stored
     * offline.
     */
    @Override
    protected void afterSendCall(AgentContext context) throws ShinyException {
        // not first start anymore
        context.setFirstStart(false);
    }

    @Override
    protected boolean isExecutable(AgentContext context) throws ShinyException {
        return true;
    }
}
