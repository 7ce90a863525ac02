/*
 * Sends a single low-priority GET through VolleyManager to a URL template from RTIConfig, with the
 * caller's identifier put in place of {id}. The response body goes unchanged to the
 * CampaignServiceListener given at construction. A failed request is only logged, so the listener
 * hears only about successes.
 */
package it.obvara.tgcom.module.campaign.service;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

public class CampaignService
{
    private static final String TAG = "CampaignService";

    /**
     * String.replace substitutes every occurrence of this token in the configured URL.
     */
    private static final String PLACEHOLDER = "{id}";
    
    private CampaignServiceListener mListener;
    
    // Sample Bluekai response
    String bluekaiResponse = "{\"campaigns\":"
            + "[{\"campaign\":249428,"
            + "\"BkDmpAudienceName\":\"HB_ALTRISPORT\","
            + "\"timestamp\":1519403787,"
            + "\"categories\":"
                + "[{\"categoryID\":515645,\"timestamp\":1519394368},"
                + "{\"categoryID\":620137,\"timestamp\":1519394368}]},"
            + "{\"campaign\":137171,"
            + "\"BkDmpAudienceName\":\"HB_Sport\","
            + "\"timestamp\":1519403787,"
            + "\"categories\":"
                + "[{\"categoryID\":515579,\"timestamp\":1519394368},"
                + "{\"categoryID\":515645,\"timestamp\":1519394368},"
                + "{\"categoryID\":620137,\"timestamp\":1519394368}]},"
            + "{\"campaign\":248893,"
            + "\"BkDmpAudienceName\":\"All+Mediaset\","
            + "\"timestamp\":1519403787,"
            + "\"categories\":"
                + "[{\"categoryID\":498773,\"timestamp\":1519394368}]"
                + "}]}";

    
    public CampaignService(CampaignServiceListener listener)
    {
        this.mListener = listener;
    }
    
    /**
     * Example: the template "base/{id}/list" with identifier "abc" requests "base/abc/list". A
     * missing or empty template logs an error and sends nothing.
     */
    public void execute(String identifier)
    {
        // Build the URL
        String campaignUrl = (String) RTIConfig.configuration.get("rti.sdk.campaignsBluekai.url");
        
        if (TextUtils.isEmpty(campaignUrl))
        {
            Log.e(TAG, "Url is missing");
            return;
        }
        
        String url = campaignUrl.replace(PLACEHOLDER, identifier);
        
        // Preparing request
        GETStringRequest request = new GETStringRequest(
                url,
                response ->
                {
                    // With a null listener the response is dropped without notice.
                    if (mListener != null)
                        mListener.onResponse(response);
                },
                new Response.ErrorListener()
                {
                    // Errors reach only the log, and mListener is not called, so callers cannot
                    // tell a failure from a pending request.
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Log.e(TAG, "Receiver Error on request: " + "Message ---> " + error.toString());
                    }
                });

        request.setDefaultUserAgnt();
        request.setRequestCache(false);
        request.setPriority(Request.Priority.LOW);
        
        // Queued with TAG as its request tag; the call returns before any response arrives.
        VolleyManager.addToRequestQueue(request, TAG);

    }
    
}
