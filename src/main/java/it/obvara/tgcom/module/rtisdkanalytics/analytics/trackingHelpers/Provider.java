package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Shared contract for the analytics engines. Callers use these methods without knowing which
 * engine sits behind them.
 */
public interface Provider {
    /**
     * Interface fields are implicitly public static final, so this flag is a constant shared by
     * every implementation.
     */
    boolean _DEBUG = true;

    /**
     * Start Session
     *
     * @param activity activity
     */
    void startSession(Activity activity);

    /**
     * Stop session
     *
     * @param activity activity
     */
    void stopSession(Activity activity);

    /**
     * Send identity
     *
     * @param id   user id
     * @param data data map
     */
    void identity(String id, Map<String, String> data);

    /**
     * Log in event
     */
    void login();

    /**
     * Log out event
     */
    void logOut();

    /**
     * Set opt out mode
     */
    void activateOptOutMode();

    /**
     * Set opt out false
     */
    void deactivateOptOutMode();

    /**
     * Client ids
     *
     * @return return client ids
     */
    String clientIds();

    /**
     * Send general event
     *
     * @param label      event
     * @param parameters event parameter
     */
    void sendEvent(String label, Map<String, String> parameters);

    /**
     * Send video event
     *
     * @param label      event
     * @param parameters event parameter
     */
    void sendVideoEvent(String label, Map<String, String> parameters);

    /**
     * Send view event
     *
     * @param label      event
     * @param parameters event parameter
     */
    void sendView(String label, Map<String, String> parameters);

    /**
     * Send Funnel event
     *
     * @param label      event
     * @param parameters event parameter
     */
    void sendFunnelEvent(String label, Map<String, String> parameters);

    /**
     * Set up analytics engine
     *
     * @param context application context
     */
    boolean setup(Context context);
}
