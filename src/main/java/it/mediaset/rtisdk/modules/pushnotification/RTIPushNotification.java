/*
 * Registers this device's Firebase push token with an MDG server over HTTP POST, using static
 * state shared by one eagerly built instance. setup must run first: it validates the app secret,
 * UUID and app id, then fills the static fields and sets isInit. sendMDGRequest does nothing until
 * isInit is set. It builds the query parameters and an MD5 "code", gets the URL from
 * Utils.getMDGUrl and queues the request on VolleyManager. The XML reply is scanned for errorCode,
 * and "0" stores the token in preferences, which setup compares against on the next launch.
 */
package it.mediaset.rtisdk.modules.pushnotification;

import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.ArraySet;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import it.mediaset.rtisdk.RTISdk;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.modules.pushnotification.enums.MDGMethod;
import it.mediaset.rtisdk.modules.slackmessages.Attachment;
import it.mediaset.rtisdk.modules.slackmessages.Field;
import it.mediaset.rtisdk.modules.slackmessages.RTISlackMessages;
import it.mediaset.rtisdk.net.VolleyManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RTIPushNotification {
    private static final String SDK_VERSION = "1.3.2";
    private static final String TAG = "RTIPushNotification";
    private static final String MDG_ADD = "/MDG/mdg/main/authorization/add";
    private static final String MDG_DEL = "/MDG/mdg/main/authorization/del";
    private static final String PREFERENCE_TAG = "RTIPushNotification_token";

    private static final String XMLTAGS_errorCode = "errorCode";
    private static final String XMLTAGS_errorDescription = "errorDescription";

    /**
     * Tri-state flag where null means not chosen yet. It is resolved from RTIConfig on the first
     * request and then kept for later ones.
     */
    private static Boolean isDevMode;

    /**
     * Filled once by setup and read by every request; mToken is also replaced by changeToken.
     */
    private static String mAppId, mUUID, mToken, mName, mModel, mOS, mOS_ver, mAppSecret;
    private static boolean isInit = false;

    private static RTIPushNotification ourInstance = new RTIPushNotification();

    /**
     * Get a new or existent instance of a RTIPushNotification.
     *
     * @return an instance of RTIPushNotification
     */
    public static RTIPushNotification getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor
     */
    private RTIPushNotification() {
    }

    /**
     * Setup Push Notification with AppSecret and values in RTIConfig
     *
     * @param appSecret It's the Android AppSecret
     */
    public void setup(String appSecret) {

        // After one setup that got past validation, later calls return at once, so the Firebase
        // token is not read again here.
        if(isInit) return;

        Log.d(TAG, "Version :" + SDK_VERSION);

        try {

            if (TextUtils.isEmpty(appSecret)) {
                Log.w(TAG, "AppSecret is null or empty | setup() aborted");
                return;
            }

            if (TextUtils.isEmpty(RTIConfig.getUUID())) {
                Log.w(TAG, "UUID is null or empty | setup() aborted");
                return;
            }

            // Only null is checked here, so any non-null config value is accepted and converted
            // with toString below.
            if (RTIConfig.configuration.get("rti.pn.appId")==null) {
                Log.w(TAG, "rti.pn.appId in RTIConfig is null or empty | setup() aborted");
                return;
            }

            //get values
            mUUID = RTIConfig.getUUID();
            // If this throws because Firebase is missing, isInit stays false and every later
            // request is skipped.
            mToken = FirebaseInstanceId.getInstance().getToken();
            mAppId = RTIConfig.configuration.get("rti.pn.appId").toString();
            mName = Build.PRODUCT;
            mModel = Build.MANUFACTURER + " - " + Build.MODEL;
            mOS = "Android";
            mOS_ver = Build.VERSION.RELEASE;
            mAppSecret = appSecret;

            // Set before the token check, so even when no token is available yet, a later
            // changeToken can still send the ADD request.
            isInit = true;

            // check token variation
            if(!TextUtils.isEmpty(mToken)){
                // The stored preference holds the last token MDG accepted; both branches send an
                // ADD with type 1, so registration is repeated on every setup.
                if(!mToken.equals(Utils.getStringPreference(PREFERENCE_TAG))) {
                    // it's a new token
                    sendMDGRequest(MDGMethod.ADD, 1);
                } else {
                    // nothing to do for now, save into pref is done in the response listener after success request
                    Log.d(TAG, "Token is just registered: \n" + mToken);

                    // Every time that application opened a request to mdg is executed
                    sendMDGRequest(MDGMethod.ADD, 1);
                }
            }

        } catch (IllegalStateException e) {
            Log.e(TAG, "RTIPushNotification can't be initialized without Firebase Plugin\nRead documentation, and add plugin reference in the gradle's file", e);
        }
    }

    /**
     * Called when the token is changed; sends the new token to MDG
     *
     * @param token Notification token
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void changeToken(String token) {
        // The token is kept even when setup has not run, but sendMDGRequest then returns without
        // sending.
        mToken = token;
        sendMDGRequest(MDGMethod.ADD, 1);
    }

    /**
     * Set if PushNotification module use development or production server
     *
     * @param isDev if is true development urls are used. Production otherwise
     */
    public void setDeveloperMode(boolean isDev) {
        // Calling this before the first request means rti.pn.development is never read from
        // RTIConfig.
        isDevMode = isDev;
    }

    /**
     * Send an add or del request to MDG
     *
     * @param type Type of authorization
     */
    private void sendMDGRequest(MDGMethod method, int type) {

        if(!isInit) return;

        Log.v(TAG, "Request to MDG");

        // check the fields needed that have been initialized when setup executed
        if (TextUtils.isEmpty(mUUID) || TextUtils.isEmpty(mToken) || TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mName) || TextUtils.isEmpty(mModel) || TextUtils.isEmpty(mOS) || TextUtils.isEmpty(mOS_ver) || TextUtils.isEmpty(mAppSecret)) {
            // Any empty field, for example a null token from Firebase, stops the request here
            // before any URL is built.
            Log.e(TAG, "Send MDG Request aborted! - Parameters are null or empty");
            return;
        }

        String MDG = "";
        HashMap<String, String> params = new HashMap<>();

        if (method == MDGMethod.ADD) {

            // set parameters that are needed by ADD method
            params.put("uid", mUUID);
            params.put("name", mName);
            // Whitespace is stripped, so "Google - Pixel 5" is sent as "Google-Pixel5".
            params.put("model", mModel.replaceAll("\\s+", ""));
            params.put("os", mOS);
            params.put("os_ver", mOS_ver);
            // The code is MD5 of uuid+token+appId followed by the app secret, matching
            // Utils.getMD5Checksum's order.
            params.put("code", Utils.getMD5Checksum(mAppSecret, mUUID, mToken, mAppId));

            //mdg endpoint
            MDG = MDG_ADD;
        } else if (method == MDGMethod.DEL) {
            //set parameters that are needed by DEL method
            params.put("code", Utils.getMD5Checksum(mAppSecret, mToken, mAppId));

            // For DEL the hash omits the UUID, giving MD5(token+appId+secret), and no device
            // fields are sent.
            MDG = MDG_DEL;
        } else {
            Log.e(TAG, "Method not defined");
            return;
        }

        //parameters common to both methods
        params.put("token", mToken);
        params.put("appid", mAppId);
        // Types 0 and 1 send no "type" parameter, so they behave like a plain registration;
        // subscribeToList(3) adds type=3.
        if (type != 1 && type != 0) {
            params.put("type", Integer.toString(type));
        }

        //get dev or prod mode
        if (isDevMode == null) {
            try {
                // A value that is not a Boolean throws on the cast and lands in the catch below,
                // which defaults to false.
                isDevMode = (Boolean) RTIConfig.configuration.get("rti.pn.development");
                if (isDevMode == null) {
                    isDevMode = false;
                }
                Log.d(TAG, "Developer Mode setted (from RTIConfig) to: " + isDevMode);
            } catch (Exception e) {
                Log.w(TAG, "Developer Mode not set because [rti.pn.development] isn't a correct boolean in RTIConfig. \n" +
                        "Developer Mode set default value to: false");
                isDevMode = false;
            }
        } else {
            Log.d(TAG, "Developer Mode setted to: " + isDevMode);
        }

        //create MDG url
        String mdgUrl = Utils.getMDGUrl(isDevMode, MDG, params);

        //build stringRequest
        StringRequest myReq = new StringRequest(Request.Method.POST, mdgUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        HashMap<String, String> xmlResponse = new HashMap<>();
                        // Holds the name of the element currently being read, but only when it is
                        // errorCode or errorDescription; text seen under any other element is
                        // ignored.
                        String tag = "";

                        // get xml response from MDG
                        try {

                            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
                            pullParserFactory.setNamespaceAware(true);
                            XmlPullParser parser = pullParserFactory.newPullParser();

                            parser.setInput(new StringReader(response));

                            int eventType = parser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                // iterate until all elements in xml have been parsed
                                if (eventType == XmlPullParser.START_TAG) {
                                    if (parser.getName().equals(XMLTAGS_errorCode) || parser.getName().equals(XMLTAGS_errorDescription)) {
                                        tag = parser.getName();
                                    }
                                } else if (eventType == XmlPullParser.END_TAG) {
                                    // Any closing tag clears the tag, so only text directly inside
                                    // the two wanted elements is captured.
                                    tag = null;
                                } else if (eventType == XmlPullParser.TEXT) {
                                    System.out.println("Text " + parser.getText());
                                    if (!TextUtils.isEmpty(tag))
                                        xmlResponse.put(tag, parser.getText());
                                }
                                eventType = parser.next();
                            }
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error on XML parsing", e);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error on XML parsing", e);
                        }

                        // use the result on the xml
                        if (xmlResponse.containsKey(XMLTAGS_errorCode)) {
                            String errorCode = xmlResponse.get(XMLTAGS_errorCode);
                            switch (errorCode) {
                                case "0":
                                    Log.d(TAG, "Token send successfully: \n" + mToken);
                                    //update preference if response is OK
                                    Utils.setStringPreference(PREFERENCE_TAG, mToken);
                                    break;
                                default:
                                    Log.w(TAG, "MDG Response isn't OK: " + xmlResponse.get(XMLTAGS_errorDescription));
                                    break;
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Connection/Server error", error);
            }
        });

        // prevent caching of this request
        myReq.setShouldCache(false);

        //send stringRequest
        VolleyManager.addToRequestQueue(myReq, TAG);
        params.clear();

    }

    /**
     * Shares the ADD path, so it needs setup to have run, and type 0 or 1 adds no "type"
     * parameter.
     */
    public void subscribeToList(int type) {
        sendMDGRequest(MDGMethod.ADD, type);
    }

    /**
     * Sends a DEL whose code does not include the UUID.
     */
    public void unsubscribeToList(int type) {
        sendMDGRequest(MDGMethod.DEL, type);
    }

    /**
     * Get a unique push notification identifier necessary to send the push notification
     *
     * @return token
     */
    @Nullable
    public String getToken() {
        // Returns null before setup has read a token, or when Firebase returned none and
        // changeToken was never called.
        return mToken;
    }

    /**
     * Each map entry becomes a short Slack field, and the whole map is also embedded as JSON in
     * the attachment text; the author link is built from the package name.
     */
    @Deprecated
    public static void sendDataToSlack(Map<String, String> data) {
        String appName = RTISdk.getContext().getPackageName();
        Set<Field> fields = new ArraySet<>();

        for (Map.Entry<String, String> entry : data.entrySet()) {
            Field field = new Field()
                    .setTitle(entry.getKey())
                    .setValue(entry.getValue())
                    .setShort(true);
            fields.add(field);
        }

        RTISlackMessages.with(RTISdk.getContext())
                .toConfigUrl()
                .setMarkdownSupport(true)
                .setUsernameEmoji("")
                .addAttachment(new Attachment()
                        .setAttachmentColor("#2196F3")
                        .setAuthorName(appName)
                        .setAuthorLink(it.mediaset.rtisdk.Utils.getPlayStoreLink(appName))
                        .setAuthorIcon(RTIConfig.getString("rti.sdk.slackIcon"))
                        .setText("*Payload:* \n ```" + new JSONObject(data).toString() + "``` \n :white_check_mark: *Loaded property:*")
                        .addMrkdwnFields("text")
                        .setFields(fields)
                )
                .send();
    }

    public String version() {
        return SDK_VERSION;
    }
}
