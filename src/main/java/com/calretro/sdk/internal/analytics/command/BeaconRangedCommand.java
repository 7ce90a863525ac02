/*
 * Reports a ranged beacon by building a BeaconRangedCall from the held request and executing it.
 * It always passes isExecutable and does nothing before or after the call.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.BeaconRangedCall;
import com.calretro.sdk.internal.analytics.request.BeaconRangedRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class BeaconRangedCommand extends Command {

    private BeaconRangedRequest mRequest;

    public BeaconRangedCommand(BeaconRangedRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // Skipped by Command.execute when the agent is opted out, since isExecutable always allows
        // the run.
        new BeaconRangedCall(context, mRequest).execute();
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
