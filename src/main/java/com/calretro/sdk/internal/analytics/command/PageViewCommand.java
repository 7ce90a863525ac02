/*
 * Sends a page view call, then records the request and the current timestamp on the context as the
 * last page view.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.call.PageViewCall;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.utils.Utils;

public class PageViewCommand extends Command {

    private PageViewRequest mRequest;

    public PageViewCommand(PageViewRequest request) {
        mRequest = request;
    }

    @Override
    protected boolean isExecutable(AgentContext context) throws ShinyException {
        return true;
    }

    @Override
    protected void beforeSendCall(AgentContext context) throws ShinyException {
        // nothing to do
    }

    @Override
    public void sendCall(AgentContext context) throws ShinyException {
        // A new call per run, so each page view gets its own base parameters.
        new PageViewCall(context, mRequest).execute();
    }

    /**
     * The last page view is updated even in opt-out mode, because Command.execute skips only
     * sendCall; an exception from sendCall skips this update.
     */
    @Override
    protected void afterSendCall(AgentContext context) throws ShinyException {
        // update last page view request
        context.setLastPageView(mRequest);

        // save timestamp page view
        context.setLastPageViewTimestamp(Utils.getTimestamp());
    }
}
