/*
 * Routes the app's analytics hits to Tealium, Nielsen and ComScore, building each vendor only once
 * its settings are known. setup installs a resolver that answers settings keys from the kit
 * config, and initializeFromConfig (reached through onSetupCompleted) reads every key in turn.
 * After storing a value it calls checkIsReady, which builds any vendor whose required settings are
 * now present. The tracking and data methods forward to whichever vendors exist and do nothing
 * otherwise. Once built, Tealium follows the SDK's device id and user streams, and a remote
 * command passes DMP campaign ids back to the context updater.
 */
package it.mediaset.lab.analytics.kit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nielsen.app.sdk.AppSdk;
import com.tealium.adidentifier.AdIdentifier;
import com.tealium.internal.tagbridge.RemoteCommand;
import com.tealium.library.Tealium;
import com.tealium.lifecycle.LifeCycle;

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.veldevik.tgcom.ui.readLater.MultiActionRunner;

import it.mediaset.lab.analytics.kit.config.Comscore;
import it.mediaset.lab.analytics.kit.config.Nielsen;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.AnalyticsInterface;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.RTILabConfigResolver;
import it.mediaset.lab.sdk.RTILabContextUpdater;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.model.UserEvent;
import it.mediaset.lab.sdk.analytics.AnalyticsHit;
import it.mediaset.lab.sdk.analytics.AnalyticsHitType;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RTILabAnalyticsKit extends RTILabKit<RTILabAnalyticsKitConfig> implements AnalyticsInterface {

  private static final String TAG = RTILabAnalyticsKit.class.getSimpleName();

  // Error consumers of the kit's streams (the app's analytics callbacks hand them on).
  public static void logError(Throwable e) { Log.e(TAG, "error", e); }

  public static void logFailure(Throwable e) { Log.e(TAG, "failure", e); }

  public static void reportError(Throwable e) { Log.e(TAG, "reported error", e); }

  public static void reportFailure(Throwable e) { Log.e(TAG, "reported failure", e); }

  public static void onError(Throwable e) { Log.e(TAG, "stream error", e); }
  /**
   * The Tealium instance, its lifecycle and the persistent ad identifier are all registered under
   * this one name, so the three calls in initializeTealium must keep using it.
   */
  private static final String RTI_TEALIUM_INSTANCE = "instance";

  /**
   * These stay null until checkIsReady builds the matching vendor; each tracking path tests for
   * null, so hits sent earlier are dropped, not queued.
   */
  private Tealium tealiumInstance;
  private AppSdk nielsenInstance;
  private ComScoreVideoAnalytics comScoreVideoAnalytics;
  private NielsenVideoAnalytics nielsenVideoAnalytics;

  /**
   * The keys listed in configValue's switch are matched as case labels, so they must stay distinct
   * strings; a duplicate would not compile.
   */
  public static final String CONFIG_SCOPE = "rti.lab.analyticsKit";
  public static final String CONFIG_TEALIUM_ACCOUNT = CONFIG_SCOPE + ".tealium.account";
  public static final String CONFIG_TEALIUM_PROFILE = CONFIG_SCOPE + ".tealium.profile";
  public static final String CONFIG_TEALIUM_ENVIRONMENT = CONFIG_SCOPE + ".tealium.environment";
  public static final String CONFIG_TEALIUM_DEBUG_ACTIVE = CONFIG_SCOPE + ".tealium.debugActive";

  public static final String CONFIG_NIELSEN_APPID = CONFIG_SCOPE + ".nielsen.appId";
  public static final String CONFIG_NIELSEN_SFCODE = CONFIG_SCOPE + ".nielsen.sfcode";
  public static final String CONFIG_NIELSEN_STATIC_ENABLED = CONFIG_SCOPE + ".nielsen.staticEnabled";
  public static final String CONFIG_NIELSEN_VIDEO_ENABLED = CONFIG_SCOPE + ".nielsen.videoEnabled";
  public static final String CONFIG_NIELSEN_DEBUG = CONFIG_SCOPE + ".nielsen.debug";

  public static final String CONFIG_COMSCORE_ENABLED = CONFIG_SCOPE + ".comscore.enabled";
  public static final String CONFIG_COMSCORE_PUBLISHER_ID = CONFIG_SCOPE + ".comscore.publisherId";
  public static final String CONFIG_COMSCORE_PUBLISHER_SECRET = CONFIG_SCOPE + ".publisherSecret";
  public static final String CONFIG_COMSCORE_LABELS = CONFIG_SCOPE + ".comscore.labels";
  public static final String CONFIG_COMSCORE_DEBUG_ACTIVE = CONFIG_SCOPE + ".comscore.debugActive";

  private volatile String tealiumAccount;
  private volatile String tealiumProfile;
  private volatile String tealiumEnviroment;
  private volatile boolean tealiumDebug;

  private boolean comscoreEnabled;
  private String comscore_publisher_id;
  private String comscore_publisher_secret;
  /**
   * Null until the labels key is read; being non-null is one of the conditions checkIsReady needs
   * before it builds ComScore.
   */
  @Nullable
  private Map<String, String> comscoreLabels;
  private volatile boolean comscoreDebug;

  private volatile boolean nielsenEnabled;
  private volatile boolean nielsenVideoEnabled;
  private volatile String nielsenAppId;
  private volatile String nielsenSfCode;
  private volatile boolean nielsenDebug;

  /**
   * Guards only the Tealium build; ComScore and Nielsen are kept from being built twice by null
   * checks inside their own init methods.
   */
  private volatile boolean ready;

  /**
   * The kit reads its settings by key; the keys are answered from the config given to setup, and
   * keys without a value there never emit.
   */
  private volatile RTILabConfigResolver configResolver = key -> Observable.empty();

  protected RTILabAnalyticsKit(Context context,
                               InternalBridge internalBridge,
                               AnalyticsBridge analyticsBridge) {

    super(context, internalBridge, analyticsBridge);
  }

  /**
   * Looks up the kit registered with the SDK under this class and casts it.
   */
  public static RTILabAnalyticsKit getInstance() {
    return (RTILabAnalyticsKit) RTILabSDK.getKit(RTILabAnalyticsKit.class);
  }

  @Override
  public Completable setup(@NonNull RTILabAnalyticsKitConfig config) {
    // Only swaps the resolver; no setting is read here, so nothing is built until
    // initializeFromConfig runs against the new resolver.
    return Completable.fromRunnable(() -> {
      configResolver = key -> {
        String value = configValue(config, key);
        return value == null ? Observable.empty() : Observable.just(value);
      };
    }).doOnComplete(new MultiActionRunner(this, 1));
  }

  /** Once setup has completed, the kit reads its settings from the config. */
  public static void onSetupCompleted(RTILabAnalyticsKit kit) {
    // Must run after setup's resolver is installed; with the default resolver every key is empty,
    // so no vendor would ever be built.
    kit.initializeFromConfig();
  }

  @Override
  public Completable initialize() {
    // Nothing happens here; all vendor building is driven by the settings reads in
    // initializeFromConfig.
    return Completable.complete();
  }

  private RTILabConfigResolver getConfigResolver() {
    return configResolver;
  }

  /**
   * The value of one settings key in the kit config, as text; null when the config has none.
   * The ComScore labels are always answered, as JSON ("null" when there are none).
   */
  private static String configValue(RTILabAnalyticsKitConfig config, String key) {
    // Any section may be null; a null section yields a null answer, which the resolver turns into
    // an empty stream, so that setting is never stored.
    Comscore comscore = config.comscore();
    Nielsen nielsen = config.nielsen();
    it.mediaset.lab.analytics.kit.config.Tealium tealium = config.tealium();
    switch (key) {
      case CONFIG_COMSCORE_ENABLED:
        return comscore == null ? null : text(comscore.enabled());
      case CONFIG_COMSCORE_PUBLISHER_ID:
        return comscore == null ? null : comscore.publisherId();
      case CONFIG_COMSCORE_PUBLISHER_SECRET:
        return comscore == null ? null : comscore.publisherSecret();
      case CONFIG_COMSCORE_LABELS:
        // Gson writes a null map as the text "null", so this key always emits;
        // initializeFromConfig then turns it into an empty map, even when the config has no
        // comscore section.
        return new Gson().toJson(comscore == null ? null : comscore.labels());
      case CONFIG_COMSCORE_DEBUG_ACTIVE:
        return comscore == null ? null : text(comscore.debug());
      case CONFIG_NIELSEN_APPID:
        return nielsen == null ? null : nielsen.appId();
      case CONFIG_NIELSEN_SFCODE:
        return nielsen == null ? null : nielsen.sfCode();
      case CONFIG_NIELSEN_STATIC_ENABLED:
        return nielsen == null ? null : text(nielsen.enabled());
      case CONFIG_NIELSEN_VIDEO_ENABLED:
        return nielsen == null ? null : text(nielsen.videoEnabled());
      case CONFIG_NIELSEN_DEBUG:
        return nielsen == null ? null : text(nielsen.debug());
      case CONFIG_TEALIUM_ACCOUNT:
        return tealium == null ? null : tealium.account();
      case CONFIG_TEALIUM_PROFILE:
        return tealium == null ? null : tealium.profile();
      case CONFIG_TEALIUM_ENVIRONMENT:
        return tealium == null ? null : tealium.environment();
      // Any key not listed here, including the Tealium debug key, answers null and its
      // subscription never emits.
      default:
        return null;
    }
  }

  /**
   * Booleans become "true" or "false", which Boolean.parseBoolean in initializeFromConfig reads
   * back unchanged.
   */
  private static String text(Object value) {
    return value == null ? null : value.toString();
  }

  /**
   * With the setup resolver each read emits synchronously, so the subscriptions run in the order
   * written and that order decides what each vendor sees when it is built; an empty value is
   * skipped and leaves the field as it was.
   */
  private void initializeFromConfig() {
    // Read first so that nielsenDebug is already set when the enabled keys below trigger the
    // Nielsen build and appinfo gets its debug entry.
    this.getConfigResolver().get(CONFIG_NIELSEN_DEBUG).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        nielsenDebug = Boolean.parseBoolean(value);
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));

    this.getConfigResolver().get(CONFIG_NIELSEN_APPID).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        nielsenAppId = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_NIELSEN_APPID error", e));
    // Once appId and sfCode are both stored, checkIsReady calls initializeNielsen, but both
    // enabled flags are still false here, so it returns at once; the build happens at the enabled
    // keys below.
    this.getConfigResolver().get(CONFIG_NIELSEN_SFCODE).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        nielsenSfCode = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_NIELSEN_SFCODE error", e));

    // Read before the publisher id, secret and labels so that comscoreEnabled is already true when
    // the labels arrive and initializeComscore runs.
    this.getConfigResolver().get(CONFIG_COMSCORE_ENABLED).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        comscoreEnabled = Boolean.parseBoolean(value);
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));
    this.getConfigResolver().get(CONFIG_COMSCORE_PUBLISHER_ID).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        comscore_publisher_id = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));
    this.getConfigResolver().get(CONFIG_COMSCORE_PUBLISHER_SECRET).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        comscore_publisher_secret = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));

    // No empty check here: the text "null" parses to a null map, which is replaced by an empty
    // one. For {"a":"b"} the map holds a→b, and with id and secret stored this call builds
    // ComScore.
    this.getConfigResolver().get(CONFIG_COMSCORE_LABELS).subscribe(value -> {
      comscoreLabels = new Gson().fromJson(value, Map.class);
      if (comscoreLabels == null) comscoreLabels = new HashMap<>();
      checkIsReady();
    }, e -> Log.e(TAG, "CONFIG_COMSCORE_LABELS error", e));

    // Trace: with static true, checkIsReady calls initializeNielsen(true, false), which builds the
    // AppSdk; the video key below then calls initializeNielsen(true, true), which skips the AppSdk
    // already present and builds only the video analytics.
    this.getConfigResolver().get(CONFIG_NIELSEN_STATIC_ENABLED).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        nielsenEnabled = Boolean.parseBoolean(value);
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));
    this.getConfigResolver().get(CONFIG_NIELSEN_VIDEO_ENABLED).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        nielsenVideoEnabled = Boolean.parseBoolean(value);
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));
    this.getConfigResolver().get(CONFIG_TEALIUM_ACCOUNT).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        tealiumAccount = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ACCOUNT error", e));
    this.getConfigResolver().get(CONFIG_TEALIUM_PROFILE).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        tealiumProfile = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_PROFILE error", e));
    // Environment is the last of the three Tealium settings read, so when all three are present
    // Tealium is built here.
    this.getConfigResolver().get(CONFIG_TEALIUM_ENVIRONMENT).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        tealiumEnviroment = value;
        checkIsReady();
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_ENVIRONMENT error", e));
    this.getConfigResolver().get(CONFIG_TEALIUM_DEBUG_ACTIVE).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        tealiumDebug = Boolean.parseBoolean(value);
      }
    }, e -> Log.e(TAG, "CONFIG_TEALIUM_DEBUG_ACTIVE error", e));
    // Read after the labels, so ComScore has already been built with whatever comscoreDebug held
    // at that time.
    this.getConfigResolver().get(CONFIG_COMSCORE_DEBUG_ACTIVE).subscribe(value -> {
      if (!TextUtils.isEmpty(value)) {
        comscoreDebug = Boolean.parseBoolean(value);
      }
    }, e -> Log.e(TAG, "CONFIG_COMSCORE_DEBUG_ACTIVE error", e));
  }

  /**
   * A no-op until Tealium has been built in checkIsReady.
   */
  public void trackView(String title, Map<String, ?> data) {
    if (tealiumInstance != null) {
      tealiumInstance.trackView(title, data);
    }
  }

  public void trackEvent(String title, Map<String, ?> data) {
    if (tealiumInstance != null) {
      tealiumInstance.trackEvent(title, data);
    }
  }

  @Override
  public void trackAnalytics(AnalyticsHit analyticsHit) {

    // Video events go to ComScore and to Nielsen video, each only when enabled and built, and then
    // also to Tealium below like every other hit.
    if (analyticsHit instanceof AnalyticsVideoEvent) {
      if (comscoreEnabled) {
        if (comScoreVideoAnalytics != null)
          comScoreVideoAnalytics.trackVideoEvent((AnalyticsVideoEvent) analyticsHit);
      }
      if (nielsenEnabled) {
        if (nielsenVideoAnalytics != null)
          nielsenVideoAnalytics.trackVideoEvent((AnalyticsVideoEvent) analyticsHit);
      }
    }
    trackAnalytics(analyticsHit.analyticsHitType(), analyticsHit.analyticsTitle(), analyticsHit.analyticsData());
  }

  @Override
  public void trackAnalytics(AnalyticsHitType analyticsHitType, String analyticsHitTitle, Map<String, ?> analyticsHitData) {
    // Only VIEW, EVENT and ERROR reach Tealium; any other type is only logged. Example: ERROR with
    // title "playback" is sent as the Tealium event "error-playback".
    switch (analyticsHitType) {
      case VIEW:
        trackView(analyticsHitTitle, analyticsHitData);
        break;
      case EVENT:
        trackEvent(analyticsHitTitle, analyticsHitData);
        break;
      case ERROR:
        trackEvent("error-" + analyticsHitTitle, analyticsHitData);
        break;
    }
    // Logged for every hit, including those dropped because no Tealium instance exists yet.
    Log.d(TAG, analyticsHitType.toString() + " - " + analyticsHitTitle + "\n" + String.valueOf(analyticsHitData));
  }

  public void trackError(String analyticsHitTitle, Map<String, ?> analyticsHitData) {
    trackAnalytics(AnalyticsHitType.ERROR, analyticsHitTitle, analyticsHitData);
  }

  /**
   * Merges the entries into Tealium's volatile data sources; a null map, a missing instance or
   * missing data sources makes this a no-op.
   */
  public void add(Map<String, ?> data) {
    if (tealiumInstance != null && tealiumInstance.getDataSources() != null && tealiumInstance.getDataSources().getVolatileDataSources() != null && data != null) {
      tealiumInstance.getDataSources().getVolatileDataSources().putAll(data);
    }
  }

  public void add(String key, Object value) {
    if (tealiumInstance != null && tealiumInstance.getDataSources() != null && tealiumInstance.getDataSources().getVolatileDataSources() != null) {
      tealiumInstance.getDataSources().getVolatileDataSources().put(key, value);
    }
  }

  /**
   * A null key is ignored rather than passed to the data sources.
   */
  public void remove(String key) {
    if (key != null && tealiumInstance != null && tealiumInstance.getDataSources() != null && tealiumInstance.getDataSources().getVolatileDataSources() != null) {
      tealiumInstance.getDataSources().getVolatileDataSources().remove(key);
    }
  }

  /**
   * Null or empty keys are skipped one by one; removeUserMap uses this to clear every user key at
   * once.
   */
  public void remove(List<String> keys) {
    if (tealiumInstance != null && tealiumInstance.getDataSources() != null && tealiumInstance.getDataSources().getVolatileDataSources() != null) {
      for (String key : keys) {
        if (!TextUtils.isEmpty(key))
          tealiumInstance.getDataSources().getVolatileDataSources().remove(key);
      }
    }
  }

  /**
   * Works only once the static Nielsen AppSdk exists, that is with the static enabled setting
   * true; any exception while building or loading the metadata is dropped.
   */
  public void loadNielsenStaticMetadata(@NonNull String assetId, @NonNull String section) {
    if (nielsenInstance != null) {
      JSONObject staticMetadata = new JSONObject();
      try {
        staticMetadata.put("type", "static");
        staticMetadata.put("assetid", assetId);
        staticMetadata.put("section", section);
        nielsenInstance.loadMetadata(staticMetadata);
      } catch (Exception e) {
      }

    }
  }

  /**
   * A no-op before Tealium is built, so a command added too early is not registered later.
   */
  public void addTealiumRemoteCommand(@NonNull RemoteCommand remoteCommand) {
    if (tealiumInstance != null) {
      tealiumInstance.addRemoteCommand(remoteCommand);
    }
  }

  public void removeTealiumRemoteCommand(@NonNull RemoteCommand remoteCommand) {
    if (tealiumInstance != null) {
      tealiumInstance.removeRemoteCommand(remoteCommand);
    }
  }

  /**
   * Runs under the kit's lock so that the ready test and the vendor builds are not interleaved; it
   * is called after each stored setting, and the null checks inside the init methods make the
   * repeated calls build each vendor at most once.
   */
  private void checkIsReady() {
    synchronized (this) {
      if (!ready && !TextUtils.isEmpty(tealiumProfile) && !TextUtils.isEmpty(tealiumAccount) && !TextUtils.isEmpty(tealiumEnviroment)) {
        initializeTealium();
        ready = true;
      }
      if (!TextUtils.isEmpty(comscore_publisher_id) && !TextUtils.isEmpty(comscore_publisher_secret) && comscoreLabels != null) {
        initializeComscore();
      }
      if (!TextUtils.isEmpty(nielsenAppId) && !TextUtils.isEmpty(nielsenSfCode)) {
        initializeNielsen(nielsenEnabled, nielsenVideoEnabled);
      }
    }
  }

  /**
   * Builds only if ComScore was enabled when this runs; a later change of comscoreEnabled does not
   * build it.
   */
  private void initializeComscore() {
    if (comscoreEnabled && comScoreVideoAnalytics == null) {
      comScoreVideoAnalytics = new ComScoreVideoAnalytics(getContext(), comscore_publisher_id, comscore_publisher_secret, comscoreLabels, comscoreDebug);
    }
  }

  /**
   * getContext() must be the Application itself, or the cast throws ClassCastException.
   */
  private void initializeTealium() {
    Tealium.Config config = Tealium.Config.create(
          (Application) getContext(),
          tealiumAccount,
          tealiumProfile,
          tealiumEnviroment
    );
    config.setForceOverrideLogLevel("prod");
    config.setRemoteCommandEnabled(true);
    // The lifecycle is set up before the instance is created, both under the same name and config.
    LifeCycle.setupInstance(RTI_TEALIUM_INSTANCE, config, true);
    // Assigned before the subscriptions below, because addPersistentData, add and remove do
    // nothing while tealiumInstance is null.
    tealiumInstance = Tealium.createInstance(RTI_TEALIUM_INSTANCE, config);
    tealiumInstance.addRemoteCommand(createAdCompanyRemoteCommand());
    AdIdentifier.setIdPersistent(RTI_TEALIUM_INSTANCE, getContext());

    // Each non-empty device id is written to Tealium's persistent data as rti_deviceId; an empty
    // id is skipped.
    RTILabSDK.getInstance().getRTILabContext().deviceId().subscribe(deviceId -> {
      if (!TextUtils.isEmpty(deviceId))
        addPersistentData("rti_deviceId", deviceId);

    }, e -> Log.e(TAG, "initializeTealium: getDeviceId: ", e));
    // For each user event the user keys are refreshed, or all removed when there is no user,
    // before any login or logout event is sent.
    RTILabSDK.getInstance().getRTILabContext().user().subscribe(userEvent -> {
      RTILabUser user = userEvent.user();
      if (user != null) {
        addUserMap(user);
      } else {
        removeUserMap();
      }
      // ANONYMOUS sends user_logout and LOGGED_IN sends user_login; any other state only refreshes
      // the user data.
      if (userEvent.state() == UserEvent.State.ANONYMOUS) {
        trackEvent("user_logout", null);
      } else if (userEvent.state() == UserEvent.State.LOGGED_IN) {
        trackEvent("user_login", null);
      }
    }, e -> Log.e(TAG, "initializeTealium: ", e));
  }

  private void initializeNielsen(boolean staticEnabled, boolean videoEnabled) {
    // Returns when neither kind is enabled or both already exist. Example: with the AppSdk built
    // and video off, the call goes on but both branches below skip.
    if ((!staticEnabled && !videoEnabled) || (nielsenInstance != null && nielsenVideoAnalytics != null)) {
      return;
    }
    try {
      // The same appinfo object is handed to both the static AppSdk and the video analytics.
      JSONObject appinfo = new JSONObject()
            .put("appid", nielsenAppId)
            .put("sfcode", nielsenSfCode)
            .put("appname", SdkUtils.getAppName(getContext()))
            .put("appversion", SdkUtils.getAppVersionName(getContext()));
      if (nielsenDebug)
        appinfo.put("nol_devDebug", "DEBUG");

      if (staticEnabled && nielsenInstance == null) {
        nielsenInstance = new AppSdk(getContext().getApplicationContext(), appinfo, null);
        Log.d(TAG, "initializeNielsenInstance enabled " + staticEnabled + " -- " + nielsenInstance);
        // Forwards every foreground and background change to the AppSdk for as long as the
        // subscription lives.
        RxAllActivityLifecycle.getInstance().foregroundObservable.subscribe(foreground -> {
          if (foreground)
            nielsenInstance.appInForeground(getContext());
          else
            nielsenInstance.appInBackground(getContext());
        });

      }
      if (videoEnabled && nielsenVideoAnalytics == null) {
        nielsenVideoAnalytics = new NielsenVideoAnalytics(getContext().getApplicationContext(), appinfo);
        Log.d(TAG, "initializeNielsenAnalytics enabled " + videoEnabled + " -- " + nielsenVideoAnalytics);
      }
    } catch (Exception e) {
      // A failure here, for example a JSONException from building appinfo, is only logged;
      // anything built before it is kept.
      Log.e(TAG, "initializeNielsen: ", e);
    }
  }

  private RemoteCommand createAdCompanyRemoteCommand() {
     // Registered on the Tealium instance under the name "updateContext"; onInvoke runs when that
     // command is called.
     return new RemoteCommand("updateContext", "updateContext") {
       @Override
       protected void onInvoke(Response command) throws Exception {
         // Used only for the log line; the ids actually applied come from the parsed payload
         // below.
         String message = command.getRequestPayload().optString("dmpCampaignIds", "no_message");
         Log.i(TAG, "RemoteCommand Message: " + message);
         JSONObject requestPayload = command.getRequestPayload();
         // The org.json payload is re-parsed into a Gson tree because extractDmpCampaignIdsValue
         // reads the Gson type.
         JsonObject jsonObject = (JsonObject) new JsonParser().parse(requestPayload.toString());
         ArrayList<String> mdmCampaigns = extractDmpCampaignIdsValue(jsonObject);
         RTILabContextUpdater contextUpdater = getInternalBridge().contextUpdater;

         // Only a non-empty list is applied, so a payload without ids leaves the context's
         // campaign ids unchanged.
         if (contextUpdater != null && mdmCampaigns != null && mdmCampaigns.size() > 0)
            contextUpdater.setDmpCampaignIds(mdmCampaigns);
       }

       @Override
       public String toString() {
         return "updateContext";
       }
     };
  }

  /**
   * Never returns null: the result is empty when neither key has text. dmpCampaignIds wins over
   * cp.cookie_dmp_campaigns_id, and the second is read only when the first is missing or empty.
   */
  private ArrayList<String> extractDmpCampaignIdsValue(JsonObject jsonObject) {
    ArrayList<String> mdmCampaigns = new ArrayList<>();
    String campaignsValues = "";
    if (jsonObject != null && jsonObject.isJsonObject()) {
      if (jsonObject.get("dmpCampaignIds") != null && !TextUtils.isEmpty(jsonObject.get("dmpCampaignIds").getAsString())) {
        campaignsValues = jsonObject.get("dmpCampaignIds").getAsString();
      } else {
        if (jsonObject.get("cp.cookie_dmp_campaigns_id") != null && !TextUtils.isEmpty(jsonObject.get("cp.cookie_dmp_campaigns_id").getAsString())) {
          campaignsValues = jsonObject.get("cp.cookie_dmp_campaigns_id").getAsString();
        }
      }
      if (!TextUtils.isEmpty(campaignsValues)) {
        if (campaignsValues.contains(",")) {
          // String.split drops trailing empty pieces: "a,b," gives [a, b] and ",a" gives ["", a];
          // a value with no comma such as "a" goes to the else branch and gives [a].
          Collections.addAll(mdmCampaigns, campaignsValues.split(","));
        }
        else {
          mdmCampaigns.add(campaignsValues);
        }
      }
    }
    return mdmCampaigns;
  }

  /**
   * All user keys this kit writes; removeUserMap clears every one of them, so a new user key has
   * to be added here too.
   */
  private static final String [] MAP_USER_KEYS = new String[] {"user_username", "user_province", "user_email", "user_city", "user_birthday", "user_age", "user_sex", "user_gender",
        "user_logoUrl", "user_firstName", "user_lastName", "user_photoUrl", "user_profileUrl", "user_isActive", "user_isLockedOut", "user_isRegistered", "user_isVerified", "user_uid"
          , "user_data", "user_preferences"};

  /**
   * Collects one user's fields into a single map written at the end. An empty text field is
   * removed from the data sources rather than stored, so a value left by an earlier user does not
   * linger.
   */
  private void addUserMap(@NonNull RTILabUser user) {
    Map<String, Object> mapUser = new HashMap<>();
    for (String key : MAP_USER_KEYS) {
      switch (key) {
        case "user_username":
          if (!TextUtils.isEmpty(user.username()))
            mapUser.put(key, user.username());
          else remove(key);
          break;
        case "user_province":
          if (!TextUtils.isEmpty(user.provincia()))
            mapUser.put(key, user.provincia());
          else remove(key);
          break;
        case "user_city":
          if (!TextUtils.isEmpty(user.city()))
            mapUser.put(key, user.city());
          else remove(key);
          break;
        case "user_birthday":
          if (!TextUtils.isEmpty(user.birthDate()))
            mapUser.put(key, user.birthDate());
          else remove(key);
          break;
        // Age and the four flags are put on every call, with no empty check.
        case "user_age":
          mapUser.put(key, user.age());
          break;
        case "user_sex":
          if (!TextUtils.isEmpty(user.gender()))
            mapUser.put(key, user.gender());
          else remove(key);
          break;
        case "user_logoUrl":
          if (!TextUtils.isEmpty(user.thumbnailURL()))
            mapUser.put(key, user.thumbnailURL());
          else remove(key);
          break;
        case "user_firstName":
          if (!TextUtils.isEmpty(user.firstName()))
            mapUser.put(key, user.firstName());
          else remove(key);
          break;
        case "user_lastName":
          if (!TextUtils.isEmpty(user.lastName()))
            mapUser.put(key, user.lastName());
          else remove(key);
          break;
        case "user_photoUrl":
          if (!TextUtils.isEmpty(user.photoURL()))
            mapUser.put(key, user.photoURL());
          else remove(key);
          break;
        case "user_profileUrl":
          if (!TextUtils.isEmpty(user.profileURL()))
            mapUser.put(key, user.profileURL());
          else remove(key);
          break;
        case "user_isActive":
          mapUser.put(key, user.isActive());
          break;
        case "user_isLockedOut":
          mapUser.put(key, user.isLockedOut());
          break;
        case "user_isRegistered":
          mapUser.put(key, user.isRegistered());
          break;
        case "user_isVerified":
          mapUser.put(key, user.isVerified());
          break;
        // Put as it is, with no empty check, unlike the other text fields.
        case "user_email":
          mapUser.put(key, user.email());
          break;
        case "user_uid":
          if (!TextUtils.isEmpty(user.uid()))
            mapUser.put(key, user.uid());
          else remove(key);
          break;
        case "user_data":
          // The account data and preferences maps are wrapped in JSONObject before being stored.
          if (user.accountData() != null)
            mapUser.put(key, new JSONObject(user.accountData()));
          else remove(key);
          break;
        case "user_preferences":
          if (user.preferences() != null)
            mapUser.put(key, new JSONObject(user.preferences()));
          else remove(key);
          break;
      }
    }
    // A single putAll into the volatile data sources, made after the removals above.
    add(mapUser);
  }

  private void removeUserMap() {
    // Removes every user key, used when the user stream reports no user.
    remove(Arrays.asList(MAP_USER_KEYS));
  }

  /**
   * Writes to the SharedPreferences behind Tealium's persistent data sources; apply() saves
   * asynchronously, and a missing instance or preferences skips the write.
   */
  private void addPersistentData(@NonNull String key, @NonNull String value) {
    if (tealiumInstance != null && tealiumInstance.getDataSources() != null) {
      SharedPreferences sharedPreferences = tealiumInstance.getDataSources().getPersistentDataSources();
      if (sharedPreferences != null) {
        sharedPreferences.edit().putString(key, value).apply();
      }
    }
  }
}
