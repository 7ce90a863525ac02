/*
 * Bridges page and video analytics events to the Nielsen AppSdk. setup reads the app id, sf code
 * and debug flag from RTIConfig, builds a JSON config and creates one AppSdk. If any of those
 * steps fails, nielseExceptionInit is set and sendAudiwebEvent ignores every video event. Video
 * events drive one NielsenLifeCycle per video id: each is cached in videoCache, and life holds the
 * current one. The isSeeking and isEnding flags and playerCounter carry state from one event to
 * the next. Session start and stop are forwarded to AppLaunchMeasurementManager, and SDK callbacks
 * arrive through IAppNotifier.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.nielsen.app.sdk.AppLaunchMeasurementManager;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProviderNielsen implements ProviderAudiweb, IAppNotifier {

    private static final String APPID = "nielsen.appId";
    private static final String SFCODE = "nielsen.sfCode";
    private static final String DEBUG = "nielsen.debug";
    private static final String TAG = "ProviderNielsen";
    private String appName;

    private AppSdk appSdkScreen;

    /**
     * Static, so it is shared by all instances and rebuilt by each intializeAppSdk call.
     */
    private static JSONObject config;

    private boolean debug = false;

    private Context mContext;

    private String optOutUrl;
    /**
     * Created only after checkProvider passes, so it stays null when setup returns false.
     */
    private LinkedHashMap<String, NielsenLifeCycle> videoCache;

    private String appId;
    private String sfCode;
    /**
     * Set when config checks fail or AppSdk reports invalid; sendAudiwebEvent then returns before
     * the switch.
     */
    private boolean nielseExceptionInit = false;
    /**
     * Lifecycle of the video currently played; it keeps pointing at a lifecycle even after
     * releaseTracking drops it from the cache.
     */
    private NielsenLifeCycle life = null;

    private boolean isTracking = false;
    private boolean isSeeking = false;
    private boolean isEnding = false;
    private int playerCounter = 0;

    /**
     * Builds the config from appId, appName and sfCode, so checkProvider and setup must have
     * filled these first. Any JSON or SDK exception is logged, which leaves appSdkScreen null.
     */
    private void intializeAppSdk() {
        try {
            config = new JSONObject()
                    .put("appid", appId)
                    .put("appname", appName)
                    .put("sfcode", sfCode);
            try {
                // appversion is added only when the package lookup succeeds; a missing package
                // still lets the SDK be created.
                String version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                config.put("appversion", version);
                Log.d("NielsenProvider", AppSdk.getMeterVersion());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (debug) {
                config.put("nol_devDebug", "DEBUG");
            }

            appSdkScreen = getNielsenObject();

        } catch (Exception e) {
            Log.e(TAG, "Couldn't prepare JSONObject for config", e);
        }
    }

    /**
     * Passes this as the notifier, so SDK callbacks reach onAppSdkEvent; returns null and raises
     * nielseExceptionInit when isValid is false.
     */
    private AppSdk getNielsenObject() {
        final AppSdk appSdk = new AppSdk(mContext, config, this);
        if (!appSdk.isValid()) {
            nielseExceptionInit = true;
            Log.e(TAG, "It failed in creating the App SDK framework");
            return null;
        }
        return appSdk;
    }


    @Override
    public boolean setup(Context context) {
        // Stored before checkProvider, which rejects a null context.
        this.mContext = context;
        appName = context.getApplicationContext().getPackageName();
        // Read before intializeAppSdk, because that method adds nol_devDebug only when debug is
        // true.
        Boolean dbg = (Boolean) RTIConfig.configuration.get(DEBUG);
        if (dbg != null) {
            debug = dbg;
        }
        if (!checkProvider()) {
            Log.e(TAG, "not initialized...");
            nielseExceptionInit = true;
            return false;
        }
        intializeAppSdk();
        Log.i(TAG, "Initialized with AppsdkVersion" + AppSdk.getMeterVersion());
        videoCache = new LinkedHashMap<>();
        return true;
    }


    private boolean checkProvider() {
        if (mContext == null) {
            Log.e(TAG, "Context is null...");
            return false;
        }
        try {
            // A non-String value throws ClassCastException, which is caught and reported as a
            // failed check.
            appId = (String) RTIConfig.configuration.get(APPID);
            sfCode = (String) RTIConfig.configuration.get(SFCODE);
        } catch (Exception e) {
            Log.e(TAG, "AppId or Sfcode error");
            return false;
        }

        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, "AppId is missing");
            return false;
        }

        if (TextUtils.isEmpty(sfCode)) {
            Log.e(TAG, "Sfcode is missing");
            return false;
        }
        return true;
    }

    @Override
    public void sendView(String pageName, Map<String, String> data) {
    }

    /**
     * Ignores pageName and data and sends fixed homepage metadata, e.g. asset id
     * "homepage_<appName>_<millis>".
     */
    @Override
    public void sendEvent(String pageName, Map<String, String> data) {
        if (isTracking) {
            Log.i(TAG, "Nielsen are just tracking...");
            return;
        }

        if (appSdkScreen == null) {
            Log.e(TAG, "Nielsen instance is missing");
            return;
        }
        final String assetId = "homepage_" + appName + "_" + System.currentTimeMillis();
        appSdkScreen.loadMetadata(new NielsenLifeCycle.Builder()
                .setType("static")
                .setSection("homepage")
                .setAssetid(assetId)
                .setSegA("NA")
                .setSegB("NA")
                .setSegC("NA")
                .create()
                .getMetaData());
        // Set after the first load and not cleared in this class, so later calls return at the
        // first check.
        isTracking = true;
    }

    @Override
    public void onAppSdkEvent(long timestamp, int code, String description) {

        Log.i(TAG, "CALLBACK ---> \nTimestamp: " + String.valueOf(timestamp) +
                "\nCode: " + String.valueOf(code) +
                "\nDescription: " + description);

        // The opt-out URL is fetched on the first callback with code 2001 and then kept, because
        // the empty check skips later calls.
        if (appSdkScreen != null && code == 2001 && TextUtils.isEmpty(optOutUrl)) {
            optOutUrl = appSdkScreen.userOptOutURLString();
        }
    }


    @Override
    public void sendFunnelEvent(String name, Map<String, String> info) {
        // Method not Supported for this provider
    }

    @Override
    public void startSession(Activity activity) {
        AppLaunchMeasurementManager.appInForeground(mContext);
    }

    @Override
    public void stopSession(Activity activity) {
        AppLaunchMeasurementManager.appInBackground(mContext);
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
    public void sendAudiwebEvent(RTIAnalytics.EventType event, Map<String, String> data) {

        if (data == null) {
            return;
        }
        final String videoId = data.get("video_id");
        final String liveChannel = data.get("live_channel_name");
        final String videoTitle = data.get("video_title");


        // A live channel name wins over the video title, e.g. channel "X" with title "Y" gives
        // "X".
        String programName = TextUtils.isEmpty(liveChannel) ? videoTitle : liveChannel;

        if (nielseExceptionInit) {
            Log.e(TAG, "Nielsen app isnt initialized");
            return;
        }

        switch (event) {
            case Init:

                break;
            // Resuming after a Seek skips the content metadata reload, then clears isSeeking for
            // the next Play.
            case Play:
                alignNielsenVideo(videoId, programName);
                if (life != null) {
                    if (!isSeeking) {
                        life.loadMetaData(data, "content");
                    }
                    isSeeking = false;
                }

                break;
            case Pause:
                if (life != null) {
                    life.pause();
                }
                break;
            case Seek:
                if (life != null) {
                    isSeeking = true;
                }
                break;
            // Skips life.stop() when EOF already ended the video, then drops the video from the
            // cache and resets the preroll counter.
            case Stop:
                playerCounter = 0;
                if (life != null && !isEnding)
                    life.stop();
                isEnding = true;
                releaseTracking(videoId);
                break;
            case Alive:

                break;
            case Pos:

                break;
            // Marks the video as ended, so a later Play on the same id replays it and a Stop does
            // not stop it again.
            case EOF:
                isEnding = true;
                if (life != null)
                    life.end();
                break;
            // The lifecycle is created only when none has been made since the last Stop. Example:
            // on a fresh player the counter is 0, so a lifecycle is created and the counter
            // becomes 1. The following Play hits the cache, does not replay because isEnding is
            // false, and then loads content metadata.
            case PrerollStart:
                if (playerCounter == 0) {
                    alignNielsenVideo(videoId, programName);
                }

                if (life != null) {
                    life.loadMetaData(data, "preroll");
                }
                break;
            case PrerollStop:
                if (life != null) {
                    life.stop();
                }
                break;
            case MidrollStart:
                // Stops the content measurement before loading midroll metadata on the same
                // lifecycle.
                if (life != null) {
                    life.stop();
                    life.loadMetaData(data, "midroll");
                }
                break;
            case MidrollStop:
                if (life != null) {
                    life.stop();
                }
                break;
            case PostrollStart:
                if (life != null) {
                    life.loadMetaData(data, "postroll");
                }
                break;
            case PostrollStop:
                if (life != null) {
                    life.stop();
                }
                break;
            case Stalled:
                if (life != null) {
                    life.bufferStalled();
                }
                break;
            // Drops the cached lifecycle only while the video has not ended.
            case Reset:
                if (!isEnding) {
                    releaseTracking(videoId);
                }
                break;
            default:
                Log.w(TAG, "No event match");
                break;
        }
    }

    /**
     * A cached id reuses its lifecycle and calls play only when the last video ended. An unknown
     * id counts one more player, creates and caches a lifecycle, and plays it.
     */
    private void alignNielsenVideo(String videoId, String programName) {
        if (videoCache.containsKey(videoId)) {
            life = videoCache.get(videoId);
            if (life != null && isEnding) {
                life.play(programName);
            }
            isEnding = false;
            return;
        }
        playerCounter++;
        addNielsenobject(videoId);
        isEnding = false;
        life.play(programName);
    }

    /**
     * Forwards ID3 metadata to the current lifecycle only; it is dropped when no video has been
     * set up.
     */
    public void sendId3Metadata(String channel) {
        if (life != null) {
            life.sendMetadata(channel);
            return;
        }
    }

    /**
     * Removes the entry only when its value is non-null; life is left unchanged.
     */
    private void releaseTracking(String videoId) {
        if (videoCache.containsKey(videoId)) {
            Object object = videoCache.get(videoId);
            if (object != null) {
                videoCache.remove(videoId);
            }
        }
    }

    @Override
    public void eventPlayheadPosition(long seconds, RTIAnalytics.VideoTypePlayed videoTypePlayed) {
        if (life != null) {
            // This sentinel value is logged as a lost connection: measurement stops and the
            // position is not forwarded.
            if (seconds == -344043L) {
                Log.i(TAG,"connection lost");
                life.stop();
                return;
            }
            life.setHeadPosition(seconds);
        }
    }

    @Override
    public String clientIds() {
        return null;
    }

    @Override
    public void activateOptOutMode() {
        // Method not Supported for this provider

    }

    @Override
    public void deactivateOptOutMode() {
        // Method not Supported for this provider

    }

    /**
     * Binds the new lifecycle to the shared AppSdk and replaces any cached entry for the same id.
     */
    private void addNielsenobject(String videoId) {
        life = new NielsenLifeCycle(appSdkScreen);
        videoCache.put(videoId, life);
    }

    @Override
    public void sendVideoEvent(String name, Map<String, String> info) {
        // Method not Supported for this provider
    }
}
