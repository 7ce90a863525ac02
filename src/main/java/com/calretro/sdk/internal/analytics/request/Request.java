/*
 * Base for analytics requests: each subclass must assign mCommand in its constructor, because
 * execute simply delegates to it.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.command.Command;
import com.calretro.sdk.internal.exception.ShinyException;

public abstract class Request {

	protected Command mCommand;

	public void execute(AgentContext agentContext) throws ShinyException {
		mCommand.execute(agentContext);
	}

}
