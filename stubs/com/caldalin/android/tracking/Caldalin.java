// Stand-in for the older caldalin tracking SDK (com.caldalin.android.tracking), which no registry
// serves; the older app generation's ProviderCaldaLin drives it. Only the calls it makes: set-up,
// page and action tracking, opt-out and the ever id. Requests are queued and sent as HTTP GETs to
// "<server url>/<track id>/track" after the configured send delay.
package com.caldalin.android.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Static setters fill configuration that all methods share under the class lock, and trackPage and
 * trackAction turn each call into an ordered parameter map for enqueue. A request is dropped
 * unless a context, server URL and track id are set, and skipped when the stored opt-out flag is
 * on or the installation was not sampled in. Otherwise it gets the ever id, a millisecond
 * timestamp and, if a parameter name is set, the version name, and is added to the queue as a URL.
 * The first request queued while no send is pending schedules one sendQueued on the single sender
 * thread after the delay. sendQueued takes and clears the queue and sends a GET for each URL, and
 * any status outside 200 to 399 or any exception counts as a failure. Failed URLs go back to the
 * front of the queue and wait for a later enqueue or for the last started activity to stop.
 */
public final class Caldalin {
    private static final String TAG = "Caldalin";
    private static final String PREFS = "caldalin_tracking";
    private static final String KEY_EVER_ID = "ever_id";
    private static final String KEY_OPTED_OUT = "opted_out";
    private static final String KEY_SAMPLED_IN = "sampled_in";

    private static final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor();
    private static final List<String> queue = new ArrayList<>();

    private static Context context;
    private static String serverUrl;
    private static String trackId;
    private static boolean loggingEnabled;
    private static int samplingRate;
    private static int sendDelayMs;
    private static String appVersionParameter;
    private static int startedActivities;
    private static boolean sendScheduled;

    private Caldalin() {
    }

    public static synchronized void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized void setServerUrl(String url) {
        serverUrl = url;
    }

    public static synchronized void setTrackId(String id) {
        trackId = id;
    }

    public static synchronized void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** One in samplingRate installations is tracked; 0 tracks every installation. */
    public static synchronized void setSamplingRate(int rate) {
        samplingRate = rate;
    }

    /** How long requests wait in the queue before they are sent, in milliseconds. */
    public static synchronized void setSendDelay(int delayMs) {
        sendDelayMs = delayMs;
    }

    /** The request parameter that carries the app version name; null sends none. */
    public static synchronized void setAppVersionParameter(String parameter) {
        appVersionParameter = parameter;
    }

    public static synchronized void activityStart(Activity activity) {
        startedActivities++;
    }

    /** When the last activity stops, what is queued is sent at once. */
    public static synchronized void activityStop(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            sender.execute(Caldalin::sendQueued);
        }
    }

    public static void trackPage(String pageName, Map<String, String> parameters) {
        Map<String, String> request = new LinkedHashMap<>();
        request.put("p", pageName);
        if (parameters != null) {
            request.putAll(parameters);
        }
        enqueue(request);
    }

    public static void trackAction(String pageName, String actionName) {
        trackAction(pageName, actionName, null);
    }

    public static void trackAction(String pageName, String actionName, Map<String, String> parameters) {
        Map<String, String> request = new LinkedHashMap<>();
        if (pageName != null) {
            request.put("p", pageName);
        }
        request.put("ct", actionName);
        if (parameters != null) {
            request.putAll(parameters);
        }
        enqueue(request);
    }

    public static synchronized void setOptedOut(boolean optedOut) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_OPTED_OUT, optedOut).apply();
        }
        if (optedOut) {
            queue.clear();
        }
    }

    /** The id of this installation, made on first use and kept. */
    public static synchronized String getEverId() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return null;
        }
        String everId = prefs.getString(KEY_EVER_ID, null);
        if (everId == null) {
            everId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_EVER_ID, everId).apply();
        }
        return everId;
    }

    private static SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether this installation is tracked: drawn once against the sampling rate and kept. */
    private static boolean sampledIn(SharedPreferences prefs) {
        if (samplingRate <= 1) {
            return true;
        }
        if (!prefs.contains(KEY_SAMPLED_IN)) {
            prefs.edit().putBoolean(KEY_SAMPLED_IN, new Random().nextInt(samplingRate) == 0).apply();
        }
        return prefs.getBoolean(KEY_SAMPLED_IN, true);
    }

    private static synchronized void enqueue(Map<String, String> request) {
        SharedPreferences prefs = prefs();
        if (prefs == null || serverUrl == null || trackId == null) {
            log("not configured, request dropped");
            return;
        }
        if (prefs.getBoolean(KEY_OPTED_OUT, false) || !sampledIn(prefs)) {
            return;
        }
        request.put("eid", getEverId());
        request.put("ts", String.valueOf(System.currentTimeMillis()));
        if (appVersionParameter != null) {
            try {
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                request.put(appVersionParameter, versionName);
            } catch (Exception e) {
                log("no version name: " + e);
            }
        }
        String base = serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
        queue.add(base + "/" + trackId + "/track?" + query(request));
        if (!sendScheduled) {
            sendScheduled = true;
            sender.schedule(Caldalin::sendQueued, Math.max(sendDelayMs, 0), TimeUnit.MILLISECONDS);
        }
    }

    private static void sendQueued() {
        List<String> urls;
        synchronized (Caldalin.class) {
            sendScheduled = false;
            urls = new ArrayList<>(queue);
            queue.clear();
        }
        List<String> failed = new ArrayList<>();
        for (String url : urls) {
            if (!get(url)) {
                failed.add(url);
            }
        }
        if (!failed.isEmpty()) {
            synchronized (Caldalin.class) {
                queue.addAll(0, failed);
            }
        }
    }

    private static boolean get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                log("request " + url + " -> " + code);
                return code >= 200 && code < 400;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            log("request " + url + " failed: " + e);
            return false;
        }
    }

    private static String query(Map<String, String> parameters) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    private static void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
