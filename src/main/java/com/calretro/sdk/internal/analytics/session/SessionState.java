/*
 * Contract for the session state held by the agent context, with one method per request kind, each
 * taking the context and the request to run. SessionOpened and SessionClosed implement it. Each
 * implementation either executes the request or throws a ShinyException subtype, and startSession
 * and stopSession also swap the context's state to the other class. isOpened reports which state
 * is current.
 */
package com.calretro.sdk.internal.analytics.session;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.Request;
import com.calretro.sdk.internal.exception.ShinyException;

public abstract class SessionState {

	public abstract boolean isOpened();

	public abstract void startSession(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void stopSession(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void sendEvent(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void sendPageView(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void sendAdvImpression(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void sendAdvClick(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void setOptOut(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void setOffline(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void enterBeaconRegion(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void exitBeaconRegion(AgentContext agentContext, Request request) throws ShinyException;

	public abstract void sendBeaconRanged(AgentContext agentContext, Request request) throws ShinyException;

}
