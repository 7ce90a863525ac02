/*
 * Receives messages posted from WebView JavaScript through the androidx.webkit listener API and
 * reads each one as a JSON session command. Messages that are not strings raise
 * IllegalStateException. A message needs a method string and a data object holding an adSessionId
 * string. If any of these is missing or the text is not JSON, the error is logged and the message
 * is dropped.
 */
package com.iab.omid.library.freewheeltv.adsession;

import app.color.ValueHelpers;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.iab.omid.library.freewheeltv.utils.OmidLogs;

import org.json.JSONException;
import org.json.JSONObject;

import tv.freewheel.ad.BuildConfig;

class SessionMessageListener implements WebViewCompat.WebMessageListener {

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean isMainFrame, JavaScriptReplyProxy javaScriptReplyProxy) {
        int type = webMessageCompat.getType();
        if (type != WebMessageCompat.TYPE_STRING) {
            throw new IllegalStateException(ValueHelpers.appendTwoStrings(new StringBuilder("Wrong data accessor type detected. "), type != WebMessageCompat.TYPE_STRING ? type != WebMessageCompat.TYPE_ARRAY_BUFFER ? "Unknown" : "ArrayBuffer" : "String", " expected, but got String"));
        }
        String data = webMessageCompat.getData();
        try {
            JSONObject jSONObject = new JSONObject(data);
            String method = jSONObject.getString("method");
            // The id is read only to check that it exists; a missing key throws into the catch
            // below.
            jSONObject.getJSONObject("data").getString("adSessionId");
            if (method.equals("startSession")) {
                throw null;
            } else if (!method.equals("finishSession")) {
                // Any method other than startSession and finishSession only builds a log message
                // and returns.
                String message = "Unexpected method in JavaScriptSessionService: ".concat(method);
                if (BuildConfig.ENABLE_OMID_LOGS) {
                    TextUtils.isEmpty(message);
                }
                return;
            }
        } catch (JSONException e) {
            OmidLogs.a("Error parsing JS message in JavaScriptSessionService.");
            return;
        }
        throw null;
    }
}
