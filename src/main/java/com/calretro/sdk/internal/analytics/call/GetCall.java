/*
 * GET variant of a call: all parameters travel in the URL, which is either requested through the
 * agent's client or saved as an offline record with no body. execute adds subclass parameters
 * before the base class chooses between send and store, so both paths see the full map. When a
 * request fails with a network or timeout error, the error listener stores the call as an offline
 * record. Server, authentication and other errors are only logged.
 */
package com.calretro.sdk.internal.analytics.call;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.task.FlushOfflineCallsState;
import com.calretro.sdk.internal.client.Endpoint;
import com.calretro.sdk.internal.client.UrlBuilder;
import com.calretro.sdk.internal.data.helper.OfflineCallDataHelper;
import com.calretro.sdk.internal.data.model.OfflineCall;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.exception.client.EndpointNotInitializedException;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.utils.Utils;

public abstract class GetCall extends Call {

    private static final String TAG = GetCall.class.getSimpleName();

    protected GetCall(AgentContext context, String code, Endpoint endpoint) {
        super(context, code, endpoint);
    }

    @Override
    public void execute() throws ShinyException {
        // addParams must run before super.execute because send and store both build the URL from
        // mParams as it stands at that moment.
        addParams();

        super.execute();
    }

    @Override
    protected void store() throws ShinyException {
        // Checked here as well because store is also reached from the error listener, not only
        // through execute.
        if (mEndpoint == null)
            throw new EndpointNotInitializedException();

        // Add offline parameter
        mParams.put("OFFLINE", "1");

        // Build url
        String url = UrlBuilder.build(mEndpoint, mParams);

        // Build offline call
        OfflineCall offlineCall = new OfflineCall();
        // The record takes the app from getApp, whereas the APP query parameter was built from
        // getCalculatedApp.
        offlineCall.setApp(mAgentContext.getParameterBag().getApp());
        offlineCall.setTimestamp(Utils.getTimestamp());
        // Type 0 with a null body marks a GET record; PostCall writes type 1 and a body.
        offlineCall.setType(0);
        offlineCall.setUrl(url);
        offlineCall.setBody(null);

        // Store offline call
        OfflineCallDataHelper.insert(offlineCall);

        // Raising this flag makes the next Command.execute start a flush task while the agent is
        // online.
        FlushOfflineCallsState.getInstance().setStoredCalls(true);

        LogManager.d(TAG, "Stored offline call: " + url);
    }

    @Override
    protected void send() throws ShinyException {
        String url = UrlBuilder.build(mEndpoint, mParams);

        LogManager.d(TAG, "Try to execute request: " + url);

        // Volley delivers these listeners after send has returned, so an exception from a later
        // store cannot reach the caller of execute and is logged instead.
        mAgentContext.getClient().get(url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogManager.d(TAG, "Request satisfied");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof NetworkError) {
                            LogManager.w(error, TAG, "Volley error - Network error, call will be stored as offline call");

                            try {
                                store();
                            } catch (ShinyException e) {
                                LogManager.e(e, TAG, null);
                            }
                        } else if (error instanceof TimeoutError) {
                            LogManager.w(error, TAG, "Volley error - Server timeout error, call will be stored as offline call");

                            try {
                                store();
                            } catch (ShinyException e) {
                                LogManager.e(e, TAG, null);
                            }
                        } else if (error instanceof ServerError) {
                            // Server errors are not stored, so a call answered with an HTTP error
                            // status is dropped after logging.
                            LogManager.w(TAG, "Volley error - Server respond with error code " + error.networkResponse.statusCode);
                        } else if (error instanceof AuthFailureError) {
                            LogManager.e(error, TAG, "Volley error - Authentication failure: " + error.getMessage());
                        } else {
                            LogManager.e(error, TAG, "Volley error - Generic error");
                        }
                    }
                }
        );
    }
}
