/*
 * Sends a beacon region-entry report. Each execution builds a BeaconEnterRegionCall from the held
 * request and executes it, with no preconditions and no state changes before or after.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.BeaconEnterRegionCall;
import com.calretro.sdk.internal.analytics.request.BeaconEnterRegionRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class BeaconEnterRegionCommand extends Command {

    private BeaconEnterRegionRequest mRequest;

    public BeaconEnterRegionCommand(BeaconEnterRegionRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // Exceptions from the call, such as a missing endpoint, propagate through Command.execute
        // to its caller.
        new BeaconEnterRegionCall(context, mRequest).execute();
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
