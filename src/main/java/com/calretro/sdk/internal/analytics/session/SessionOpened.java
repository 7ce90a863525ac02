/*
 * Session state used while a session is open: every request kind executes directly except a second
 * start, which throws SessionAlreadyOpenedException. Stopping runs the stop request and only then
 * installs a new SessionClosed, so a stop request that throws leaves the session open.
 */
package com.calretro.sdk.internal.analytics.session;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.Request;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.exception.analytics.SessionAlreadyOpenedException;

public class SessionOpened extends SessionState {

	public SessionOpened() {
		super();
	}

	@Override
	public boolean isOpened() {
		return true;
	}

	@Override
	public void startSession(AgentContext agentContext, Request request) throws ShinyException {
		throw new SessionAlreadyOpenedException();
	}

	@Override
	public void stopSession(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
		// A new SessionClosed each time; the state objects hold no fields of their own, so nothing
		// carries over.
		agentContext.setSessionState(new SessionClosed());
	}

	@Override
	public void sendEvent(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void sendPageView(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void sendAdvImpression(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void sendAdvClick(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
	}

	@Override
	public void setOptOut(AgentContext agentContext, Request request) throws ShinyException {
		request.execute(agentContext);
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
