/*
 * Fetches campaign data for an id over HTTP and hands the raw body to a listener. execute reads a
 * URL template from RTIConfig, substitutes the id, and queues a low-priority, uncached GET with
 * VolleyManager. Volley later calls back either on success, which forwards the string to the
 * CampaignServiceListener given at construction, or on error, which only logs.
 */
package it.mediaset.rtisdk.campaign.service;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.net.GETStringRequest;
import it.mediaset.rtisdk.net.VolleyManager;

/**
 * @hide
 */
public class CampaignService {

    private static final String TAG = "CampaignService";

    /**
     * Marker inside the configured URL; String.replace substitutes every occurrence of it with the
     * id.
     */
    private static final String PLACEHOLDER = "{id}";
    private CampaignServiceListener mListener;

    public CampaignService(CampaignServiceListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns without queuing anything, and without any listener callback, when the URL config
     * entry is null or empty. Example: a template ending in "campaigns/{id}" with id "42" requests
     * a URL ending in "campaigns/42". A null id makes String.replace throw.
     */
    public void execute(String id) {

        String urlCampai = (String) RTIConfig.configuration.get("rti.sdk.campaignsBluekai.url");
        if (TextUtils.isEmpty(urlCampai)) {
            Log.e(TAG, "Url is missing");
            return;
        }

        String requestUrl = urlCampai.replace(PLACEHOLDER, id);

        GETStringRequest getStringRequest = new GETStringRequest(requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null listener is allowed; the response is then dropped.
                if (mListener != null) {
                    mListener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Failures reach only the log, so the listener gets no call at all when the
                // request fails.
                Log.e(TAG, "Receiver Error on request: " + "Message ---> " + error.toString());
            }
        });

        getStringRequest.setDefaultUserAgnt();
        // Caching is turned off, so each call goes to the network rather than replaying a stored
        // body.
        getStringRequest.setRequestCache(false);
        getStringRequest.setPriority(Request.Priority.LOW);

        // The request is added to the shared queue tagged with TAG.
        VolleyManager.addToRequestQueue(getStringRequest, TAG);
    }

    //Campaign fake object
    String bluekaiResponse = "{\"campaigns\":" +
            "[" +
            "{" +
            "\"campaign\":249428," +
            "\"BkDmpAudienceName\":\"HB_ALTRISPORT\"," +
            "\"timestamp\":1519403787," +
            "\"categories\":[" +
            "{" +
            "\"categoryID\":515645," +
            "\"timestamp\":1519394368" +
            "}," +
            "{" +
            "\"categoryID\":620137," +
            "\"timestamp\":1519394368" +
            "}" +
            "]" +
            "}," +
            "{" +
            "\"campaign\":137171," +
            "\"BkDmpAudienceName\":\"HB_Sport\"," +
            "\"timestamp\":1519403787," +
            "\"categories\":[" +
            "{" +
            "\"categoryID\":515579," +
            "\"timestamp\":1519394368" +
            "}," +
            "{" +
            "\"categoryID\":515645," +
            "\"timestamp\":1519394368" +
            "}," +
            "{" +
            "\"categoryID\":620137," +
            "\"timestamp\":1519394368" +
            "}" +
            "]" +
            "}," +
            "{" +
            "\"campaign\":248893," +
            "\"BkDmpAudienceName\":\"All+Mediaset\"," +
            "\"timestamp\":1519403787," +
            "\"categories\":[" +
            "{" +
            "\"categoryID\":498773," +
            "\"timestamp\":1519394368" +
            "}" +
            "]" +
            "}" +
            "]" +
            "}";


}
