/*
 * Acts as a static front for app analytics. setup() reads the required publisher keys from
 * RTIConfig.configuration, starts an asynchronous advertising-id lookup, builds the list of
 * providers whose own setup succeeds, and reapplies the stored opt-out flag. Tracking calls for
 * screens, events, sessions, identity and video then fan out over that shared providers list. Many
 * of them stop early in opt-out mode, and all that use the list do nothing while it is null. A
 * remote-config listener rebuilds all or part of this state when keys change. Big-data events take
 * a separate path: they are serialized to JSON on a background thread, queued, and handed to
 * RTIService.
 */
package it.mediaset.rtisdk.modules.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising.AdvertisingIdListener;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising.AdvertisingTask;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising.RTIAdvertisingIdClient;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers.Provider;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers.ProviderBlueKai;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers.ProviderComScore;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers.ProviderNielsen;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers.ProviderShinyStat;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers.ProviderCaldaLin;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.modules.config.enums.RTIConfigError;
import it.mediaset.rtisdk.modules.config.listener.RTIConfigRemoteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

/**
 * Entry point of the analytics module: dispatches tracking calls to the configured providers.
 */
public enum RTIAnalytics {

    /* Singleton  */
    INSTANCE;
    private static final String SDK_VERSION = "1.9.7";

    public enum VideoType {Fep,Clip}

    public enum VideoTypology {VOD,Live}

    /**
     * createScreenProperties turns each constant into the same lowercase string. "follow" has a
     * special meaning in screen(), where it stands for the last onair value that was stored.
     */
    public enum Onair{online, offline, next, follow}

    /**
     * createScreenProperties sends norefresh as "no-refresh" and refreshceawe as "refresh ce-awe".
     * A null Refresh leaves the value null.
     */
    public enum Refresh{norefresh, refreshceawe}

    /**
     * The constant names must match those of the EventType in the other analytics package, because
     * trackContentVideo converts between them with valueOf(type.name()). That call throws
     * IllegalArgumentException for a name the other enum lacks. getVideoType gives no provider
     * event name for Stalled, BufferingStart, BufferingStop or Reset.
     */
    public enum EventType {
        Init,
        Play,
        Pause,
        Seek,
        Stop,
        EOF,
        Pos,
        PrerollStart,
        PrerollStop,
        MidrollStart,
        MidrollStop,
        PostrollStart,
        PostrollStop,
        Alive,
        Stalled,
        BufferingStart,
        BufferingStop,
        Reset
    }

    public enum AdLoadType {Linear, DAI, Unknow}

    /**
     * Converted by constant name, like EventType, when eventPlayheadPosition passes it on.
     */
    public enum VideoTypePlayed {Video, Adv}

    /**
     * Optional external listener. The advertising-id callbacks forward to it before touching the
     * fields below, so it also sees a null AdInfo.
     */
    private static RTIAnalyticsAdvertisingListener advertisingListener;

    private static final String TAG = "RTIAnalytics";
    /**
     * Mirrors the "optmode" shared preference; activateOptOutMode and deactivateOptOutMode update
     * both together. Many tracking entry points return at once while it is true.
     */
    private static boolean opt_out_mode = false;
    /**
     * Set only at the end of a setup() that passed every required-key check. It blocks a second
     * setup() and is cleared by onPriorityConfig to force a rebuild.
     */
    private static boolean _setup = false;
    private static Context mcontext;

    private static SharedPreferences sharedPref;
    /**
     * Holds only the providers whose setup(Context) returned true, in init order. It stays null
     * until setup() gets past the required keys, and every loop over it returns early while it is
     * null.
     */
    private static List<Provider> providers;


    //shinystat
    private static ProviderShinyStat shinyStat;
    //caldalin
    private static ProviderCaldaLin caldaLin;
    //bluekai
    private static ProviderBlueKai blueKai;
    //nielsen
    private static ProviderNielsen pNielsen;
    //comScore
    private static ProviderComScore pComScore;

    //*****************************PREFERENCES*****************************************
    private static ArrayList<String> eventsBlacklist = new ArrayList<>();
    private static String editore;
    private static String piattaforma;
    private static String aggregato;
    private static String brand;
    private static String videoGroup;
    private static String videoSubGroup;
    /**
     * Both default to false, so video() and live() track nothing until the configuration sets them
     * to true.
     */
    private static boolean videoEnabled;
    private static boolean liveEnabled;
    //****************************BIG DATA ***********************************************
    private static String lastonair = null;

    /**
     * Filled asynchronously by the AdvertisingTask callback, so these keep their defaults (null,
     * false) for some time after setup() returns.
     */
    private static String advertisingId;
    private static boolean optOutPrivacy;


    /**
     * Shared with the big-data path. bigData() adds serialized events while holding this queue's
     * monitor, so any other reader or writer must synchronize on it as well.
     */
    public static Queue<String> queue = new LinkedList<String>();
    private static String pk_id = null;
    private static boolean advertisingIdRetrieved = false;

    private static String referral = null;
    private static RTIAnalyticsListener listener;


    //************************************************************************************

    public static void setAdvertisingListener(RTIAnalyticsAdvertisingListener advertisingListener) {
        RTIAnalytics.advertisingListener = advertisingListener;
    }



    /**
     * Registered by setup(). Only onDownloadWithNewKeys acts, passing the changed keys to
     * newKeys().
     */
    private static RTIConfigRemoteListener configRemoteListener = new RTIConfigRemoteListener() {

        @Override
        public void onDownloadWithNewKeys(Map<String, Object> priority) {
            Log.d(TAG, "RTIConfig change...");
            newKeys(priority);
        }

        /**
         * RTIConfig success but no new keys
         */
        @Override
        public void onDownloadWithoutNewKeys() {
            Log.d(TAG, "no RTIConfig change...");
        }

        @Override
        public void onError(RTIConfigError error) {
            Log.e(TAG, "Error RTIConfig change...");
        }
    };

    /**
     * Runs once, when the enum class is initialized and INSTANCE is created.
     */
    RTIAnalytics() {
        Log.v(TAG, "Version " + version());
    }

    public static void setup(Context context) {
        setup(context, null);
    }

    /**
     * Required keys are checked in order: editore, piattaforma, aggregato, brand. The first
     * missing or empty one ends setup() with _setup still false, so providers stays as it was
     * (null on a first call) and setup() may be called again. The remote listener, context and
     * listener are stored before those checks, so config changes still arrive after such a
     * failure.
     */
    public static void setup(Context context, RTIAnalyticsListener listener) {
        if (_setup) {
            Log.w(TAG, "Library is running");
            return;
        }
        Log.v(TAG, "setup()");
        RTIConfig.addRemoteListener(configRemoteListener);
        mcontext = context;
        setListener(listener);

        // Must be assigned before activateOptOutMode or deactivateOptOutMode runs at the end,
        // since both write through it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(mcontext);


        //Editore
        editore = (String) RTIConfig.configuration.get("rti.analytics.editore");
        if (editore == null || editore.isEmpty()){
            Log.e(TAG, "setup()--> Editore is missing for key \"rti.analytics.editore\"");
            return;
        }
        Log.i(TAG, "Editore:  "+editore );

        //Piattaforma
        piattaforma = (String) RTIConfig.configuration.get("rti.analytics.piattaforma");
        if (piattaforma ==null || piattaforma.isEmpty()){
            Log.e(TAG, "setup()--> Piattaforma is missing for key \"rti.analytics.piattaforma\"");
            return;
        }
        Log.i(TAG, "Piattaforma:  "+piattaforma );


        //Aggregato
        aggregato = (String) RTIConfig.configuration.get("rti.analytics.aggregato");
        if(aggregato ==null || aggregato.isEmpty()){
            Log.e(TAG, "setup()--> Aggregato is missing for key \"rti.analytics.aggregato\"");
            return;
        }
        Log.i(TAG, "Aggregato:  "+aggregato );


        //Brand
        brand = (String) RTIConfig.configuration.get("rti.analytics.brand");
        if (brand ==null || brand.isEmpty()){
            Log.e(TAG, "setup()--> Brand is missing for key \"rti.analytics.brand\"");
            return;
        }
        Log.i(TAG, "Brand:  "+brand);


        //settings opt-out preference
        opt_out_mode = sharedPref.getBoolean("optmode", false);


        Log.v(TAG, "OPTOUT MODE IS SET TO " + opt_out_mode);

        // These callbacks arrive later, from the task started below. A null AdInfo leaves the
        // stored id and the privacy flag untouched.
        AdvertisingIdListener idListener = new AdvertisingIdListener() {
            @Override
            public void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo info) {
                if (advertisingListener != null){
                    advertisingListener.onReceivedAdvertisingId(info);
                }
                if (info ==null) return;

                advertisingId = info.getId();
                optOutPrivacy = info.isLimitAdTrackingEnabled();
                // Set only after both values above. The error callback sets it to false but does
                // not clear an id stored earlier.
                advertisingIdRetrieved=true;
            }

            @Override
            public void onErrorAdvertisingId() {
                if (advertisingListener != null){
                    advertisingListener.onErrorAdvertisingId();
                }
                advertisingIdRetrieved=false;
                Log.e(TAG,"Adinfo is missing");
            }
        };

        // Started before the providers exist; nothing here waits for its result.
        new AdvertisingTask(mcontext,idListener).execute();

        // Keys are read before the providers are built, and opt-out is applied after, because
        // activate and deactivate both return at once while providers is null.
        initRTIAnalyticsKeys();
        initProviders();
        if (opt_out_mode) activateOptOutMode();
        else deactivateOptOutMode();


        _setup = true;


    }

    /**
     * Reads the optional keys. An absent key or a null value leaves the previous field value in
     * place. A value that is not a Boolean or String fails its cast with ClassCastException. An
     * absent blacklist key also keeps the previous list, which onRTIAnalyticsKey has emptied just
     * before.
     */
    private static void initRTIAnalyticsKeys(){

        if (RTIConfig.configuration.containsKey("rti.analytics.events.blacklist")){
            eventsBlacklist = (ArrayList<String>) RTIConfig.configuration.get("rti.analytics.events.blacklist");
            // An empty or null blacklist is logged; the video flags and groups are still read.
            if(eventsBlacklist == null || eventsBlacklist.isEmpty()){
                Log.e(TAG, "setup()--> BlackList is missing for key \"rti.analytics.events.blacklist\"");
            }
        }else Log.i(TAG, " no eventsBlackList");

        if (RTIConfig.configuration.containsKey("rti.analytics.videoEnabled")){
            Object val = RTIConfig.configuration.get("rti.analytics.videoEnabled");
            if (val != null) videoEnabled = (boolean)val;
        }
        if (RTIConfig.configuration.containsKey("rti.analytics.liveEnabled")){
            Object val = RTIConfig.configuration.get("rti.analytics.liveEnabled");
            if (val != null) liveEnabled = (boolean)val;
        }
        if (RTIConfig.configuration.containsKey("rti.analytics.videoGroup")){
            Object val = RTIConfig.configuration.get("rti.analytics.videoGroup");
            if (val != null) videoGroup = (String )val;
        }
        if (RTIConfig.configuration.containsKey("rti.analytics.videoSubGroup")){
            Object val = RTIConfig.configuration.get("rti.analytics.videoSubGroup");
            if (val != null) videoSubGroup = (String )val;
        }
    }

    /**
     * Replaces the list with a new one and recreates all five provider objects. The order of these
     * calls is the dispatch order for every loop over providers.
     */
    private static void initProviders(){
        providers = new ArrayList<>();
        initShinystat();
        initCaldalin();
        initBluekai();
        initNielsen();
        initComScore();
    }

    /**
     * The field is assigned even when setup() fails; only the list entry depends on success. The
     * same holds for each init method below.
     */
    private static void initShinystat(){
        shinyStat = new ProviderShinyStat();
        if (shinyStat.setup(mcontext)) {
            providers.add(shinyStat);
        }
    }

    private static void initCaldalin(){

        caldaLin = new ProviderCaldaLin();
        if (caldaLin.setup(mcontext)) {
            providers.add(caldaLin);
        }

    }

    static private void initBluekai(){
        blueKai = new ProviderBlueKai();
        if (blueKai.setup(mcontext)) {
            providers.add(blueKai);
        }
    }

    /**
     * pNielsen and pComScore are also called directly through their fields by the playhead, ID3
     * and video paths. Those paths check only for null, not for list membership.
     */
    private static void initNielsen(){
        pNielsen = new ProviderNielsen();
        if (pNielsen.setup(mcontext)) {
            providers.add(pNielsen);
        }

    }
    private static void initComScore(){
        pComScore = new ProviderComScore();
        if (pComScore.setup(mcontext)) {
            providers.add(pComScore);
        }

    }

    /**
     * Builds the callbacks for the three kinds of change and hands them, with the changed keys, to
     * NewConfiguraion. The created object itself is not kept.
     */
    private static void newKeys(Map<String, Object> configMap) {

        OnNewConfiguration onNewConfiguraion = new OnNewConfiguration()  {
            @Override
            public void onPriorityConfig() {
                Log.v(TAG,  "onPriorityConfig change");
                // partial teardown, then a full setup with the new configuration
                _setup = false;
                if( eventsBlacklist!=null) eventsBlacklist.clear();
                if(providers!=null) providers.clear();
                // setup() registers configRemoteListener again, so it is removed first. _setup was
                // cleared above so that setup()'s guard lets the rebuild through.
                RTIConfig.removeRemoteListener(configRemoteListener);
                setup(mcontext,listener);
            }

            @Override
            public void onRTIAnalyticsKey() {
                Log.v(TAG, "onRTIAnalyticsKey change");
                // Only the optional keys are reloaded; providers and the required publisher keys
                // keep their values.
                if( eventsBlacklist!=null) eventsBlacklist.clear();
                initRTIAnalyticsKeys();

            }

            @Override
            public void onProviderConfig(String arg) {
                Log.v(TAG,  "onProviderConfig change "+arg);
                // Each named case drops the old instance and re-creates it. If the new setup()
                // fails, the provider is left out. If it succeeds, the provider is appended, so it
                // moves to the end of the dispatch order. Example: a "shinystat" change on
                // [shinyStat, caldaLin] gives [caldaLin, shinyStat].
                if(providers==null) return;
                switch (arg){
                    case "shinystat":
                        providers.remove(shinyStat);
                        initShinystat();
                        break;
                    case "caldalin":
                        providers.remove(caldaLin);
                        initCaldalin();
                        break;
                    case "bluekai":
                        providers.remove(blueKai);
                        initBluekai();
                        break;
                    case "all":
                        providers.clear();
                        initProviders();
                        break;
                    case "nielsen":
                        providers.remove(pNielsen);
                        initNielsen();
                        break;
                    case "comscore":
                        providers.remove(pComScore);
                        initComScore();
                        break;
                    default:
                        Log.w(TAG, "no provider match");
                        break;
                }
            }
        };
        new NewConfiguraion(configMap,onNewConfiguraion);

    }



    /******
     *
     * Start session counter
     */

    public static void start(Activity activity) {
        // Sessions are started here, and stopped in stopSession(), regardless of opt-out mode;
        // only a null provider list stops them.
        if(providers==null) return;
        for (Provider p: providers) {
            p.startSession(activity);
        }

            Log.v(TAG, "Session Started");

    }

    /***
     *
     * Stop session counter
     */

    public static void stopSession(Activity activity) {
        if(providers==null) return;

        for (Provider p: providers) {
            p.stopSession(activity);
        }
            Log.v(TAG, "Session Stopped");

    }



    /*****
     * @param uid : user id
     * As Identity.
     */
    public static void identity(String uid) {
        // The opt-out check is repeated in the two-argument form, which receives null custom
        // params from here.
        if (opt_out_mode) return;
        identity(uid,null);
    }

    public static void identity(String uid,Map<String,String> customParams) {
        if (opt_out_mode)  return;
        if(providers==null) return;
        for (Provider p: providers) {
            p.identity(uid,customParams);
        }
    }

    /*******
     * Perform login action
     */
    public static void login() {
        // Like the session calls, login() and logOut() reach the providers even in opt-out mode.
        if(providers==null) return;
        for (Provider p: providers) {
            p.login();
        }

    }

    /**
     * Perform logout action
     */
    public static void logOut() {
        if(providers==null) return;
        for (Provider p: providers) {
            p.logOut();
        }
    }


    /**
     * @param event send event without a dictionary
     */

    public static void event(String event) {
        // event(event, null) checks the opt-out and the blacklist.
        event(event,null);
    }
    /**
     * @param event send funnel  event with a dictionary
     */

    public static void funnelEvent(String event, Map<String, String> params) {
        // The blacklist is consulted before the null check. isEventBlacklisted returns false for a
        // null or empty name, and the next line then drops the event.
        if (opt_out_mode || isEventBlacklisted(event, params)) return;

        if (event == null || event.isEmpty()) return;

        if(providers==null) return;
        for (Provider p : providers) {
            p.sendFunnelEvent(event,  params);
        }
    }

    public static void eventPlayheadPosition (long seconds, VideoTypePlayed content){
        // These bypass the providers list; they only require that the provider field has been
        // created.
        if (opt_out_mode) return;
        if(pNielsen!= null) {
            // The caller's VideoTypePlayed is converted by constant name to the other package's
            // enum before being passed on.
            pNielsen.eventPlayheadPosition(seconds, it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics.VideoTypePlayed.valueOf(content.name()));
        }
        if(pComScore!= null) {
            pComScore.eventPlayheadPosition(seconds, it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics.VideoTypePlayed.valueOf(content.name()));
        }

    }


    /**
     * Only pNielsen receives ID3 metadata.
     */
    public static void sendID3(String metadata){
        if (opt_out_mode) return;
        if(pNielsen!= null) {
            pNielsen.sendId3Metadata(metadata);
        }
    }

    /**
     * @param event  sends an event with a dictionary
     */

    public static void event(String event, Map<String, String> params) {

        // Same gate order as funnelEvent(); here the providers get sendEvent instead of
        // sendFunnelEvent.
        if (opt_out_mode || isEventBlacklisted(event, params)) return;

        if (event == null || event.isEmpty()) return;

        if(providers==null) return;
        for (Provider p : providers) {
            p.sendEvent(event, (params != null) ? params : null);
        }
    }


    /**
     * <p>
     * PrePostMidLive video Loading.
     */
    public static void live(EventType type, Map<String, String> properties) {
        // Because liveEnabled defaults to false, this logs and returns until the configuration
        // enables it. video() below does the same with videoEnabled.
        if (opt_out_mode || !liveEnabled) {
            Log.e(TAG, "tracking not enabled");
            return;
        }
        trackContentVideo(type,  properties);
    }

    /**
     * <p>
     * PrePostMidLive video Loading.
     */
    public static void video(EventType type, Map<String, String> properties) {
        if (opt_out_mode || !videoEnabled) {
            Log.e(TAG, "tracking not enabled");
            return;
        }
        trackContentVideo(type,  properties);
    }

    /*
    private event func
    **/
    private static void trackContentVideo(EventType type, Map<String, String> properties) {

        // Both direct providers get every EventType, including the four that getVideoType cannot
        // name. If their setup succeeded, they are also in the providers list and so receive the
        // named event as well.
        if(pNielsen!= null) {
            pNielsen.sendAudiwebEvent(it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics.EventType.valueOf(type.name()),properties);
        }
        if(pComScore!= null) {
            pComScore.sendAudiwebEvent(it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics.EventType.valueOf(type.name()),properties);
        }

        String eventName = getVideoType(type);

        // Stalled, BufferingStart, BufferingStop and Reset stop here after the direct calls, since
        // getVideoType returns null for them.
        if (eventName == null || providers ==null ) {
            Log.e(TAG, "missing EventType for Webtreek and Shinystat");
            return;
        }

        switch (type) {
            case PrerollStart:
            case PrerollStop:
            case MidrollStart:
            case MidrollStop:
            case PostrollStart:
            case PostrollStop:
                // Ad-break events substitute the "video_adPosition" value for "{n}". When the key
                // is absent or there are no properties, the placeholder is left in the name as is;
                // a null value removes it.
                // Example: PrerollStart with position "2" becomes "preroll2-start".
                if (properties == null || !properties.containsKey("video_adPosition")) break;
                String value = properties.get("video_adPosition");
                eventName = eventName.replace("{n}", (value == null) ? "" : value);
            default:
                break;

        }


        // Every provider receives the same properties map object that was passed in.
        for (Provider p: providers) {
            p.sendVideoEvent(eventName, properties);
        }

    }


    /**
     * Ad-break names keep a "{n}" placeholder for trackContentVideo to fill. Constants not listed
     * return null.
     */
    private static String getVideoType(EventType type) {
        switch (type) {
            case PrerollStart:
                return "preroll{n}-start";
            case PrerollStop:
                return "preroll{n}-stop";
            case MidrollStart:
                return "midroll{n}-start";
            case MidrollStop:
                return "midroll{n}-stop";
            case PostrollStart:
                return "postroll{n}-start";
            case PostrollStop:
                return"postroll{n}-stop";
            case Init:
                return"init";
            case Play:
                return"play";
            case Pause:
                return"pause";
            case Seek:
                return"seek";
            case Stop:
                return"stop";
            case EOF:
                return"eof";
            case Pos:
                return"pos";
            case Alive:
                return"alive";
        }
        return null;
    }



    /**
     * Each entry is matched case-insensitively against the event name. When params carries a
     * non-empty "value", each entry is also matched against "event:value". Example: event "Click"
     * with value "home" matches the entry "click" or "CLICK:HOME". A null entry ends the scan with
     * false, so later entries are not checked. A null provider list also gives false.
     */
    private static boolean isEventBlacklisted(String event, Map<String, String> params) {

        if (event == null || event.isEmpty() || providers==null) return false;

        String value;
        // Without params, or without a "value" key, the event is compared as a bare event name.
        if(params != null){
            value = params.get("value");
        }else{
            Log.e(TAG, "Value is missing");
            value = "";
        }
        if (value == null) value = "";
        // A null list comes from a blacklist key that is present with a null value. It means
        // nothing is blacklisted.
        if (eventsBlacklist == null) {
            Log.e(TAG, "Value or BlackList missing");
            return false;
        }
        String eventValue;
        for (String e : eventsBlacklist) {
            if(e==null) return false;
            else if (!value.isEmpty()){
                eventValue = event+":"+value;
                if (event.equalsIgnoreCase(e) || eventValue.equalsIgnoreCase(e)) {
                    Log.v("isEventBlacklisted EV-V", "true");
                    return true;
                }
            }else if(event.equalsIgnoreCase(e)) {
                Log.v("isEventBlacklisted EV", "true");
                return true;

            }
            }


        return false;

    }


    /***
     * @param view : name of the view
     *
     * As Content view
     */

    public static void screen(String view) {
        if (opt_out_mode) return;
        screen(view,null);
    }

    /**
     * lastonair changes only when options is non-null. A non-"follow" onair value is stored, a
     * "follow" value in any case leaves it as it is, and a missing or null onair clears it.
     * mergeProperties then puts the stored value in place of "follow". Example: screen("a",
     * {onair=online}) then screen("b", {onair=follow}) sends "b" with onair "online".
     */
    public static void screen(String view, Map<String,String> options) {

        if (opt_out_mode) return;

        if(providers==null) return;

        if (options != null) {

            if (options.get("onair") != null) {
                if (!(options.get("onair")).equalsIgnoreCase("follow")) {
                    lastonair = options.get("onair");
                }
            }else lastonair = null;
        }


        // mergeProperties runs once per provider on the same map. After the first call it finds
        // nothing more to change, so each provider gets the same content.
        for (Provider p: providers) {
            p.sendView(view,mergeProperties(options));
            }




    }

    /**
     * Edits and returns the caller's own map, so the map must be mutable; null returns null.
     * "Login" and "UserId" are renamed to lowercase only when the lowercase key is absent;
     * otherwise both spellings remain. An onair of "follow" (any case) becomes lastonair, which
     * may be null. Listed keys holding an empty string are removed; null values stay.
     */
    public static Map<String,String> mergeProperties(Map<String,String> options) {

        if (options == null) return null;

        if (options.containsKey("Login") && !options.containsKey("login")){
            String value = options.get("Login");
            options.remove("Login");
            options.put("login",value);
        }

        if (options.containsKey("UserId") && !options.containsKey("userid")) {
            String value = options.get("UserId");
            options.remove("UserId");
            options.put("userid", value);
        }

        if(options!=null && options.get("onair") !=null && options.get("onair").equalsIgnoreCase("follow")) {
            options.remove("onair");
            options.put("onair",lastonair);
        }


        String[] params = {"userid", "contentId", "sezione", "sottosezione", "titolo", "url"};
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(params));
        for (String z : arrayList) {
            if (options.get(z) != null && options.get(z).isEmpty()) options.remove(z);
        }
        return options;
    }
    //******************************CREATE DICTIONARY UTILS METHODS
    /**
     * With videoId
     */
    @Deprecated
    public static Map<String, String> createVideoPropertiesWithVideoId(String videoId, VideoType videoType, String title, String subTitle,
                                                                       String duration , VideoTypology typology, String live,
                                                                       String event, String programTitle, String fep, Integer id,
                                                                       Integer secTitle, Integer secId, boolean assetPay, Integer token,
                                                                       Integer brandId){
        return createVideoPropertiesWithVideoId(videoId,videoType,title,subTitle,duration,
                typology,live,event,programTitle,fep,id,secTitle,secId,
                assetPay,token,brandId,null,null,null,null,null);
    }

    public static Map<String, String> createVideoPropertiesWithVideoId(String videoId, VideoType videoType, String title, String subTitle,
                                                                       String duration , VideoTypology typology, String live,
                                                                       String event, String programTitle, String fep, Integer id,
                                                                       Integer secTitle, Integer secId, boolean assetPay, Integer token,
                                                                       Integer brandId, String adTag, Date date, String adId,
                                                                       String adTitle, AdLoadType adLoadType){
        return null;
    }

    /**
     * The map always has these four keys; a null argument is stored as a null value.
     */
    public static Map<String, String> createEventPropertiesForNotification(String type, String subType, String id, String appName){
        Map<String, String> map = new HashMap<>();

        map.put("notificationType",type);
        map.put("notificationSubtype",subType);
        map.put("notificationId",id);
        map.put("appName",appName);
        return map;
    }

    /***
     *
     * Screen properties factory.
     *
     */
    @Deprecated
    public static Map<String,String> createScreenProperties(final String sezione, final String sottosezione, final String titolo, final String tipologia,
                                      final Refresh refresh, final String contentid, final String url, final String programma,
                                      final String puntata, final Double nomedia, final Onair onair, final String brand) {
        // Delegates with null login and userId.
        return createScreenProperties( sezione,  sottosezione,  titolo,  tipologia,
                 refresh,  contentid, url,  programma,puntata,nomedia,onair,brand,null,null);
    }
    @Deprecated
    public static Map<String,String> createScreenProperties(final String sezione, final String sottosezione, final String titolo, final String tipologia,
                                      final Refresh refresh, final String contentid, final String url, final String programma,
                                      final String puntata, final Double nomedia, final Onair onair, final String brand,
                                      final String login, final String userId) {
        // nomedia must be non-null, since it is unboxed with intValue(), which truncates (2.9
        // becomes 2). totMedia is sent as 0.
        return createScreenProperties( sezione,  sottosezione,  titolo,  tipologia,
                 refresh,  contentid, url,  programma,puntata,nomedia.intValue(),onair,brand,login,userId,0);
    }

    /**
     * Every key is always put, with a null value when its argument is null or when refresh or
     * onair is null. nomedia and totMedia become decimal strings; for example, 3 becomes "3".
     */
    @Deprecated
    public static Map<String,String> createScreenProperties(final String sezione, final String sottosezione, final String titolo, final String tipologia,
                                                            final Refresh refresh, final String contentid, final String url, final String programma,
                                                            final String puntata, final int nomedia, final Onair onair, final String brand,
                                                            final String login, final String userId, final int totMedia) {
        Map<String,String> map = new HashMap<>();

        map.put("sezione",sezione);
        map.put("sottosezione",sottosezione);
        map.put("titolo",titolo);
        map.put("tipologia",tipologia);

        String _refresh = null;
        if (refresh==Refresh.norefresh)  _refresh = "no-refresh";
        else if (refresh==Refresh.refreshceawe)  _refresh = "refresh ce-awe";

        map.put("refresh",_refresh);
        map.put("contentId",contentid);
        map.put("url",url);
        map.put("programma",programma);
        map.put("puntata",puntata);
        map.put("nomedia",String.valueOf(nomedia));
        map.put("totmedia",String.valueOf(totMedia));

        String _onair = null;
        if (onair==Onair.next) _onair = "next";
        else if (onair==Onair.offline)  _onair = "offline";
        else if (onair==Onair.online)  _onair = "online";
        else if (onair==Onair.follow)  _onair = "follow";

        map.put("onair",_onair);
        map.put("brand",brand);
        map.put("login",login);
        map.put("userid",userId);

        return map;
    }

    /**
     * Builds the same map as the deprecated form, except that no login or userid keys are added.
     */
    public static Map<String,String> createScreenProperties(final String sezione, final String sottosezione, final String titolo, final String tipologia,
                                                            final Refresh refresh, final String contentid, final String url, final String programma,
                                                            final String puntata, final int nomedia, final Onair onair, final String brand, final int totMedia) {
        Map<String,String> map = new HashMap<>();

        map.put("sezione",sezione);
        map.put("sottosezione",sottosezione);
        map.put("titolo",titolo);
        map.put("tipologia",tipologia);

        String _refresh = null;
        if (refresh==Refresh.norefresh)  _refresh = "no-refresh";
        else if (refresh==Refresh.refreshceawe)  _refresh = "refresh ce-awe";

        map.put("refresh",_refresh);
        map.put("contentId",contentid);
        map.put("url",url);
        map.put("programma",programma);
        map.put("puntata",puntata);
        map.put("nomedia",String.valueOf(nomedia));
        map.put("totmedia",String.valueOf(totMedia));

        String _onair = null;
        if (onair==Onair.next) _onair = "next";
        else if (onair==Onair.offline)  _onair = "offline";
        else if (onair==Onair.online)  _onair = "online";
        else if (onair==Onair.follow)  _onair = "follow";

        map.put("onair",_onair);
        map.put("brand",brand);

        return map;
    }



    /**
     * Active OPT mode. If us need to disable all SDK tracking functions.
     */
    public static void activateOptOutMode() {
        // Does nothing, not even storing the preference, while providers is null, that is, before
        // setup() has built them. Providers are told first, then the flag is saved and the field
        // set. deactivateOptOutMode below follows the same order.
        if(providers==null) return;
        for (Provider p: providers) {
            p.activateOptOutMode();
        }
        SharedPreferences.Editor ed = sharedPref.edit();

        ed.putBoolean("optmode", true);
        // commit() blocks until the write finishes, so the stored flag is in place for the
        // "optmode" read in a later setup().
        ed.commit();
        opt_out_mode = true;

        Log.v(TAG, "OPTOUT MODE IS SET TO " + opt_out_mode);
    }

    /**
     * Deactivate OPT mode
     */

    public static void deactivateOptOutMode() {
          if(providers==null) return;
        for (Provider p: providers) {
            p.deactivateOptOutMode();
        }
        SharedPreferences.Editor ed = sharedPref.edit();

        ed.putBoolean("optmode", false);
        ed.commit();
        opt_out_mode = false;

        Log.v(TAG, "OPTOUT MODE IS SET TO " + opt_out_mode);

    }

    /**
     * Retrieve the OPT mode status
     *
     * @return return true if the opt out mode is activated
     */
    public static boolean isActiveOptOutMode() {
        return opt_out_mode;
    }
    /**
     * Stores pk_id in the shared field, so every later two-argument call also uses it until it is
     * replaced.
     */
    public static void bigData(final String event, final Map<String, String> properties,String pk_id){
        RTIAnalytics.pk_id = pk_id;
        bigData(event, properties);
    }

    public static void bigData(final String event, final Map<String, String> properties){
        if (opt_out_mode) return;
        // Serialization and enqueueing run off the calling thread. The blacklist is not checked
        // on this path.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                // mcontext is stored near the start of setup(), before its key checks, so this
                // path only needs setup() to have been called.
                JSONObject json = Utils.bigDataJson(mcontext,pk_id,event, properties);
                synchronized (queue) {   // Thread sync
                    queue.add(json.toString());
                }

                try {
                    // If starting the service throws, the JSON stays in the queue and the success
                    // log is skipped. Android throws IllegalStateException when the app is not
                    // allowed to start a service from the background.
                    Intent intent = new Intent(mcontext, RTIService.class);
                    mcontext.startService(intent);
                }catch (SecurityException | IllegalStateException e){
                    Log.e(TAG, "Security Exception occured");
                    return;
                }
                Log.v(TAG, "Method BIG DATA: "+ json.toString());


            }
        });
    }


    /**
     * Returns the same value as isActiveOptOutMode().
     */
    public static boolean isOpt_out_mode() {
        return opt_out_mode;
    }

    public static String getEditore() {
        return editore;
    }

    public static String getPiattaforma() {
        return piattaforma;
    }

    public static String getAggregato() {
        return aggregato;
    }

    public static String getBrand() {
        return brand;
    }

    /**
     * Falls back to a fixed default when the key was absent or null; getVideoSubGroup below does
     * the same.
     */
    public static String getVideoGroup() {
        return (videoGroup == null)? "mediaset":videoGroup;
    }

    public static String getVideoSubGroup() {
        return (videoSubGroup == null)? "mediaset":videoSubGroup;
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static boolean isAdvertisingIdRetrieved() {
        return advertisingIdRetrieved;
    }

    public static boolean isOptOutPrivacy() {
        return optOutPrivacy;
    }

    //******************** idProvider acess */
    public static Map<String,String> clientIds(){
        // Keys are each provider's class simple name in lowercase; a class named ProviderX gives
        // "providerx". A null provider list gives an empty map.
        Map<String, String> services = new HashMap<>();
        if(providers==null) return services;
        for (Provider p: providers) {
             String clientId = p.clientIds();
             services.put(p.getClass().getSimpleName().toLowerCase(),clientId);
        }
            return services;

    }


    public static String getReferral() {
        return referral;
    }

    /**
     * The listener is also passed on to RTIService. setup() calls this with its listener argument,
     * even null, which replaces any listener set earlier.
     */
    public static void setListener(RTIAnalyticsListener listener) {
        RTIAnalytics.listener = listener;
        RTIService.setListener(listener);
    }

    public static void setReferral(String referral) {
        RTIAnalytics.referral = referral;
    }

    public static String version(){return SDK_VERSION;}





}
