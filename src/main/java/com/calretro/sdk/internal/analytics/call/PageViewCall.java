/*
 * Builds the "PV" GET call for one page view: the session id, the view, category and page from the
 * request, and a referrer read from the agent context.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;

/**
 * Sends a page view, with the page viewed before it.
 */
public class PageViewCall extends GetCall {

    private final PageViewRequest mRequest;

    public PageViewCall(AgentContext context, PageViewRequest request) {
        super(context, "PV", context.getEndpointBag().getAnalyticsEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
        mParams.put("VIEW", mRequest.getView());
        mParams.put("CATEGORY", mRequest.getCategory());
        mParams.put("PAGE", mRequest.getPage());
        // The referrer is the page stored in the shared context before this call, not the
        // request's own page; with no stored page view, REF and REFTIME are left out entirely.
        PageViewRequest previous = mAgentContext.getLastPageView();
        if (previous != null) {
            mParams.put("REF", previous.getPage());
            mParams.put("REFTIME", Long.toString(mAgentContext.getLastPageViewTimestamp()));
        }
    }
}
