/*
 * POST variant of a call: parameters go in the URL, and a JSON body built by subclasses is sent
 * with it or saved with it in an offline record. execute adds parameters, then fills the body,
 * then hands over to the base class, so the body is complete before send or store reads it. A
 * JSONException while building the body is logged, and the call goes ahead with whatever the body
 * holds at that point. Network and timeout failures become stored records; other failures are only
 * logged.
 */
package com.calretro.sdk.internal.analytics.call;

import android.util.Log;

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

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostCall extends Call {

    private static final String TAG = PostCall.class.getSimpleName();

    /**
     * Created empty in the constructor and filled by addToBody during execute. It is sent as the
     * request body, and its string form is saved when the call is stored.
     */
    protected JSONObject mBody;

    protected PostCall(AgentContext context, String code, Endpoint endpoint) {
        super(context, code, endpoint);

        mBody = new JSONObject();
    }

    @Override
    public void execute() throws ShinyException {
        // Same order as in GetCall: URL parameters come first, since the base execute may build
        // the URL right away.
        addParams();

        try {
            addToBody();
        } catch (JSONException e) {
            // Logged through android.util.Log rather than LogManager; the exception is not
            // rethrown, so execute continues.
            Log.e(TAG, "Error in build POST request body", e);
        }

        super.execute();
    }

    @Override
    protected void store() throws ShinyException {
        // Also reached from the error listener, so the endpoint is checked here as well.
        if (mEndpoint == null)
            throw new EndpointNotInitializedException();

        // Add offline parameter
        mParams.put("OFFLINE", "1");

        // Build url
        String url = UrlBuilder.build(mEndpoint, mParams);

        // Build offline call
        OfflineCall offlineCall = new OfflineCall();
        offlineCall.setApp(mAgentContext.getParameterBag().getApp());
        offlineCall.setTimestamp(Utils.getTimestamp());
        // Type 1 and a non-null body set POST records apart from GET ones, which use type 0 and a
        // null body.
        offlineCall.setType(1);
        offlineCall.setUrl(url);
        // The body is serialized at store time, so later changes to mBody do not reach the record.
        offlineCall.setBody(mBody.toString());

        // Store offline call
        OfflineCallDataHelper.insert(offlineCall);

        // Unlike GetCall, nothing is logged after storing; the flag still triggers a flush on the
        // next online command.
        FlushOfflineCallsState.getInstance().setStoredCalls(true);
    }

    @Override
    protected void send() throws ShinyException {
        String url = UrlBuilder.build(mEndpoint, mParams);

        LogManager.d(TAG, "Try to execute request: " + url);

        // The body object goes to the client as is. The response listener only logs, and store
        // failures inside the error listener are logged, because send has already returned.
        mAgentContext.getClient().post(url, mBody, new Response.Listener<String>() {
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

    /**
     * Called once per execute, after addParams. Implementations put their fields into mBody and
     * may throw JSONException, which execute catches.
     */
    protected abstract void addToBody() throws JSONException;
}
