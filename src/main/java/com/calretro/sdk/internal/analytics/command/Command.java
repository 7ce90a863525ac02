/*
 * Template for every analytics command. execute first starts a flush of stored offline calls when
 * some exist and the agent is online, then runs the subclass hooks in a fixed order.
 * beforeSendCall and afterSendCall run whenever isExecutable is true, but sendCall is skipped in
 * opt-out mode, so state changes still happen while nothing is sent.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.task.FlushOfflineCallsState;
import com.calretro.sdk.internal.analytics.task.FlushOfflineCallsTask;
import com.calretro.sdk.internal.exception.ShinyException;

public abstract class Command {

    protected abstract boolean isExecutable(AgentContext context) throws ShinyException;
    protected abstract void beforeSendCall(AgentContext context) throws ShinyException;
    protected abstract void sendCall(AgentContext context) throws ShinyException;
    protected abstract void afterSendCall(AgentContext context) throws ShinyException;

    public void execute(AgentContext context) throws ShinyException {
        if (FlushOfflineCallsState.getInstance().hasStoredCalls()
                && !context.isOffline()) {
            // compareAndSet lets only one caller start a flush; other callers skip it until the
            // flag is set back to false.
            if (FlushOfflineCallsState.getInstance().mStoredFlushInProgress.compareAndSet(false, true)) {
                FlushOfflineCallsTask flushTask = new FlushOfflineCallsTask(context);
                flushTask.execute();
            }
        }

        if (isExecutable(context)) {
            // Execute before send call code.
            beforeSendCall(context);

            if (!context.isOptOut()) {
                // SEND CALL CODE
                sendCall(context);
            }

            // Execute after send call code.
            afterSendCall(context);
        }
    }
}
