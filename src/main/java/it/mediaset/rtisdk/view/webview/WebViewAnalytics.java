/*
 * Reports webview user actions and screen views to RTIAnalytics. The five action methods each send
 * one fixed event name with their argument under the payload key "value". sendScreen sends a
 * screen only when isTrackDomains accepts the url. isTrackDomains reads a domain list from
 * RTIConfig.configuration under "rti.webview.trackDomains", matches it against the url's host, and
 * stores the list in the shared static eventsWhiteList.
 */
package it.mediaset.rtisdk.view.webview;

import android.util.Log;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebViewAnalytics {
    
    private static final String BACK       = "webview-back";
    private static final String FORWARD    = "webview-next";
    private static final String RELOAD     = "webview-reload";
    private static final String SHARE      = "webview-share";
    private static final String SOCIAL     = "webview-shared";

    private static ArrayList<?> eventsWhiteList = null;
    private static final String TIPOLOGIA = "webview";
    private static final String VALUE = "value";

    private static final String KEY_TRACKDOMAIN = "rti.webview.trackDomains";

    private static final String TAG = "WebViewAnalytics";


    static void contentRefresh(String sharePlatform) {
        Map<String, String> payload = new HashMap<>();
        payload.put(VALUE, sharePlatform);
        RTIAnalytics.event(RELOAD, payload);
    }

    static void contentGoBack(String sharePlatform) {
        Map<String, String> payload = new HashMap<>();
        payload.put(VALUE, sharePlatform);
        RTIAnalytics.event(BACK, payload);
    }

    static void contentGoForward(String sharePlatform) {
        Map<String, String> payload = new HashMap<>();
        payload.put(VALUE, sharePlatform);
        RTIAnalytics.event(FORWARD, payload);
    }

    static void shareContent(String sharePlatform) {
        Map<String, String> payload = new HashMap<>();
        payload.put(VALUE, sharePlatform);
        RTIAnalytics.event(SHARE, payload);
    }

    static void shareOnSocial(String socialName) {
        Map<String, String> payload = new HashMap<>();
        payload.put(VALUE, socialName);
        RTIAnalytics.event(SOCIAL, payload);
    }

    static void sendScreen(String title, String url, Map<String, String> extraParams) {

        //check whitelist
        if (!WebViewAnalytics.isTrackDomains(url)) {
            Log.w(TAG, "This url is not in witheList");
            return;
        }

        // Title and url are lowercased, with null turned into an empty string, and the screen is
        // typed as webview with no refresh.
        Map<String, String> screenProperties = RTIAnalytics.createScreenProperties(
                null, null, title != null ? title.toLowerCase() : "",
                TIPOLOGIA, RTIAnalytics.Refresh.norefresh, null, url != null ? url.toLowerCase() : "",
                null, null, 0, null, null, 0
        );
        if (extraParams != null && !extraParams.isEmpty()) {
            // drop entries without a value before merging
            for (Iterator<Map.Entry<String, String>> iterator = extraParams.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                if (null == entry.getValue()) {
                    iterator.remove();
                }
            }
            // Merged after the computed properties, so an extra key with the same name overrides
            // the computed value.
            screenProperties.putAll( extraParams );
        }
        RTIAnalytics.screen(null, screenProperties);
    }

    /**
     * check domain url in white list
     *
     * @param url url to check
     * @return true if the url host contains a whitelisted domain
     */
    public static boolean isTrackDomains(String url) {

        if (!RTIConfig.configuration.containsKey(KEY_TRACKDOMAIN)) {
            Log.e(TAG, "WhiteList is missing");
            return false;
        }

        // The config is read on each call, so whitelist changes in RTIConfig apply to the next
        // check.
        eventsWhiteList = (ArrayList) RTIConfig.configuration.get(KEY_TRACKDOMAIN);
        if (null == eventsWhiteList || eventsWhiteList.isEmpty()) {
            Log.e(TAG, "WhiteList is missing for key \"" + KEY_TRACKDOMAIN + "\"");
            return false;
        }

        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            Log.e(TAG, "URISyntaxException");
            return false;
        }
        // The host is null for URIs without an authority, such as "about:blank", and such urls
        // match nothing.
        String domain = uri.getHost();

        for (Object item : eventsWhiteList) {
            try {
                String elWhiteList = (String) item;
                if (domain == null) {
                    continue;
                } else if (!domain.contains(elWhiteList)) {
                    continue;
                } else return true;
            } catch (ClassCastException e) {
                // A non-string entry is logged and skipped rather than failing the whole check.
                Log.e(TAG, "ClassCastException invalid parameter in whitelist");
                continue;
            }
        }
        return false;
    }

}
