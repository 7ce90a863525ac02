/*
 * Ends an analytics session: nothing is prepared beforehand and it is always executable. It sends
 * the stop-session call built from the given request, and its after-send hook nulls the CRASH and
 * CRASHTS registry keys that StartSessionCommand wrote. With those keys cleared, the next session
 * start finds no crash marker.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.StopSessionCall;
import com.calretro.sdk.internal.analytics.request.StopSessionRequest;
import com.calretro.sdk.internal.exception.ShinyException;

public class StopSessionCommand extends Command {

	private StopSessionRequest mRequest;

	public StopSessionCommand(StopSessionRequest request) {
		mRequest = request;
	}

	@Override
	protected boolean isExecutable(AgentContext agentContext) throws ShinyException {
		return true;
	}

	@Override
	protected void beforeSendCall(AgentContext agentContext) throws ShinyException {
	}

	@Override
	public void sendCall(AgentContext agentContext) throws ShinyException {
		StopSessionCall stopSessionCall = new StopSessionCall(agentContext, mRequest);
		stopSessionCall.execute();
	}

	@Override
	protected void afterSendCall(AgentContext agentContext) throws ShinyException {
		agentContext.getSystemRegistry().set("CRASH", null);
		agentContext.getSystemRegistry().set("CRASHTS", null);
	}

}
