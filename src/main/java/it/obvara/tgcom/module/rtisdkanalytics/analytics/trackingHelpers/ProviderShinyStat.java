/*
 * Sends page views and events to the SS_appAnalytics SDK. setup builds one main tracker from
 * RTIConfig values and the RTIAnalytics brand, and sub-app trackers are created on demand for each
 * brand and online/offline state. All state is static, so every instance shares the trackers, the
 * last-view fields and the sub-app map. sendView builds URL-encoded view, category and page
 * strings, picks the main tracker or a sub-app, and records brand, sezione, onair and tracker;
 * sendEvent then uses these to prefix event names and choose the tracker. The session, view, event
 * and opt-out methods return early until setup has created the main tracker.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.calretro.sdk.analytics.SS_appAnalytics;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProviderShinyStat implements Provider {

    private static final String TAG = "Provider SS";

    private static SS_appAnalytics objShiniyStatInstance = null;
    /**
     * Tracker chosen for the view being sent: the main one unless a sub-app matches the data's
     * brand.
     */
    private static SS_appAnalytics cssapp;
    private static String shinyStatUsername = null;
    private static String shinyStatAppName = null;
    private static boolean shinyStatDebug = false;
    private static String shinyStatUrl = null;
    private static String shinyStatCGIScript = null;

    private static Context mContext;

    /**
     * Static and not reset per call, so when data is null sendView works on the values left by the
     * previous call.
     */
    private static String view;
    private static String cat;
    private static String page;
    private static String lastSezione;
    private static String lastBrand;
    private static String lastOnair;

    /**
     * Keys have the form app name, "_x_", brand, ":" and "online" or "offline", e.g.
     * "tg_x_b1:online".
     */
    private static Map<String, SS_appAnalytics> ssubapps;

    private static SS_appAnalytics lastSSapp;

    @Override
    public boolean setup(Context context) {

        // Runs before the context is stored; it reads the brand from "rti.analytics.brand", while
        // the tracker user comes from RTIAnalytics.getBrand().
        if (!checkShinyStat()) {
            Log.e(TAG, "not initialized...");
            return false;
        }

        mContext = context;
        shinyStatUsername = RTIAnalytics.getBrand();

        Log.v("SHINYSTAT_USER", shinyStatUsername);

        shinyStatAppName = (String) RTIConfig.configuration.get("shinystat.app");
        shinyStatUrl = (String) RTIConfig.configuration.get("shinystat.server");
        shinyStatCGIScript = (String) RTIConfig.configuration.get("shinystat.script");
        shinyStatDebug = (Boolean) RTIConfig.configuration.get("shinystat.debug");

        // A new map replaces any sub-apps from an earlier setup call.
        ssubapps = new HashMap<String, SS_appAnalytics>();
        objShiniyStatInstance = new SS_appAnalytics(mContext, shinyStatUsername, shinyStatAppName, shinyStatUrl, shinyStatCGIScript, shinyStatDebug);

        return true;
    }

    private static boolean checkShinyStat() {
        String app = (String) RTIConfig.configuration.get("shinystat.app");
        String user = (String) RTIConfig.configuration.get("rti.analytics.brand");

        if (app == null || app.isEmpty()) {
            Log.e(TAG, "setup() missing \"shinystat.app\" in RTIConfig.configuration");
            return false;
        }
        if (user == null || user.isEmpty()) {
            Log.e(TAG, "setup() missing \"shinystat.user\" in RTIConfig.configuration");

            return false;
        }
        return true;
    }

    @Override
    public void startSession(Activity activity) {
        if (objShiniyStatInstance == null) {
            return;
        }
        // SDK calls are posted to the main looper; the sub-app map is iterated when the task runs,
        // not when it is posted.
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                objShiniyStatInstance.start();
                for (String appkey : ssubapps.keySet()) {
                    SS_appAnalytics appAnalytics = ssubapps.get(appkey);
                    appAnalytics.start();
                }

            }
        });
    }

    @Override
    public void stopSession(Activity activity) {
        if (objShiniyStatInstance == null) {
            return;
        }
        Log.d("SHINYSTAT PROVIDER", "Session is going to stop");
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                objShiniyStatInstance.stop();
                for (String appkey : ssubapps.keySet()) {
                    SS_appAnalytics appAnalytics = ssubapps.get(appkey);
                    appAnalytics.stop();
                }
            }
        });
    }

    @Override
    public void sendView(String screen, Map<String, String> data) {
        if (objShiniyStatInstance == null) {
            return;
        }
        cssapp = objShiniyStatInstance;
        String brand = null;
        String sezione = null;
        String sottosezione = null;
        // Defaults to empty, so views without onair get no suffix.
        String onair = "";

        brand = RTIAnalytics.getBrand();
        if (data != null) {

            if (data.get("onair") != null) {
                onair = data.get("onair");
            }
            // The brand comparison uses string content, so only a brand other than the default
            // selects a sub-app.
            if (data.get("brand") != null && !data.get("brand").equals(RTIAnalytics.getBrand())) {
                brand = data.get("brand");
                // Passes the brand both as sub-app brand and as program name, and the sezione as
                // episode name.
                SS_appAnalytics tk = getSSubAppWithBrand(brand, data.get("brand"), data.get("sezione"), onair);
                if (tk != null) {
                    cssapp = tk;
                }
            }

            sezione = data.get("sezione");
            if (sezione == null || sezione.isEmpty()) {
                Log.e(TAG, "sezione is missing!");
                // Returns before the last-view fields are updated, so later events keep the
                // previous prefix.
                return;
            }

            if (data.get("sottosezione") == null) {

                // Example: brand "b", sezione "news", onair "online" gives "b-news-online"; an
                // empty onair gives "b-news".
                view = brand + "-" + sezione + ((onair == null || onair.equalsIgnoreCase("")) ? "" : "-" + onair);
                cat = data.get("tipologia");

            } else {
                sottosezione = data.get("sottosezione");
                // Example: adding sottosezione "sport" gives "b-news-sport-online".
                view = brand + "-" + sezione + "-" + sottosezione + ((onair == null || onair.equalsIgnoreCase("")) ? "" : "-" + onair);
                cat = data.get("tipologia");
            }

            String tipo = data.get("tipologia");

            String titolo = data.get("titolo");

            String media = null;

            // Without a title the page is the tipologia, which may be absent.
            if (titolo == null || titolo.isEmpty()) {
                if ("homepage".equalsIgnoreCase(tipo)) {
                    page = tipo;
                } else if ("home-sezione".equalsIgnoreCase(tipo)) {
                    page = tipo;
                } else if ("altro".equalsIgnoreCase(tipo)) {
                    page = tipo;
                } else {
                    page = tipo;

                }
            } else {

                try {
                    // A missing or non-numeric nomedia throws NumberFormatException and is
                    // ignored. Only positive values are appended: titolo "T" with nomedia "3"
                    // gives "T-3", and "0" gives "T".
                    int nomedia = Integer.parseInt(data.get("nomedia"));
                    media = nomedia > 0 ? String.valueOf(nomedia) : null;
                } catch (NumberFormatException ignored) {
                }
                page = titolo + (media == null || media.isEmpty() ? "" : "-" + media);
            }
        }

        // Returns only when all three values are null; any one present lets the view go out.
        if (view == null && cat == null && page == null) {
            Log.e(TAG, "Parameters view, cat and page cannot be null");
            return;
        }

        try {
            view = URLEncoder.encode(view, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Parameters view, " + "URLEncoder.encode " + e.getMessage());
        }
        try {
            if (cat != null) {
                cat = URLEncoder.encode(cat, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Parameters cat, " + "URLEncoder.encode " + e.getMessage());
        }
        try {
            if (page != null) {
                page = URLEncoder.encode(page, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Parameters page, " + "URLEncoder.encode " + e.getMessage());
        }
        // Copies are taken because the static fields may change before the posted task runs.
        final SS_appAnalytics finalApp = cssapp;
        final String finalView = view;
        final String finalCat = cat;
        final String finalPage = page;
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The posted task uses the values captured when this view was sent.
                finalApp.sendView(finalView, finalCat, finalPage);
            }
        });

        // Recorded only for views that got past the sezione check; sendEvent reads them.
        lastSSapp = cssapp;
        lastBrand = brand;
        lastSezione = sezione;
        lastOnair = onair;
    }

    @Override
    public void sendEvent(String name, Map<String, String> info) {
        if (objShiniyStatInstance == null) {
            return;
        }
        String value = null;

        if (info != null && info.get("value") != null) {
            value = info.get("value");
        }

        // "_stop" stops and drops every sub-app whose key is app name, "_x_" and value followed
        // by the onair suffix.
        if (name.equalsIgnoreCase("_stop") && value != null && !value.isEmpty()) {

            // Keys are copied first so removal does not modify the map while its key set is being
            // iterated.
            ArrayList<String> tgAppkeys = new ArrayList<String>();
            for (String key : ssubapps.keySet()) {
                tgAppkeys.add(key);
            }
            for (String tgKey : tgAppkeys) {
                if (tgKey.startsWith(shinyStatAppName + "_x_" + value + ":")) {
                    SS_appAnalytics app = ssubapps.get(tgKey);
                    if (app != null) {
                        app.stop();
                        ssubapps.remove(tgKey);

                }
            }
            }
            return;
        }
        StringBuilder tmpEvento = new StringBuilder();
        // Example: last brand "b", sezione "news", onair "online" and name "share" give
        // "b-news-online-share"; with no recorded view it is just "share".
        if (lastBrand != null && !lastBrand.isEmpty() && lastSezione != null && !lastSezione.isEmpty()) {
            tmpEvento.append(lastBrand);
            tmpEvento.append("-"+lastSezione);
            if (lastOnair!=null && !lastOnair.isEmpty())
                tmpEvento.append("-" + lastOnair);
            tmpEvento.append("-");
        }

        tmpEvento.append(name);

        // Falls back to the main tracker when no view has been sent yet.
        if (lastSSapp == null) {
            lastSSapp = objShiniyStatInstance;
        }

        String evento = null;
        try {
            evento = URLEncoder.encode(tmpEvento.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String finalValue = value;
        final String finalEvento = evento;
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Events without a value go to the main tracker with an empty value; events with a
                // value go to the tracker of the last view.
                if (finalValue == null) {
                    objShiniyStatInstance.sendEvent(finalEvento.toString(), "");
                } else {
                    lastSSapp.sendEvent(finalEvento.toString(), finalValue);
                }
            }
        });
    }

    @Override
    public void logOut() {
        // Method not Supported for this provider
    }

    @Override
    public void identity(String id, Map<String, String> data) {
        // Method not Supported for this provider

    }

    @Override
    public void login() {
        // Method not Supported for this provider
    }

    @Override
    public void activateOptOutMode() {
        if (objShiniyStatInstance == null) {
            return;
        }
        // Applied on the calling thread to the main tracker and to every sub-app present at the
        // time.
        objShiniyStatInstance.setOptOut(true);

        for (String appkey : ssubapps.keySet()) {
            SS_appAnalytics appAnalytics = ssubapps.get(appkey);
            appAnalytics.setOptOut(true);
        }

    }

    @Override
    public void deactivateOptOutMode() {
        if (objShiniyStatInstance == null) {
            return;
        }
        objShiniyStatInstance.setOptOut(false);

        for (String appkey : ssubapps.keySet()) {
            SS_appAnalytics appAnalytics = ssubapps.get(appkey);
            appAnalytics.setOptOut(false);
        }
    }

    /**
     * Returns the cached or newly started sub-app for the brand and onair state. The user string
     * gains program and episode parameters only when onair is "online" and programma is non-empty.
     */
    public SS_appAnalytics getSSubAppWithBrand(String brand_in, String programma, String puntata, String onair){

        StringBuilder tmpUser = new StringBuilder();
        tmpUser.append(shinyStatUsername);

        if(onair != null && onair.equalsIgnoreCase("online") && programma!=null && !programma.isEmpty()){
            // Example: user "u", programma "P", puntata "E" gives
            // "u&SESC_ONAIR=1&SESC_NOMEPROGRAMMA=P&SESC_NOMEPUNTATA=E".
            tmpUser.append("&SESC_ONAIR=1&SESC_NOMEPROGRAMMA="+programma);

            if(puntata!=null && !puntata.isEmpty()){
                tmpUser.append("&SESC_NOMEPUNTATA="+puntata);
            }

        }
        StringBuilder tmpAppNme = new StringBuilder();
        tmpAppNme.append(shinyStatAppName);

        if (brand_in != null && !brand_in.isEmpty()){
            tmpAppNme.append("_x_"+brand_in);
        }

        // Only one of the online/offline sub-apps per brand is kept alive
        String OppositeKey = tmpAppNme.toString()+":"+(onair!=null&&onair.equalsIgnoreCase("online")?"offline":"online");
        if(ssubapps.containsKey(OppositeKey)){
            SS_appAnalytics toRemove = ssubapps.get(OppositeKey);
            toRemove.stop();
            ssubapps.remove(OppositeKey);

        }
        // A missing sub-app is built, cached and started at once. An existing one is reused as is,
        // so its user string keeps the program and episode from when it was created.
        String eitherKey = tmpAppNme.toString()+":"+(onair!=null&&onair.equalsIgnoreCase("online")?"online":"offline");
        SS_appAnalytics eitherSsApp = ssubapps.get(eitherKey);
        if(eitherSsApp == null){
            eitherSsApp = new SS_appAnalytics(mContext, tmpUser.toString(), tmpAppNme.toString(), shinyStatUrl, shinyStatCGIScript, shinyStatDebug);
            ssubapps.put(eitherKey, eitherSsApp);
            eitherSsApp.start();
        }

        return eitherSsApp;
    }

    @Override
    public String clientIds() {
        return null;
    }

    @Override
    public void sendVideoEvent(String name, Map<String, String> info) {
        // Method not Supported for this provider
    }

    @Override
    public void sendFunnelEvent(String name, Map<String, String> info) {
        // Method not Supported for this provider
    }
}
