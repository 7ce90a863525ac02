package com.calretro.sdk.internal.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calretro.sdk.internal.client.Protocol;
import com.calretro.sdk.internal.exception.ParameterException;
import com.calretro.sdk.internal.utils.Utils;

/**
 * This class contains the analytics configuration parameters
 */
public class ParameterBag {

    private String mUsername;

    private String mApp;

    private String mCalculatedApp;

    private String mAnalyticsServer;

    private String mAnalyticsScript;

    private String mBeaconServer;

    private String mBeaconScript;

    private String mServiceCode;

    private boolean mDebug;

    private Protocol mProtocol;

    private String mAppSuffix = null;

    public ParameterBag(Context context) throws ParameterException {
        this.init(context);
    }

    public ParameterBag(Context context, String appSuffix) throws ParameterException  {
        this.mAppSuffix = appSuffix;
        this.init(context);
    }

    /**
     * Manual configuration: LEGACY protocol, no beacon endpoint, and no app suffix. The calculated
     * app gains "-android", plus "-tab" on tablets; for example, "news" becomes
     * "news-android-tab".
     */
    public ParameterBag(Context context, String username, String app, String analyticsServer, String analyticsScript, boolean debug) {

        this.mUsername = username;

        this.mApp = app;

        this.mAnalyticsServer = analyticsServer;
        this.mAnalyticsScript = analyticsScript;

        this.mBeaconServer = null;
        this.mBeaconScript = null;

        this.mDebug = debug;

        this.mServiceCode = "0";
        this.mProtocol = Protocol.LEGACY;

        String tag = "-android";
        if (Utils.isTablet(context)) {
            tag += "-tab";
        }

        this.mCalculatedApp = this.mApp + tag;

    }

    /**
     * Reads the manifest meta-data. Username and app are required and throw if missing; the other
     * values fall back to defaults.
     */
    private void init(Context context) throws ParameterException {

        /** Manifest TAGS reading **/
        Bundle bundle;
        try {
            bundle = Utils.getMetaData(context);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ParameterException("Unable to read metadata (" + e.getMessage());
        }

        // A null bundle means the application has no meta-data at all, which is treated as a
        // configuration error.
        if (bundle != null) {

            /** Default configuration **/
            this.mServiceCode = "0";
            this.mProtocol = Protocol.HTTP;

            /** Username **/
            this.mUsername = bundle.getString("SHINY_USERNAME");

            if (this.mUsername == null) {
                throw new ParameterException("Username not specified");
            }

            /** App name **/
            this.mApp = bundle.getString("SHINY_APP");

            if (this.mApp == null) {
                throw new ParameterException("App name not specified");
            }

            // add app suffix if exists
            if (this.mAppSuffix != null){
                // The suffix is applied before the platform tag. For example, app "news" with
                // suffix "eu" on a tablet gives app "news_x_eu" and calculated app
                // "news_x_eu-android-tab".
                this.mApp += "_x_" + this.mAppSuffix;
            }
            
            String tag = "-android";
            if (Utils.isTablet(context)) {
                tag += "-tab";
            }

            this.mCalculatedApp = this.mApp + tag;

            /* Debug value */
            this.mDebug = bundle.getBoolean("SHINY_DEBUG", false);

            /** Analytics Server **/
            if (this.mDebug) {
                this.mAnalyticsServer = "app.debug.shinystat.com";
                this.mAnalyticsScript = "cgi-bin/appc.cgi";

                this.mBeaconServer = "beacon.debug.shinystat.com";
                this.mBeaconScript = "cgi-bin/beacon.cgi";
            } else {
                this.mAnalyticsServer = bundle.getString("SHINY_ANALYTICS_SERVER", "app.shinystat.com");
                this.mAnalyticsScript = bundle.getString("SHINY_ANALYTICS_SCRIPT", "cgi-bin/shinystatm.cgi");

                this.mBeaconServer = bundle.getString("SHINY_BEACON_SERVER", "beacon.shinystat.com");
                this.mBeaconScript = bundle.getString("SHINY_BEACON_SCRIPT", "cgi-bin/beacon.cgi");
            }

        } else {
            throw new ParameterException("Metadata are not defined");
        }

    }

    /**
     * Return username specified in AndroidManifest meta-data
     *
     * @return username
     */
    public String getUsername() {
        return this.mUsername;
    }

    /**
     * Return app specified in AndroidManifest meta-data
     *
     * @return app
     */
    public String getApp() {
        return this.mApp;
    }

    /**
     * Return calculated app that includes -android and -tab, depending on platform used
     *
     * @return calculated app
     */
    public String getCalculatedApp() {
        return this.mCalculatedApp;
    }

    /**
     * Return Analytics Server specified in AndroidManifest meta-data
     *
     * @return Analytics Server
     */
    public String getAnalyticsServer() {
        return this.mAnalyticsServer;
    }

    /**
     * Return Analytics Server script specified in AndroidManifest meta-data
     *
     * @return Analytics Server script
     */
    public String getAnalyticsScript() {
        return this.mAnalyticsScript;
    }

    /**
     * Return Beacon Server specified in AndroidManifest meta-data
     *
     * @return Beacon Server
     */
    public String getBeaconServer() {
        return this.mBeaconServer;
    }

    /**
     * Return Beacon Server script specified in AndroidManifest meta-data
     *
     * @return Beacon Server script
     */
    public String getBeaconScript() {
        return this.mBeaconScript;
    }

    /**
     * Return service code
     *
     * @return service code
     */
    public String getServiceCode() {
        return this.mServiceCode;
    }

    /**
     * Return debug mode specified in AndroidManifest meta-data, if exists.
     * If true, activates app.debug.shinystat.com endpoint
     *
     * @return debug mode
     */
    public boolean isDebug() {
        return this.mDebug;
    }

    /**
     * Return protocol for API request
     *
     * @return protocol
     */
    public Protocol getProtocol() {
        return this.mProtocol;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Username: " + this.mUsername);
        stringBuilder.append("\nSpecified app name: " + this.mApp);
        stringBuilder.append("\nCalculated app name: " + this.mCalculatedApp);
        stringBuilder.append("\nAnalytics server: " + this.mAnalyticsServer);
        stringBuilder.append("\nAnalytics script: " + this.mAnalyticsScript);
        // Beacon values are null when the manual constructor is used, so they are printed only
        // when set.
        if (this.mBeaconServer != null) {
            stringBuilder.append("\nBeacon server: " + this.mBeaconServer);
        }
        if (this.mBeaconScript != null) {
            stringBuilder.append("\nBeacon script: " + this.mBeaconScript);
        }
        stringBuilder.append("\nService code: " + this.mServiceCode);
        stringBuilder.append("\nDebug: " + ((this.mDebug) ? "TRUE" : "FALSE"));
        stringBuilder.append("\nProtocol: " + this.mProtocol);
        return stringBuilder.toString();
    }

}
