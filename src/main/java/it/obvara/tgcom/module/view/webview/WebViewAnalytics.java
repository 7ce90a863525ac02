/*
 * Reports web view navigation and sharing actions as analytics events, and only tracks a screen
 * when its URL's host is on a configured domain list. Each event method puts its single argument
 * under the "value" key and sends it with an event name built from the "webview" prefix.
 * sendScreen first asks isTrackDomains whether the host is listed in the
 * "rti.webview.trackDomains" configuration entry.
 */
package it.obvara.tgcom.module.view.webview;

import android.util.Log;

import it.obvara.tgcom.manager.AnalyticsManager;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WebViewAnalytics {

    private static final String TAG = "WebViewAnalytics";

    /**
     * This is the shared prefix, so event names come out as, for example, "webview-back" or
     * "webview-shared".
     */
    private static final String TIPOLOGIA = "webview";
    private static final String BACK = TIPOLOGIA + "-back";
    private static final String FORWARD = TIPOLOGIA + "-next";
    private static final String RELOAD = TIPOLOGIA + "-reload";
    private static final String SHARE = TIPOLOGIA + "-share";
    private static final String SOCIAL = TIPOLOGIA + "-shared";
    private static final String VALUE = "value";

    /**
     * Each isTrackDomains call that finds the configuration key reassigns this from the
     * configuration before reading it.
     */
    private static ArrayList<?> eventsWhiteList;


    static void contentRefresh(String url){
        Map<String,String> data = new HashMap<>();
        data.put(VALUE,url);
        RTIAnalytics.event(RELOAD,data);
    }

    static void contentGoBack(String url) {
        Map<String,String> data = new HashMap<>();
        data.put(VALUE,url);
        RTIAnalytics.event(BACK,data);
    }

    static void contentGoForward(String url) {
        Map<String,String> data = new HashMap<>();
        data.put(VALUE,url);
        RTIAnalytics.event(FORWARD,data);
    }

    static void shareContent(String url) {
        Map<String,String> data = new HashMap<>();
        data.put(VALUE,url);
        RTIAnalytics.event(SHARE,data);
    }

    /**
     * Unlike the other event methods, the value sent here is the share target type rather than a
     * URL.
     */
    static void shareOnSocial(String type) {
        Map<String,String> data = new HashMap<>();
        data.put(VALUE,type);
        RTIAnalytics.event(SOCIAL, data);
    }

    static void sendScreen(String title, String url, Map<String, String> params){
        // A screen whose host fails the check is only logged and is never passed to the analytics
        // manager.
        if (!isTrackDomains(url)){
            Log.w(TAG,"This url is not in witheList");
            return;
        }
        AnalyticsManager.INSTANCE.screenWebView(title,url);
    }

    /**
     * An entry matches when the host contains it as a substring, so host "m.example.com" passes
     * for entry "example.com".
     */
    public static boolean isTrackDomains(String url){
        if (!RTIConfig.configuration.containsKey("rti.webview.trackDomains")){
            Log.e(TAG,"WhiteList is missing");
            return false;
        }

        eventsWhiteList  = (ArrayList<?>) RTIConfig.configuration.get("rti.webview.trackDomains");

        if (eventsWhiteList == null || eventsWhiteList.isEmpty()){
            Log.e(TAG,"WhiteList is missing for key \"rti.webview.trackDomains\"");
            return false;
        }

        String domain = null;


        URI uri = null;
        try {
            uri = new URI(url);
            // getHost returns null for a URI without an authority, such as a relative path, and
            // the loop then matches no entry.
            domain = uri.getHost();
        } catch (URISyntaxException e) {
            Log.e(TAG,"URISyntaxException");
            return false;
        }

        for (Object str : eventsWhiteList){
            try {
                if (domain != null && domain.contains((String) str)){
                    return true;
                }
            }catch (ClassCastException e){
                Log.e(TAG,"ClassCastException invalid parameter in whitelist");
            }
        }
        return false;
    }
}
