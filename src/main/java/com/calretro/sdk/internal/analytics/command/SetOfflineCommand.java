/*
 * Switches the agent's offline flag without sending anything. While the flag is true, Call.execute
 * stores later calls instead of sending them, and Command.execute does not start flush tasks.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.SetOfflineRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class SetOfflineCommand extends Command {

    private SetOfflineRequest mRequest;

    public SetOfflineCommand(SetOfflineRequest request) {
        mRequest = request;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // set offline mode
        context.setOffline(mRequest.getValue());
    }

    /**
     * Left empty, so opt-out mode has no effect on this command.
     */
    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // no need to send a call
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
