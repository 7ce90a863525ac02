/*
 * Base class for analytics calls. The constructor fills a shared parameter map from the agent
 * context. Subclasses add their own parameters and decide how to send or store the call. execute
 * chooses between sending now and storing for later: the offline flag is checked first, then
 * network availability, so an offline agent stores the call without ever checking the network.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.client.Endpoint;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.exception.client.EndpointNotInitializedException;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.utils.Utils;

import java.util.HashMap;

public abstract class Call {

    private static final String TAG = Call.class.getSimpleName();

    protected AgentContext mAgentContext;
    protected String mCode;
    protected Endpoint mEndpoint;
    /**
     * Query parameters that subclasses turn into the request URL; filled in the constructor and
     * extended later by addParams and store.
     */
    protected HashMap<String, String> mParams;

    protected Call(AgentContext context, String code, Endpoint endpoint) {
        mAgentContext = context;
        mCode = code;
        mEndpoint = endpoint;
        // Runs inside the constructor, so the context must be non-null here and the base keys
        // exist before any subclass constructor body runs.
        initParams();
    }

    /**
     * Throws before touching the context when no endpoint is set; otherwise exactly one of store
     * or send runs.
     */
    public void execute() throws ShinyException {
        if (mEndpoint == null)
            throw new EndpointNotInitializedException();

        if (mAgentContext.isOffline()) {
            LogManager.v(TAG, "Agent is offline, call will be stored as offline call");
            store();
        } else {
            if (!Utils.isNetworkAvailable(mAgentContext.getContext())) {
                LogManager.v(TAG, "Network not available, call will be stored as offline call");
                store();
            } else {
                LogManager.v(TAG, "Network available, try to execute");
                send();
            }
        }
    }

    private void initParams() {
        // Initialize parameters
        mParams = new HashMap<>();

        // Add SDK version
        mParams.put("LV", Utils.getLibVersion(mAgentContext.getContext()));

        // Add SERVICE_CODE + CALL_CODE
        mParams.put("CODE", mAgentContext.getParameterBag().getServiceCode() + mCode);

        // Add user
        mParams.put("USER", mAgentContext.getParameterBag().getUsername());

        // Add app bundle id
        mParams.put("APP", mAgentContext.getParameterBag().getCalculatedApp());

        // Add timestamp
        mParams.put("TIME", Long.toString(Utils.getTimestamp()));

        // Add random
        mParams.put("RND", Utils.getRandomString());

        // Non-debug calls stop here, so DEBUG and GUID are added only when the context reports
        // debug mode.
        if (!mAgentContext.isDebug())
            return;

        // Add debug parameter
        mParams.put("DEBUG", "1");

        // Add guid in case of debug
        mParams.put("GUID", mAgentContext.getGuid());
    }

    protected abstract void addParams();

    protected abstract void send() throws ShinyException;

    protected abstract void store() throws ShinyException;
}
