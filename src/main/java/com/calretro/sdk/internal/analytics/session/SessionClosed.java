/*
 * Session state used while no session is open. Starting runs a FirstStartRequest when the context
 * reports a first start, then the given start request. Only after both finish without throwing
 * does it switch the context to SessionOpened; if either throws, the state stays closed. Stopping
 * throws SessionAlreadyClosedException. Events, page views, ad impressions, ad clicks and opt-out
 * throw SessionClosedException. Offline switching and beacon enter, exit and ranging requests
 * still execute.
 */
package com.calretro.sdk.internal.analytics.session;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.FirstStartRequest;
import com.calretro.sdk.internal.analytics.request.Request;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.exception.analytics.SessionAlreadyClosedException;
import com.calretro.sdk.internal.exception.analytics.SessionClosedException;

public class SessionClosed extends SessionState {

	public SessionClosed() {
		super();
	}

	@Override
	public boolean isOpened() {
		return false;
	}

	@Override
	public void startSession(AgentContext agentContext, Request request) throws ShinyException {
		// First start
		if (agentContext.isFirstStart()) {
			// Runs before the start request, so first-start data is handled ahead of the session's
			// own start call.
			FirstStartRequest firstStart = new FirstStartRequest();
			firstStart.execute(agentContext);
		}

		// Start Session
		request.execute(agentContext);
		// Switched last, so an exception from either request leaves the session closed and a retry
		// goes through this path again.
		agentContext.setSessionState(new SessionOpened());
	}

	@Override
	public void stopSession(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionAlreadyClosedException();
	}

	@Override
	public void sendEvent(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionClosedException();
	}

	@Override
	public void sendPageView(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionClosedException();
	}

	@Override
	public void sendAdvImpression(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionClosedException();
	}

	@Override
	public void sendAdvClick(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionClosedException();
	}

	@Override
	public void setOptOut(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionClosedException();
	}

	@Override
	public void setOffline(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void enterBeaconRegion(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void exitBeaconRegion(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void sendBeaconRanged(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

}
