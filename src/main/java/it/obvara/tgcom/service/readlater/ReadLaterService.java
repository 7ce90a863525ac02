/*
 * Sends read-later actions and fetches the read-later list for a signed-in user. Every operation
 * first requests an external token built from the user ID, signature and timestamp. The token is
 * then stored in a field. Sends go through RTIAnalytics.bigData, whose hook bigdataNeedsUserToken
 * returns that stored token, while the list fetch issues a second HTTP request that carries the
 * token. One shared instance holds one listener per callback type, each set by the matching
 * getInstance overload, and results go to whichever listener was set last.
 */
package it.obvara.tgcom.service.readlater;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalyticsListener;
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEventBuilder;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadLaterService implements RTIAnalyticsListener {

	private final static String TAG = "ReadLaterService";

    /**
     * Latest external token. It is null until the first successful fetch and is handed to
     * RTIAnalytics whenever it asks for a user token.
     */
    private String token = null;
    /**
     * Shared instance. A later getInstance call with the same listener type replaces the earlier
     * caller's listener.
     */
    private static ReadLaterService instance = null;
    private ReadLaterContentListener mContentListener;
    private ReadLaterActionListener mActionListener;
    private ReadLaterActionMultiListener mActionMultiListener;

    /**
     * Most recently built Volley request; both the token request and the list request overwrite
     * it.
     */
    private GETStringRequest strReq;

    // make it singleton
    public static synchronized ReadLaterService getInstance(ReadLaterContentListener l) {
        // Creates the instance on first use, and synchronized stops two threads from each building
        // one. Only the content listener is replaced here; the action listeners keep what earlier
        // calls set.
        if (instance == null) {
            instance = new ReadLaterService();
        }
        instance.mContentListener = l;
        return instance;
    }

    // make it singleton
    public static synchronized ReadLaterService getInstance(ReadLaterActionMultiListener l) {
        // Same pattern, replacing only the batch listener that executeSendActionMulti reports to.
        if (instance == null) {
            instance = new ReadLaterService();
        }
        instance.mActionMultiListener = l;
        return instance;
    }

    // make it singleton
    public static synchronized ReadLaterService getInstance(ReadLaterActionListener l) {
        // Same pattern, replacing only the single-action listener used by both executeSendAction
        // overloads, so it must be set before either of them is called.
        if (instance == null) {
            instance = new ReadLaterService();
        }
        instance.mActionListener = l;
        return instance;
    }

    /**
     * Registering as the RTIAnalytics listener here wires the token hook as soon as the instance
     * exists.
     */
    private ReadLaterService() {
        // set the listener of the analytics library
        RTIAnalytics.setListener(this);
    }

    /**
     * Token fetch runs uncached and without retries; a reply without a token (empty, bad JSON or
     * an empty token) is reported as a token error.
     */
    private void executeGetExternalToken(String gigyaUID, String gigyaUIDSignature, String gigyaSignatureTimestamp, final ReadLaterServiceListener listener) {

        final String RTIGetExternalToken = ConfigurationManager.getRTIReadLaterExternalToken(gigyaUID, gigyaUIDSignature, gigyaSignatureTimestamp);

        strReq = new GETStringRequest(RTIGetExternalToken,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a non-empty token returns early. A missing
                        // customerResponse.externalToken field throws JSONException, and that
                        // case, like every other one, reaches the error call at the end.
                        if (response != null && response.length() > 0) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                String token = jsonObject.getJSONObject("customerResponse").getString("externalToken");

                                if (token != null && token.length() > 0) {
                                    listener.onBigDataTokenReceived(token);
                                    return;
                                }

                            } catch (JSONException e) {
                                Log.e(TAG, "executeGetExternalToken() GETStringRequest.onResponse() " + e.getMessage());
                            }
                        }
                        listener.onBigDataTokenError();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e(TAG, "executeGetExternalToken() GETStringRequest.onErrorResponse() " + error.getMessage());
                // A network or HTTP failure is also reported as a token error.
                listener.onBigDataTokenError();
            }
        });

        strReq.setShouldCache(false);
        strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());

        // Adding request to request queue
        VolleyManager.addToRequestQueue(strReq, TAG);
    }

    /**
     * Sends one action for a content box. The result goes to the single-action listener.
     */
    public void executeSendAction(final String actionName, final boolean actionValue, final DDGSpaceBox mBox, final String gigyaUID, final String gigyaUIDSignature, final String gigyaSignatureTimestamp) {

        executeGetExternalToken(gigyaUID, gigyaUIDSignature, gigyaSignatureTimestamp, new ReadLaterServiceListener() {
            @Override
            public void onBigDataTokenReceived(String token) {

                // Tokens from executeGetExternalToken are non-empty, so this branch runs for every
                // successful fetch.
                if (token != null && token.length() > 0) {

                    // Stored before bigData so bigdataNeedsUserToken can return this token if
                    // RTIAnalytics asks for it during the send.
                    ReadLaterService.this.token = token;

                    final Map<String, String> attributes = new HashMap<>();
                    // The attributes are the box URL, user ID and token, plus actionValue as the
                    // string "true" or "false" under "readed".
                    attributes.put(
                            "ddg_url",
                            mBox.getDdgContentURL()
                    );
                    attributes.put(
                            "UID",
                            gigyaUID
                    );
                    attributes.put(
                            "token",
                            token
                    );
                    attributes.put(
                            "readed",
                            String.valueOf(actionValue)
                    );

                    // The RTIAnalytics sent and failed hooks below only log, so the action
                    // listener hears nothing about delivery.
                    RTIAnalytics.bigData(
                            actionName,
                            attributes,
                            gigyaUID
                    );

                    // Completion is reported only for a non-empty token; a reply without one comes
                    // as a token error.
                    mActionListener.onSendCompleted();
                }
            }

            @Override
            public void onBigDataTokenError() {

                Log.e(TAG, "executeGetContentList() onBigDataTokenError() ");
                // A token error is reported as an error.
                mActionListener.onSendError();
            }
        });
    }

    /**
     * Variant for a stored event. An event without a URL is dropped with a warning and no listener
     * is called; otherwise the same token-then-bigData sequence runs.
     */
    public void executeSendAction(final String actionName, final boolean actionValue, final ReadLaterEvent mBox, final String gigyaUID, final String gigyaUIDSignature, final String gigyaSignatureTimestamp) {

        if (mBox.getDdgUrl() == null || mBox.getDdgUrl().length() == 0) {
            Log.w(TAG, "mBox.getDdgUrl is missing or null");
            return;
        }

        executeGetExternalToken(gigyaUID, gigyaUIDSignature, gigyaSignatureTimestamp, new ReadLaterServiceListener() {
            @Override
            public void onBigDataTokenReceived(String token) {

                if (mBox.getDdgUrl() != null && mBox.getDdgUrl().length() > 0 && token != null && token.length() > 0) {

                    ReadLaterService.this.token = token;

                    final Map<String, String> attributes = new HashMap<>();
                    attributes.put(
                            "ddg_url",
                            mBox.getDdgUrl()
                    );
                    attributes.put(
                            "UID",
                            gigyaUID
                    );
                    attributes.put(
                            "token",
                            token
                    );
                    attributes.put(
                            "readed",
                            String.valueOf(actionValue)
                    );

                    RTIAnalytics.bigData(
                            actionName,
                            attributes,
                            gigyaUID
                    );
                } else {

                    Log.e(TAG, "executeSendAction() onBigDataTokenReceived() " + mBox.getDdgUrl() + " " + gigyaUID + " " + actionValue);
                }

                // Reached on both branches, so completion is reported even when the URL or token
                // check failed and only an error was logged.
                mActionListener.onSendCompleted();
            }

            @Override
            public void onBigDataTokenError() {

                Log.e(TAG, "executeGetContentList() onBigDataTokenError() ");
                mActionListener.onSendError();
            }
        });
    }

    /**
     * Batch variant: one token fetch serves every item, and each item with a non-empty URL becomes
     * its own bigData call with the same attributes.
     */
    public void executeSendActionMulti(final String actionName, final boolean actionValue, final LinkedHashMap<String, ReadLaterEvent> items, final String gigyaUID, final String gigyaUIDSignature, final String gigyaSignatureTimestamp) {

        executeGetExternalToken(gigyaUID, gigyaUIDSignature, gigyaSignatureTimestamp, new ReadLaterServiceListener() {
            @Override
            public void onBigDataTokenReceived(String token) {

                // Iterates in insertion order. An empty map sends nothing and still reports
                // completion.
                for(ReadLaterEvent mBox : items.values()) {

                    if (mBox.getDdgUrl() != null && mBox.getDdgUrl().length() > 0 && token != null && token.length() > 0) {

                        ReadLaterService.this.token = token;

                        final Map<String, String> attributes = new HashMap<>();
                        attributes.put(
                                "ddg_url",
                                mBox.getDdgUrl()
                        );
                        attributes.put(
                                "UID",
                                gigyaUID
                        );
                        attributes.put(
                                "token",
                                token
                        );
                        attributes.put(
                                "readed",
                                String.valueOf(actionValue)
                        );

                        RTIAnalytics.bigData(
                                actionName,
                                attributes,
                                gigyaUID
                        );
                    } else {

                        Log.e(TAG, "executeSendAction() onBigDataTokenReceived() " + mBox.getDdgUrl() + " " + gigyaUID + " " + actionValue);
                    }
                }

                // Reported once after the loop, with no per-item result.
                mActionMultiListener.onListSendComplete(items);
            }

            @Override
            public void onBigDataTokenError() {

                Log.e(TAG, "executeGetContentList() onBigDataTokenError() ");
                mActionMultiListener.onListSendError(items);
            }
        });
    }

    /**
     * Two-step fetch: first the token, then a GET for the list whose URL ConfigurationManager
     * builds with the token. ReadLaterEventBuilder parses the reply into an event map.
     */
    public void executeGetContentList(String gigyaUID, String gigyaUIDSignature, String gigyaSignatureTimestamp) {

        executeGetExternalToken(gigyaUID, gigyaUIDSignature, gigyaSignatureTimestamp, new ReadLaterServiceListener() {
            @Override
            public void onBigDataTokenReceived(String token) {

                String RTIGetListService = ConfigurationManager.getRTIReadLaterService(0, 0, token);

                strReq = new GETStringRequest(RTIGetListService,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // A null or empty reply calls neither content listener method.
                                if (response != null && response.length() > 0) {

                                    ReadLaterEventBuilder readLaterEventBuilder = new ReadLaterEventBuilder(response);
                                    LinkedHashMap<String, ReadLaterEvent> eventBoxes = readLaterEventBuilder.buildEventMap();

                                    // Example: a reply that parses to zero events is reported as
                                    // an error, not as an empty list.
                                    if (eventBoxes.size() > 0) {
                                        mContentListener.onContentListReceived(eventBoxes);
                                    } else {
                                        mContentListener.onContentListError();
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        mContentListener.onContentListError();
                        Log.e(TAG, "executeGetContentList() GETStringRequest.onErrorResponse() ");
                    }
                });

                // Like the token request, this one runs with no cache and no retries and is queued
                // under this class's tag.
                strReq.setShouldCache(false);
                strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());

                // Adding request to request queue
                VolleyManager.addToRequestQueue(strReq, TAG);
            }

            @Override
            public void onBigDataTokenError() {

                // The content listener is told about a token failure here.
                Log.e(TAG, "executeGetContentList() GETStringRequest.onBigDataTokenError() ");
                mContentListener.onContentListError();
            }
        });
    }

    @Override
    public String bigdataNeedsUserToken(RTIAnalytics rtiAnalytics, String category, String action, String label, Map<String, String> customProperties) {

        Log.d(TAG, "bigdataNeedsUserToken");
        // Returns the last stored token, or null if no fetch has succeeded yet.
        return token;
    }

    @Override
    public void bigdataDidSentEvent(RTIAnalytics rtiAnalytics, String category, String action, String label, Map<String, String> customProperties) {

        // Logs only; no listener is told about sent or failed events.
        Log.d(TAG, "bigdataDidSentEvent");
    }

    @Override
    public void bigdataDidFailedEvent(RTIAnalytics rtiAnalytics, String category, String action, String label, Map<String, String> customProperties) {

        Log.d(TAG, "bigdataDidFailedEvent");
    }
}
