/*
 * Sends GET requests and multipart POST requests through one process-wide Volley queue, and
 * results come back through the caller's listeners. getInstance builds the single HttpClient on
 * first use, and that instance creates the queue from the Context it was given. get and post wrap
 * the URL in a StringRequest with the same retry policy and enqueue it. post also packs a JSON
 * object into a one-part multipart/form-data body.
 */
package com.calretro.sdk.internal.client;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpClient implements Client {

    private static final String TAG = "HttpClient";

    /**
     * Initial socket timeout in milliseconds for each request.
     */
    private static final int RETRY_TIMEOUT = 2500;
    /**
     * Number of retries after the first attempt, so each request is tried at most twice.
     */
    private static final int RETRY_MAX_NUM = 1;

    /**
     * Shared instance created lazily by getInstance.
     */
    private static HttpClient sInstance = null;

    private Context         mContext;
    private RequestQueue    mRequestQueue;

    private HttpClient(Context context) {
        this.mContext = context;
        this.mRequestQueue = this.getRequestQueue();

        LogManager.d(TAG, "Created an HttpClient");
    }

    /**
     * Only the Context from the first call is kept. Later calls return the existing client
     * whatever context they pass. The second null check inside the lock stops two threads that
     * both saw null from building two clients.
     */
    public static HttpClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the Volley queue only once and reuses it for every request.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    @Override
    public void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        // With a backoff multiplier of 1, Volley adds the current timeout times 1 on each retry,
        // so the first attempt waits 2500 ms and the single retry waits 5000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(RETRY_TIMEOUT, RETRY_MAX_NUM, 1f);
        request.setRetryPolicy(retryPolicy);

        this.getRequestQueue().add(request);
    }

    @Override
    public void post(String url, final JSONObject body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Draws the boundary once per request, so the header and the body below use the same
        // value.
        final String boundary = Utils.getRandomString();

        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The header must name the same boundary that separates the parts in getBody, or
                // the server cannot split the body.
                headers.put("Content-Type", "multipart/form-data;boundary=" + boundary);
                return headers;
            }

            @Override
            public byte[] getBody() {
                // With boundary B, the body becomes "--B", the Content-Disposition line naming the
                // field "data", a blank line, the JSON text, and then "--B--". Every line ends in
                // CRLF.
                String boundaryStr = "--" + boundary + "\r\n";
                String jsonStr = body.toString() + "\r\n";
                String endStr = "--" + boundary + "--\r\n";

                String fullBody = "";
                fullBody += boundaryStr;
                fullBody += "Content-Disposition: form-data; name=\"data\"\r\n\r\n";
                fullBody += jsonStr;
                fullBody += endStr;

                // Encoded with the platform default charset.
                return fullBody.getBytes();
            }
        };

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(RETRY_TIMEOUT, RETRY_MAX_NUM, 1f);
        request.setRetryPolicy(retryPolicy);

        this.getRequestQueue().add(request);
    }
}
