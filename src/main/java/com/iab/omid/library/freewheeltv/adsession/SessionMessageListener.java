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
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) {
        // Only the String accessor type is accepted; any other type fails with an
        // IllegalStateException.
        int type = webMessageCompat.getType();
        if (type != 0) {
            throw new IllegalStateException(ValueHelpers.appendTwoStrings(new StringBuilder("Wrong data accessor type detected. "), type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got String"));
        }
        String data = webMessageCompat.getData();
        try {
            JSONObject jSONObject = new JSONObject(data);
            String string = jSONObject.getString("method");
            // Read only to require the field: a missing data object or adSessionId raises
            // JSONException and the message is dropped.
            jSONObject.getJSONObject("data").getString("adSessionId");
            if (string.equals("startSession")) {
                throw null;
            } else if (!string.equals("finishSession")) {
                String message = "Unexpected method in JavaScriptSessionService: ".concat(string);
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
