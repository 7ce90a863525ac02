package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.SetOptOutCall;
import com.calretro.sdk.internal.analytics.request.SetOptOutRequest;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.logging.LogManager;

/**
 * Toggles opt-out and tells the server; a request that does not change the state does nothing.
 */
public class SetOptOutCommand extends Command {

    private static final String TAG = SetOptOutCommand.class.getSimpleName();

    private SetOptOutRequest mRequest;

    public SetOptOutCommand(SetOptOutRequest request) {
        mRequest = request;
    }

    /**
     * Only a real change of state runs, so repeated requests send no duplicate calls.
     */
    @Override
    protected boolean isExecutable(AgentContext context) throws ShinyException {
        // check if library is already opt-out
        if (context.isOptOut() && mRequest.getValue()) {
            LogManager.d(TAG, "Library is already in OPT-OUT mode");
            return false;
        }

        // check if library is not already opt-out
        if (!context.isOptOut() && !mRequest.getValue()) {
            LogManager.d(TAG, "Library is not already in OPT-OUT mode");
            return false;
        }

        return true;
    }

    /**
     * The call is sent here because sendCall is skipped once opt-out is on; the opt-in call also
     * goes from here.
     */
    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // set opt-out mode
        context.setOptOut(mRequest.getValue());

        // save opt-out mode on system registry
        String optOut = mRequest.getValue() ? "1" : "0";
        // Saved so the setting outlives the process, matching the value set on the context.
        context.getSystemRegistry().set("OPT-OUT", optOut);

        // create call
        SetOptOutCall setOptOutCall = new SetOptOutCall(context, mRequest);

        // send set opt-out call
        setOptOutCall.execute();
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // opt-out already sent in before send call section
    }

    @Override
    protected void afterSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }
}
