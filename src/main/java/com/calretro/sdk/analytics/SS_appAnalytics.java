package com.calretro.sdk.analytics;

import android.content.Context;

import com.calretro.sdk.internal.analytics.Agent;
import com.calretro.sdk.internal.analytics.ParameterBag;
import com.calretro.sdk.internal.analytics.request.AdvClickRequest;
import com.calretro.sdk.internal.analytics.request.AdvImpressionRequest;
import com.calretro.sdk.internal.analytics.request.EventRequest;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.analytics.request.SetOfflineRequest;
import com.calretro.sdk.internal.analytics.request.SetOptOutRequest;
import com.calretro.sdk.internal.analytics.request.StartSessionRequest;
import com.calretro.sdk.internal.analytics.request.StopSessionRequest;
import com.calretro.sdk.internal.data.DBHelper;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.logging.Loggers;
import com.calretro.sdk.internal.utils.Utils;

import java.util.LinkedHashMap;

/**
 * SS_appAnalytics class is responsible for interaction with Shiny SDK
 */
public class SS_appAnalytics {

    private static final String TAG = SS_appAnalytics.class.getSimpleName();

    private static final String DEFAULT_USERNAME = "defaultUserName";
    private static final String DEFAULT_APP = "defaultAppName";

    private Agent mAgent;

    /**
     * SS_appAnalytics Client Constructor. It uses default parameters for user, app, url and script
     *
     * @param context application context
     */
    public SS_appAnalytics(Context context) {
        this(context, false);
    }

    /**
     * SS_appAnalytics Client Constructor. It uses default parameters for user, app, url and script
     *
     * @param context application context
     * @param debug   true if you want to use debug mode, false otherwise
     */
    public SS_appAnalytics(Context context, Boolean debug) {
        this(context, null, null, debug);
    }

    /**
     * SS_appAnalytics Client Constructor. Debug mode is disabled
     *
     * @param context              application context
     * @param advanced_params_hash the hashmap that contains the following parameters: USER (user name), APP (app name), CUSTOMURL (custom traking url value example:app.shinystat.com ), CUSTOMSCRIPT (custom script name value example:cgi-bin/appc.cgi )
     */
    public SS_appAnalytics(Context context, LinkedHashMap<String, String> advanced_params_hash) {
        this(context, advanced_params_hash, false);
    }

    /**
     * SS_appAnalytics Client Constructor. It uses default parameters for url and script
     *
     * @param context application context
     * @param user    the user name
     * @param app     the app name
     */
    public SS_appAnalytics(Context context, String user, String app) {
        this(context, user, app, false);
    }

    /**
     * SS_appAnalytics Client Constructor. It uses default parameters for url and script
     *
     * @param context application context
     * @param user    the user name
     * @param app     the app name
     * @param debug   true if you want to use debug mode, false otherwise
     */
    public SS_appAnalytics(Context context, String user, String app, Boolean debug) {
        this(context, user, app, null, null, debug);
    }

    /**
     * SS_appAnalytics Client constructor
     *
     * @param context      application context
     * @param user         the user name
     * @param app          the app name
     * @param url_tracking the tracking url default "http://app.shinystat.com"
     * @param app_script   the cgi script call default "cgi-bin/shinystatm.cgi"
     */
    public SS_appAnalytics(Context context, String user, String app, String url_tracking, String app_script) {
        this(context, user, app, url_tracking, app_script, false);
    }

    /**
     * SS_appAnalytics Client constructor
     *
     * @param context      application context
     * @param user         the user name
     * @param app          the app name
     * @param url_tracking the tracking url, default "http://app.shinystat.com"
     * @param app_script   the cgi script call default "cgi-bin/shinystatm.cgi"
     * @param debug        true if you want to use debug mode, false otherwise
     */
    public SS_appAnalytics(Context context, String user, String app, String url_tracking, String app_script, Boolean debug) {
        // Only the application context is kept, so the SDK never holds on to an Activity that
        // passed itself in. A null context fails here with a NullPointerException.
        context = context.getApplicationContext();

        // Set default debug
        if (debug == null) {
            debug = false;
        }

        // The verbose logger is installed before any other log call, so that the rest of the
        // initialization is logged in debug mode. LogManager is static, so this affects every
        // instance.
        if (debug) {
            // Use a verboseLogger for debug
            LogManager.setLogger(Loggers.verboseLogger());
            LogManager.w(TAG, "SS_appAnalytics is in DEBUG mode");
        }
        LogManager.i(TAG, "Start SS_appAnalytics initialization - ShinySDK release " + Utils.getLibVersion(context));

        // Set default user
        if (user == null) {
            user = DEFAULT_USERNAME;
        }

        // Set default app
        if (app == null) {
            app = DEFAULT_APP;
        }

        // Set default url tracking
        if (url_tracking == null) {
            url_tracking = "http://app.shinystat.com";
        }

        // Set default url script
        if (app_script == null) {
            app_script = "cgi-bin/shinystatm.cgi";
        }

        // Edit the tracking url and script
        if (debug) {
            url_tracking = "http://app.debug.shinystat.com";
            app_script = "cgi-bin/appc.cgi";
        }

        // The ParameterBag is built after every default and debug override has been applied, so it
        // only ever sees final, non-null values for user, app, url and script.
        ParameterBag parameterBag = new ParameterBag(context, user, app, url_tracking, app_script, debug);
        // The database is initialized with the app name before the Agent is created, so the Agent
        // can rely on it being ready.
        DBHelper.init(context, app);
        mAgent = new Agent(context, parameterBag);
        LogManager.d(TAG, "Initialized SS_appAnalytics agent with the following parameters:\n" + parameterBag.toString());
    }


    /**
     * SS_appAnalytics Client Constructor
     *
     * @param context              application context
     * @param advanced_params_hash the hashmap that contains the following parameters: USER (user name), APP (app name), CUSTOMURL (custom traking url value example:app.shinystat.com), CUSTOMSCRIPT (custom script name value example:cgi-bin/appc.cgi)
     * @param debug                true if you want to use debug mode, false otherwise
     */
    public SS_appAnalytics(Context context, LinkedHashMap<String, String> advanced_params_hash, Boolean debug) {
        // Same setup as the other full constructor, but the parameters are read from the map. A
        // null map fails at containsKey below.
        context = context.getApplicationContext();

        // Set default debug
        if (debug == null) {
            debug = false;
        }

        if (debug) {
            // Use a verboseLogger for debug
            LogManager.setLogger(Loggers.verboseLogger());
            LogManager.w(TAG, "SS_appAnalytics is in DEBUG mode");
        }
        LogManager.i(TAG, "Start SS_appAnalytics initialization - ShinySDK release " + Utils.getLibVersion(context));

        // These defaults apply whenever the map lacks the required keys.
        String user = DEFAULT_USERNAME;
        String app = DEFAULT_APP;
        String url_tracking = "http://app.shinystat.com";
        String app_script = "cgi-bin/shinystatm.cgi";

        // Check and set all parameters
        if (advanced_params_hash.containsKey("USER") && advanced_params_hash.containsKey("APP")) {

            user = advanced_params_hash.get("USER");
            app = advanced_params_hash.get("APP");

            // CUSTOMURL and CUSTOMSCRIPT are also only taken as a pair, and only when USER and APP
            // were present. A map with only the url keys keeps the default url and script.
            if (advanced_params_hash.containsKey("CUSTOMURL") && advanced_params_hash.containsKey("CUSTOMSCRIPT")) {
                url_tracking = advanced_params_hash.get("CUSTOMURL");
                app_script = advanced_params_hash.get("CUSTOMSCRIPT");
            } else {
                LogManager.e(TAG, "The hashmap is wrong, using default CUSTOMURL, CUSTOMSCRIPT values");
            }
        } else {
            LogManager.e(TAG, "The hashmap is wrong, using default USER, APP values");
        }
        // Edit the tracking url and script
        if (debug) {
            url_tracking = "http://app.debug.shinystat.com";
            app_script = "cgi-bin/appc.cgi";
        }

        ParameterBag parameterBag = new ParameterBag(context, user, app, url_tracking, app_script, debug);
        DBHelper.init(context, app);
        mAgent = new Agent(context, parameterBag);
        LogManager.d(TAG, "Initialized SS_appAnalytics agent with the following parameters:\n" + parameterBag.toString());
    }

    /**
     * Start a session
     */
    public void start() {
        StartSessionRequest request = new StartSessionRequest();
        mAgent.startSession(request);
    }

    /**
     * Stop current session, if any.
     */
    public void stop() {
        StopSessionRequest request = new StopSessionRequest();
        mAgent.stopSession(request);
    }

    /**
     * Send a custom event
     *
     * @param event the event name
     * @param value the event value
     */
    public void sendEvent(String event, String value) {
        EventRequest request = new EventRequest(event, value);
        mAgent.sendEvent(request);
    }

    /**
     * Send a custom event
     *
     * @param event the hashmap that contains the following parameters: EVENT (the event name),
     *              VALUE (the event value)
     */
    public void sendEvent(LinkedHashMap<String, String> event) {
        // A map without both keys logs an error and sends nothing. Values are passed through as
        // they are, including null.
        if (event.containsKey("EVENT") && event.containsKey("VALUE")) {
            String name = event.get("EVENT");
            String value = event.get("VALUE");

            sendEvent(name, value);
        } else {
            LogManager.e(TAG, "MISSING PARAMETER, the event could not be generated");
        }
    }

    /**
     * Send a custom view
     *
     * @param view     the "page" name
     * @param category the view category
     * @param action   the view action
     */
    public void sendView(String view, String category, String action) {
        PageViewRequest request = new PageViewRequest(view, category, action);
        mAgent.sendPageView(request);
    }

    /**
     * Send a custom view
     *
     * @param view the hashmap that contains the following parameters: VIEW (the page or url view),
     *             CAT (the event category), PAG (the event name or propriety)
     */
    public void sendView(LinkedHashMap<String, String> view) {

        // All three keys are required. PAG is passed as the action argument of sendView.
        if (view.containsKey("VIEW") && view.containsKey("CAT") && view.containsKey("PAG")) {
            String viewName = view.get("VIEW");
            String category = view.get("CAT");
            String pageName = view.get("PAG");

            sendView(viewName, category, pageName);
        } else {
            LogManager.e(TAG, "MISSING PARAMETER, the view could not be generated");
        }
    }

    /**
     * Send an advertising impression call
     *
     * @param id       the id of the advertising
     * @param campaign the advertising campaign
     */
    public void sendAdvImpression(String id, String campaign) {
        // AdvImpressionRequest takes the campaign first and the id second, the reverse of this
        // method's parameter order.
        AdvImpressionRequest request = new AdvImpressionRequest(campaign, id);
        mAgent.sendAdvImpression(request);
    }

    /**
     * Send an advertising impression call
     *
     * @param http_params the hashmap that contains the following parameters: ADV_IMP (the advImpression id), CAMPAIGN (the campaign id)
     */
    public void sendAdvImpression(LinkedHashMap<String, String> http_params) {

        if (http_params.containsKey("ADV_IMP") && http_params.containsKey("CAMPAIGN")) {
            String id = http_params.get("ADV_IMP");
            String campaign = http_params.get("CAMPAIGN");

            sendAdvImpression(id, campaign);
        } else {
            LogManager.e(TAG, "MISSING PARAMETER, the adv impression could not be generated");
        }
    }

    /**
     * Send an advertising click call
     *
     * @param id       the id of the advertising
     * @param campaign the advertising campaign
     */
    public void sendAdvClick(String id, String campaign) {
        // AdvClickRequest takes the campaign first and the id second, the reverse of this method's
        // parameter order.
        AdvClickRequest request = new AdvClickRequest(campaign, id);
        mAgent.sendAdvClick(request);
    }

    /**
     * Send an advertising click call
     *
     * @param http_params the hashmap that contains the following parameters: ADV_CLICK (the advertising click id), CAMPAIGN (the campaign id)
     */
    public void sendAdvClick(LinkedHashMap<String, String> http_params) {

        if (http_params.containsKey("ADV_CLICK") && http_params.containsKey("CAMPAIGN")) {
            String id = http_params.get("ADV_CLICK");
            String campaign = http_params.get("CAMPAIGN");

            sendAdvClick(id, campaign);
        } else {
            LogManager.e(TAG, "MISSING PARAMETER, the adv click could not be generated");
        }
    }

    /**
     * Set current library in offline mode
     *
     * @param isOffline true if you want to put the library in offline mode, false otherwise
     */
    public void setOffline(Boolean isOffline) {
        // A null isOffline is passed on unchanged to the request.
        SetOfflineRequest request = new SetOfflineRequest(isOffline);
        mAgent.setOffline(request);
    }

    /**
     * Set the possibility to call the shiny service
     *
     * @param isOptOut true if you want to set the opt-out mode, false otherwise
     */
    public void setOptOut(Boolean isOptOut) {
        // A null isOptOut is passed on unchanged to the request.
        SetOptOutRequest request = new SetOptOutRequest(isOptOut);
        mAgent.setOptOut(request);
    }

    /**
     * Is the library is opt-out ?
     *
     * @return true if you are opt-out, false otherwise
     */
    public boolean isOptOut() {
        return mAgent.isOptOut();
    }

    /**
     * Is the session is opened ?
     *
     * @return true if the session is opened, false otherwise
     */
    public boolean isSessionOpened() {
        return mAgent.isSessionOpened();
    }
}
