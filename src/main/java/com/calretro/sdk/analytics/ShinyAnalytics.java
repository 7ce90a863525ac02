package com.calretro.sdk.analytics;

import android.content.Context;

import com.calretro.sdk.internal.analytics.Agent;
import com.calretro.sdk.internal.analytics.ParameterBag;
import com.calretro.sdk.internal.analytics.request.AdvClickRequest;
import com.calretro.sdk.internal.analytics.request.AdvImpressionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconEnterRegionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconExitRegionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconRangedRequest;
import com.calretro.sdk.internal.analytics.request.EventRequest;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.analytics.request.SetOfflineRequest;
import com.calretro.sdk.internal.analytics.request.SetOptOutRequest;
import com.calretro.sdk.internal.analytics.request.StartSessionRequest;
import com.calretro.sdk.internal.analytics.request.StopSessionRequest;
import com.calretro.sdk.internal.analytics.task.FlushOfflineCallsState;
import com.calretro.sdk.internal.data.DBHelper;
import com.calretro.sdk.internal.exception.ParameterException;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.logging.Loggers;
import com.calretro.sdk.internal.utils.Utils;

import java.util.ArrayList;

public class ShinyAnalytics {

    private static final String TAG = ShinyAnalytics.class.getSimpleName();

    /**
     * The field is volatile so the unsynchronized null check in setup sees a fully constructed
     * instance published by another thread.
     */
    private static volatile ShinyAnalytics sInstance;

    private Agent mAgent;

    private ShinyAnalytics(Context context) throws ParameterException {

        // The configuration is read from the context, and a ParameterException stops construction
        // before any database or Agent setup happens.
        ParameterBag parameterBag = new ParameterBag(context);
        // The database is initialized before the Agent, because the Agent and the offline-call
        // flush below depend on it.
        DBHelper.init(context, parameterBag.getApp());

        if (parameterBag.isDebug()) {
            // Use a verboseLogger for debug
            LogManager.setLogger(Loggers.verboseLogger());
            LogManager.w(TAG, "ShinyAnalytics is in DEBUG mode");
        }

        mAgent = new Agent(context, parameterBag);

        // Check for offline calls stored previously
        FlushOfflineCallsState offlineCallsState = FlushOfflineCallsState.getInstance();
        offlineCallsState.checkStoredCalls();

        LogManager.i(TAG, "Initialized ShinyAnalytics agent with the following parameters:\n" + parameterBag.toString());
    }

    /**
     * Setup singleton instance
     *
     * @param context application context
     */
    public static void setup(Context context) {
        // ShinyAnalytics and ShinyMultiAnalytics are mutually exclusive. Once the multi variant is
        // set up, setup here does nothing.
        if (ShinyMultiAnalytics.isInitialized()) {
            LogManager.e(TAG, "Cannot setup ShinyAnalytics because ShinyMultiAnalytics was already setup");
            return;
        }

        if (sInstance == null) {

            // Multi-threading protection
            // Double lock initialization
            synchronized (ShinyAnalytics.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (sInstance == null) {
                    try {
                        LogManager.i(TAG, "Start ShinyAnalytics setup - ShinySDK release " + Utils.getLibVersion(context));
                        sInstance = new ShinyAnalytics(context.getApplicationContext());
                        LogManager.i(TAG, "ShinyAnalytics setup done");
                    } catch (ParameterException e) {
                        LogManager.e(TAG, "Initialization failed: " + e.getMessage());
                    } catch (Exception e) {
                        LogManager.e(e, TAG, "Unknown error: " + e.getMessage());
                    }

                }
            }
        } else {
            LogManager.d(TAG, "ShinyAnalytics was already setup");
        }
    }


    /**
     * Is the ShinyAnalytics initialized
     *
     * @return return true if ShinyAnalytics is initialized, false otherwise
     */
    public static boolean isInitialized() {
        return sInstance != null;
    }

    /**
     * Start a session
     */
    public static void startSession() {
        // Every public call is a no-op, apart from an error log, until setup has succeeded.
        if (assertInitialized()) {
            StartSessionRequest request = new StartSessionRequest();
            sInstance.mAgent.startSession(request);
        }
    }

    /**
     * Stop current session, if any.
     */
    public static void stopSession() {
        if (assertInitialized()) {
            StopSessionRequest request = new StopSessionRequest();
            sInstance.mAgent.stopSession(request);
        }
    }

    /**
     * Send a custom event
     *
     * @param event the event name
     * @param value the event value
     */
    public static void sendEvent(String event, String value) {
        if (assertInitialized()) {
            EventRequest request = new EventRequest(event, value);
            sInstance.mAgent.sendEvent(request);
        }
    }

    /**
     * Send a custom view
     *
     * @param page     the "page" name
     * @param category the view category
     * @param action   the view action
     */
    public static void sendPage(String page, String category, String action) {
        if (assertInitialized()) {
            // PageViewRequest receives the action first and the page last, the reverse of this
            // method's parameter order.
            PageViewRequest request = new PageViewRequest(action, category, page);
            sInstance.mAgent.sendPageView(request);
        }
    }

    /**
     * Send advImpression call
     *
     * @param id       the advImpression id
     * @param campaign the campaign id
     */
    public static void sendAdvImpression(String id, String campaign) {
        if (assertInitialized()) {
            // AdvImpressionRequest takes the campaign first and the id second.
            AdvImpressionRequest request = new AdvImpressionRequest(campaign, id);
            sInstance.mAgent.sendAdvImpression(request);
        }
    }

    /**
     * Send an advertising click call
     *
     * @param id       the click id
     * @param campaign the campaign id
     */
    public static void sendAdvClick(String id, String campaign) {
        if (assertInitialized()) {
            // AdvClickRequest takes the campaign first and the id second.
            AdvClickRequest request = new AdvClickRequest(campaign, id);
            sInstance.mAgent.sendAdvClick(request);
        }
    }


    /**
     * Set the possibility to call the shiny service
     *
     * @param isOptOut the boolean
     */
    public static void setOptOut(boolean isOptOut) {
        if (assertInitialized()) {
            SetOptOutRequest request = new SetOptOutRequest(isOptOut);
            sInstance.mAgent.setOptOut(request);
        }
    }

    /**
     * Set current library in offline mode
     *
     * @param isOffline the boolean
     */
    public static void setOffline(boolean isOffline) {
        if (assertInitialized()) {
            SetOfflineRequest request = new SetOfflineRequest(isOffline);
            sInstance.mAgent.setOffline(request);
        }
    }


    /**
     * Send an enter region within a specific shinyRegion
     *
     * @param shinyRegion shinyRegion beacon class
     */
    public static void enterBeaconRegion(ShinyBeaconRegion shinyRegion) {
        if (assertInitialized()) {
            BeaconEnterRegionRequest request = new BeaconEnterRegionRequest(shinyRegion);
            sInstance.mAgent.enterBeaconRegion(request);
        }
    }

    /**
     * Send an enter region within a specific shinyRegion
     *
     * @param context     application context
     * @param shinyRegion shinyRegion beacon class
     */
    public static void enterBeaconRegion(Context context, ShinyBeaconRegion shinyRegion) {
        // These context overloads allow use before the app has called setup. Because close() does
        // nothing, the instance created here stays initialized for later calls.
        if (isInitialized()) {
            ShinyAnalytics.enterBeaconRegion(shinyRegion);
        } else {
            // If setup fails, the following call only logs that the SDK is not initialized.
            ShinyAnalytics.setup(context);
            ShinyAnalytics.enterBeaconRegion(shinyRegion);
            ShinyAnalytics.close();
        }
    }

    /**
     * Send an exit region within a shinyRegion
     *
     * @param shinyRegion shinyRegion beacon class
     */
    public static void exitBeaconRegion(ShinyBeaconRegion shinyRegion) {
        if (assertInitialized()) {
            BeaconExitRegionRequest request = new BeaconExitRegionRequest(shinyRegion);
            sInstance.mAgent.exitBeaconRegion(request);
        }
    }

    /**
     * Send an exit region within a shinyRegion
     *
     * @param context     application context
     * @param shinyRegion shinyRegion beacon class
     */
    public static void exitBeaconRegion(Context context, ShinyBeaconRegion shinyRegion) {
        if (isInitialized()) {
            ShinyAnalytics.exitBeaconRegion(shinyRegion);
        } else {
            ShinyAnalytics.setup(context);
            ShinyAnalytics.exitBeaconRegion(shinyRegion);
            ShinyAnalytics.close();
        }
    }

    /**
     * Send the beacon ranged information about the current visible/not visible beacons
     *
     * @param shinyBeaconList the beacon list
     */
    public static void sendBeacons(ArrayList<ShinyBeacon> shinyBeaconList) {
        if (assertInitialized()) {
            BeaconRangedRequest request = new BeaconRangedRequest(shinyBeaconList);
            sInstance.mAgent.sendBeaconRanged(request);
        }
    }

    /**
     * Send the beacon ranged information about the current visible/not visible beacons
     *
     * @param context         application context
     * @param shinyBeaconList the beacon list
     */
    public static void sendBeacons(Context context, ArrayList<ShinyBeacon> shinyBeaconList) {
        if (isInitialized()) {
            ShinyAnalytics.sendBeacons(shinyBeaconList);
        } else {
            ShinyAnalytics.setup(context);
            ShinyAnalytics.sendBeacons(shinyBeaconList);
            ShinyAnalytics.close();
        }
    }


    /**
     * Is the library is offline ?
     *
     * @return true if you are offline, false otherwise
     */
    public static boolean isOffline() {
        // When the SDK is not initialized, this returns false and logs an error rather than
        // throwing.
        return assertInitialized() && sInstance.mAgent.isOffline();
    }


    /**
     * Is the library is opt-out ?
     *
     * @return true if you are opt-out, false otherwise
     */
    public static boolean isOptOut() {
        return assertInitialized() && sInstance.mAgent.isOptOut();
    }

    /**
     * Is the session is opened ?
     *
     * @return true if the session is opened, false otherwise
     */
    public static boolean isSessionOpened() {
        return assertInitialized() && sInstance.mAgent.isSessionOpened();
    }

    /**
     * This logs and returns false instead of throwing, so callers can skip their work without a
     * try/catch.
     */
    private static boolean assertInitialized() {

        if (isInitialized()) {
            return true;
        } else {
            LogManager.e(TAG, "ShinyAnalytics is not initialized, use setup(..) method");
            return false;
        }
    }

    /**
     * Close the library; currently it does nothing
     */
    public static void close() {
    }
}
