package it.obvara.tgcom.module.rtisdkanalytics.analytics;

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

public enum RTIAnalytics {

    INSTANCE ;
    private static final String SDK_VERSION = "1.9.7";
    private static final String TAG = "RTIAnalytics";
    private static List<Provider> providers;

    private static SharedPreferences sharedPref;
    private static ProviderBlueKai blueKai;
    private static ProviderNielsen pNielsen;
    private static ProviderComScore pComScore;
    private static ProviderCaldaLin caldaLin;
    private static ProviderShinyStat shinyStat;
    private static boolean optOutPrivacy;
    private static String editore, piattaforma, aggregato, brand;

    private static boolean opt_out_mode = false, _setup = false;

    private static Context mcontext;
    private static ArrayList<String> eventsBlacklist = new ArrayList<>();
    private static String lastonair = null ;
    public static Queue<String> queue = new LinkedList();
    private static String advertisingId;
    private static RTIAnalyticsAdvertisingListener advertisingListener;
    private static boolean advertisingIdRetrieved = false;
    private static RTIAnalyticsListener listener;

    private static boolean videoEnabled = false, liveEnabled = false;
    private static String videoGroup, videoSubGroup;

    private static String referral = null;



    public static void setAdvertisingListener(RTIAnalyticsAdvertisingListener listener){
        RTIAnalytics.advertisingListener = listener;
    }

    /**
     * Enum dei media. Definisce la tipologia di contenuto video.
     */
    static public enum VideoTypology {
        /**
         * Video on Demand
         */
        VOD,
        /**
         * Streaming
         */
        Live
    }


    /**
     * Enum di media Player.
     */
    static public enum VideoType {

        /**
         * Full Episode Player
         */
        Fep,
        /**
         * Player situato negli articoli web
         */
        Clip
    }


    /**
     * Enum degli eventi media. Definisce il tipo di evento.
     */
    static public enum  EventType {

        /**
         * Inizializzazione oggetto video
         */
        Init,

        /**
         * Avvenuta schiacciatura tasto play
         */
        Play,

        /**
         * Avvenuta schiacciatura tasto pause
         */
        Pause,

        /**
         * Operazione di seek avvenuta correttamente
         */
        Seek,

        /**
         * Avvenuta schiacciatura tasto stop
         */
        Stop,

        /**
         * Riproduzione completata
         */
        EOF,

        /**
         * Evento che notifica il numero di secondi trascorsi dall'inizio.
         */
        Pos,

        /**
         * Avvio (o riavvio) di un pre-roll
         */
        PrerollStart,
        /**
         * Stop di un pre-roll
         */
        PrerollStop,

        /**
         * Avvio (o riavvio) di un mid-roll
         */
        MidrollStart,

        /**
         * Stop di un mid-roll
         */
        MidrollStop,

        /**
         * Avvio (o riavvio) di un post-roll
         */
        PostrollStart,

        /**
         * Stop di un post-roll
         */
        PostrollStop,

        /**
         * Segnalazione di vita per contenuto video in diretta.
         */
        Alive,

        /**
         * Segnalazione di stallo su contenuti in diretta.
         */
        Stalled,

        /**
         * Inizio buffering.
         */
        BufferingStart,

        /**
         * Fine buffering.
         */
        BufferingStop,

        /**
         * Reset, usato quando si passa da streaming a streaming.
         */
        Reset

    }



    /**
     * Tipo di caricamento della pubblicità
     */
    public static enum AdLoadType{
        Linear,

        DAI,


        Unknow
    }

    public enum VideoTypePlayed{
        Video, Adv
    }


    static public enum Onair {
        online,
        offline,
        next,
        follow
    }

    static public enum Refresh {
        norefresh,
        refreshceawe
    }


    RTIAnalytics() {
        Log.v(TAG, "Version " + SDK_VERSION);

    }


    /**
     * Imposta soltanto il context di riferimento.
     *
     * @param cntx context di riferimento
     */
    public static void setup(Context cntx){
        mcontext = cntx;
    }

    /**
     * Metodo di inizializzazione e di chiamata per richiedere un adv
     * id
     *
     * @param cntx context di riferimento
     */
    public static void setup(Context cntx, RTIAnalyticsListener listener) {
        // Runs only once. A later call, even with a new context or listener, is ignored until
        // _setup is reset by a priority configuration change.
        if (_setup) {
            Log.w(TAG, "Library is running");
            return;
        }

        Log.v(TAG, "setup()");
        // The remote listener is registered before the config checks. Because of that, an early
        // return for a missing key leaves the listener registered and _setup false, so a retry
        // registers it again.
        RTIConfig.addRemoteListener(configRemoteListener);
        mcontext = cntx;
        setListener(listener);
        // sharedPref must be set before the opt-out calls below, because they write the "optmode"
        // flag through it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(mcontext);
        // Each of the four required keys must be a non-empty String. If one is missing, setup
        // stops with no advertising task and no providers, and every tracking call becomes a
        // no-op.
        editore = (String) RTIConfig.configuration.get("rti.analytics.editore");
        if (editore == null || editore.isEmpty()) {
            Log.e(TAG, "setup()--> Editore is missing for key \"rti.analytics.editore\"");
            return;
        }
        Log.i(TAG, "Editore:  " + editore);
        piattaforma = (String) RTIConfig.configuration.get("rti.analytics.piattaforma");
        if (piattaforma == null || piattaforma.isEmpty()) {
            Log.e(TAG, "setup()--> Piattaforma is missing for key \"rti.analytics.piattaforma\"");
            return;
        }
        Log.i(TAG, "Piattaforma:  " + piattaforma);
        aggregato = (String) RTIConfig.configuration.get("rti.analytics.aggregato");
        if (aggregato == null || aggregato.isEmpty()) {
            Log.e(TAG, "setup()--> Aggregato is missing for key \"rti.analytics.aggregato\"");
            return;
        }
        Log.i(TAG, "Aggregato:  " + aggregato);
        brand = (String) RTIConfig.configuration.get("rti.analytics.brand");
        if (brand == null || brand.isEmpty()) {
            Log.e(TAG, "setup()--> Brand is missing for key \"rti.analytics.brand\"");
            return;
        }

        Log.i(TAG, "Brand:  " + brand);
        // The stored flag is pushed to the providers once initProviders below has built them.
        opt_out_mode = sharedPref.getBoolean("optmode", false);

        Log.v(TAG, "OPTOUT MODE IS SET TO " + opt_out_mode);
        //get adid task
        AdvertisingTask task = new AdvertisingTask(mcontext, new AdvertisingIdListener() {
            @Override
            public void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo adInfo) {
                if(advertisingListener != null)
                    advertisingListener.onReceivedAdvertisingId(adInfo);
                // Use the advertising id
                if (adInfo != null) {
                    advertisingId = adInfo.getId();
                    optOutPrivacy = adInfo.isLimitAdTrackingEnabled();
                    advertisingIdRetrieved = true;

                }
            }
            @Override
            public void onErrorAdvertisingId(){
                if(advertisingListener != null)
                    advertisingListener.onErrorAdvertisingId();
                advertisingIdRetrieved = false;
                Log.e(TAG, "Adinfo is missing");
            }
        });
        task.execute();
        // The keys are read before the providers are built. Providers are created only when setup
        // returns true, so a provider that fails its setup is simply left out.
        initRTIAnalyticsKeys();
        initProviders();
        if(opt_out_mode)
            activateOptOutMode();
        else
            deactivateOptOutMode();
        // Set last, so any early return above leaves the library retryable.
        _setup = true;


    }



    private static RTIConfigRemoteListener configRemoteListener = new RTIConfigRemoteListener() {
        @Override
        public void onDownloadWithNewKeys(Map<String, Object> newKeysMap) {
            Log.d(TAG, "RTIConfig change...");
            newKeys(newKeysMap);
        }

        @Override
        public void onDownloadWithoutNewKeys() {
            Log.d(TAG, "no RTIConfig change...");
        }

        @Override
        public void onError(RTIConfigError error) {
            Log.e(TAG,"Error RTIConfig change...");
        }
    };



    /**
     * A blacklist key that is present but empty or null is only logged; the video and live flags
     * and the group keys are still read. Video flags missing from the config keep their previous
     * values.
     */
    private static void initRTIAnalyticsKeys(){
        if (!RTIConfig.configuration.containsKey("rti.analytics.events.blacklist")) {
            Log.i(TAG," no eventsBlackList");
        }else{
            // The cast assumes the config stores the blacklist as an ArrayList of String. Another
            // list type throws ClassCastException.
            eventsBlacklist = (ArrayList<String>) RTIConfig.configuration.get("rti.analytics.events.blacklist");
            if (eventsBlacklist == null || eventsBlacklist.isEmpty()) {
                Log.e(TAG, "setup()--> BlackList is missing for key \"rti.analytics.events.blacklist\"");
            }
        }
        if (RTIConfig.configuration.containsKey("rti.analytics.videoEnabled")) {
            Object obj = RTIConfig.configuration.get("rti.analytics.videoEnabled");
            if(obj != null)
                videoEnabled = (Boolean) obj;
        }
        if (RTIConfig.configuration.containsKey("rti.analytics.liveEnabled")) {
            Object obj = RTIConfig.configuration.get("rti.analytics.liveEnabled");
            if(obj != null)
                liveEnabled = (Boolean) obj;
        }

        if (RTIConfig.configuration.containsKey("rti.analytics.videoGroup")) {
            Object obj = RTIConfig.configuration.get("rti.analytics.videoGroup");
            if(obj != null)
                videoGroup = (String) obj;
        }
        if (RTIConfig.configuration.containsKey("rti.analytics.videoSubGroup")) {
            Object obj = RTIConfig.configuration.get("rti.analytics.videoSubGroup");
            if(obj != null)
                videoSubGroup = (String) obj;
        }

    }
    private static void newKeys(Map<String, Object> newKeysMap){
        OnNewConfiguration newConfiguration = new OnNewConfiguration() {
            @Override
            public void onRTIAnalyticsKey() {
                Log.v(TAG, "onRTIAnalyticsKey change");
                // Clears the list before reloading it. The list may be the same instance held by
                // the configuration, since it was assigned directly rather than copied.
                if (eventsBlacklist != null)
                    eventsBlacklist.clear();
                initRTIAnalyticsKeys();
            }

            @Override
            public void onProviderConfig(String key) {
            }

            // Clears _setup and the provider list without rebuilding them. Tracking stays silent
            // until setup runs again.
            @Override
            public void onPriorityConfig() {
                Log.v(TAG, "onPriorityConfig change");
                _setup = false;
                if (eventsBlacklist != null)
                    eventsBlacklist.clear();
                if (providers != null)
                    providers.clear();
            }
        };
        new NewConfiguraion(newKeysMap, newConfiguration);
    }



    /**
     * Metodo di avvio dell'applicazione.
     *
     * @param activity riferimento dell'attività su cui si vuole eseguire il comando.
     */
    public static void start(Activity activity) {
        // Returns early before setup has built the providers, or after a priority configuration
        // change has emptied the list.
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.startSession(activity);
        }
        Log.v(TAG, "Session Started");
    }

    /**
     * Metodo di stop dell'applicazione.
     *
     * @param activity riferimento dell'attività su cui si vuole eseguire il comando.
     */
    public static void stopSession(Activity activity) {
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.stopSession(activity);
        }
        Log.v(TAG, "Session Stopped");
    }

    /*** IDENTITY ***/
    /*** IDENTITY ***/
    /*** IDENTITY ***/
    /**
     * Questo metodo imposta l'utente loggato
     *
     * @param email User Email
     */
    public static void identity(String email) {
        // Every public tracking entry point checks opt-out first. login and logOut do not, and
        // still reach the providers.
        if(opt_out_mode)
            return ;
        identity(email, null);
    }

    /**
     * Questo metodo imposta l'utente loggato
     *
     * @param email User Email
     * @param map   Extra properties hashMap.
     */
    public static void identity(String email, Map<String, String> map) {
        if(opt_out_mode)
            return ;
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.identity(email, map);
        }
    }

    /**
     * Metodo da utilizzare tutte le volte che un utente accede ai servizi.
     */
    public static void login() {
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.login();
        }
    }


    /**
     * Metodo da utilizzare tutte le volte che un utente si disconnette dai servizi.
     */
    public static void logOut() {
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.logOut();
        }
    }


    //     =======  EVENT =====
    //     =======  EVENT =====
    //     =======  EVENT =====

    /**
     * Evento senza proprietà.
     *
     * @param label Event name
     */
    public static void event(String label) {
        // Without a map only the event name is matched against the blacklist. The delegate
        // overload sends nothing.
        if (opt_out_mode || isEventBlacklisted(label, null)) {
            return;
        }
        event(label, null);
    }

    /**
     * Invia un evento funnel ai provider, se non presente nella blacklist.
     *
     * @param label Event name
     * @param hm    {value: myValue}
     */
    public static void funnelEvent(String label, Map<String, String> hm) {
        // An event is blocked only when hm carries a "value" entry. Without one, it is forwarded
        // to every provider.
        if (opt_out_mode || isEventBlacklisted(label, hm)) {
            return;
        }
        if (label == null || label.isEmpty() || providers == null) return;
        for (Provider provider : providers) {
            provider.sendFunnelEvent(label, hm);
        }
    }



    /**
     * Gated by opt-out, not by the video flags. The call goes to Nielsen and comScore whenever
     * they were created, even if their setup failed.
     */
    public static void eventPlayheadPosition(long pos, VideoTypePlayed type){
        if (opt_out_mode) return;
        if (pNielsen != null) {
            pNielsen.eventPlayheadPosition(pos, type);
        }
        if (pComScore != null) {
            pComScore.eventPlayheadPosition(pos, type);
        }
    }

    public static void sendID3(String header){
        if (opt_out_mode) return;
        if (pNielsen != null) {
            pNielsen.sendId3Metadata(header);
        }
    }

    /**
     * Tracciatura stream live
     *
     * @param eventType Evento che si vuole tracciare
     * @param params    Parametri utilizzati da Caldalin values
     *                  Utilizzabili per questo formato video: VideoType.Clip.
     *                  keys: "contentId", "contentTitle" "sezione", "sottosezione", "pdate",
     *                  "duration", "videoGroup", "videoSubGroup"
     */
    public static void live(EventType eventType, Map<String, String> params) {
        // Live tracking needs both opt-out off and "rti.analytics.liveEnabled" true in the config.
        // It is off by default.
        if (opt_out_mode || !liveEnabled) {
            Log.e(TAG, "tracking not enabled");
            return;
        }
        trackContentVideo(eventType, params);

    }


    /**
     * Tracciatura evento video
     *
     * @param eventType Evento che si vuole tracciare
     * @param params    Parametri utilizzati da Caldalin values
     *                  Utilizzabili per questo formato video:
     *                  VideoType.Clip, VideoType.Fep .
     *                  keys: "videoGroup", "videoSubGroup", "contentId", "contentTitle" "sezione",
     *                  "sottosezione", "pdate", "duration"
     */
    public static void video(EventType eventType, Map<String, String> params) {
        // Video tracking needs "rti.analytics.videoEnabled" true in the config. It is off by
        // default.
        if (opt_out_mode || !videoEnabled) {
            Log.e(TAG, "tracking not enabled");
            return ;
        }
        trackContentVideo(eventType, params);

    }

    /**
     * Returns true when the blacklist matches; a null map or a missing "value" entry counts as an
     * empty value. With an empty value only the bare event name matches. With a value, either the
     * bare name or "event:value" matches, case-insensitively. For example, event "share" with value
     * "fb" is blocked by "share", "SHARE" or "share:fb". A null or empty event, or no providers,
     * return false, so the event is not blocked.
     */
    private static boolean isEventBlacklisted(String event, Map<String, String> params) {
        if (event != null && !event.isEmpty() && providers != null) {
            if (params == null) {
                Log.e(TAG, "Value is missing");
            }
            String value = params == null || params.get("value") == null ? "" : params.get("value");
            if (eventsBlacklist != null) {
                for (String ev : eventsBlacklist) {
                    // A null blacklist entry ends the scan with false, so any entries after it are
                    // never checked.
                    if (ev == null) return false;
                    if (value.isEmpty()) {
                        if (event.equalsIgnoreCase(ev))  {
                            Log.v("isEventBlacklisted EV", "true");
                            return true;
                        }
                    } else {
                        String eventValue = event + ":" + value;
                        if (event.equalsIgnoreCase(ev) || eventValue.equalsIgnoreCase(ev)) {
                            Log.v("isEventBlacklisted EV-V", "true");
                            return true;
                        }
                    }
                }
                return false;
            } else {
                Log.e(TAG, "Value or BlackList missing");
            }

        }
        return false;
    }


    /**
     * Nielsen and comScore get the raw enum event whether or not it has a string name. The other
     * providers only get events that getVideoType maps to a name, so Stalled, Buffering and Reset
     * reach only those two.
     */
    private static void trackContentVideo(EventType videoEvent, Map<String, String> params) {
        if (pNielsen != null) {
            pNielsen.sendAudiwebEvent(videoEvent, params);
        }
        if (pComScore != null) {
            pComScore.sendAudiwebEvent(videoEvent, params);
        }


        String eventType =  getVideoType(videoEvent);
        if (eventType != null && providers != null) {
            switch (videoEvent) {
                case PrerollStart:
                case PrerollStop:
                case MidrollStart:
                case MidrollStop:
                case PostrollStart:
                case PostrollStop: {
                    // Replaces the "{n}" placeholder with the ad position, for example
                    // "midroll{n}-start" with "2" becomes "midroll2-start". If the key is present
                    // with a null value, the placeholder becomes empty. If params is null or the
                    // key is absent, "{n}" stays in the name.
                    if (params != null && params.containsKey("video_adPosition")) {
                        String videoPosition = params.get("video_adPosition");
                        if(videoPosition == null){
                            videoPosition = "";
                        }
                        eventType =eventType.replace("{n}", videoPosition);
                    }
                }
                break;
            }


            for (Provider provider : providers) {
                provider.sendVideoEvent(eventType, params);
            }
        } else {
            Log.e(TAG, "missing EventType for Webtreek and Shinystat");
        }
    }

    /*** SCREEN VIEW ***/
    /**
     * Tracciatura pagina
     *
     * @param title Tappa
     */
    public static void screen(String title) {
        if(opt_out_mode)
            return ;
        screen(title, null);
    }

    /**
     * Tracciatura pagina
     *
     * @param title Tappa
     * @param hm    {tipologia: articolo}
     */
    public static void screen(String title, Map<String, String> hm) {
        if (opt_out_mode) return;
        if (providers == null) {
            return;
        }
        // Remembers the last "onair" value so that a later "follow" screen can inherit it. A
        // "follow" value never overwrites it. A non-null map without "onair" resets it to null,
        // while a null map leaves it untouched.
        if(hm != null) {
            if(hm.get("onair") != null) {
                if(!hm.get("onair").equalsIgnoreCase("follow")){
                    lastonair = hm.get("onair");
                }
            } else
                lastonair = null;
        }
        for (Provider provider : providers) {
            provider.sendView(title, mergeProperties(hm));
        }
    }



    /*** ------------------ ***/

    // === CREATE PROPERTIES ===
    // === CREATE PROPERTIES ===
    // === CREATE PROPERTIES ===
    // === CREATE PROPERTIES ===
    // === CREATE PROPERTIES ===

    /*** CREA MAP PROPERTIES VIDEO CON VIDEOID ***/
    @Deprecated
    public static Map<String, String> createVideoPropertiesWithVideoId(String contentType, VideoType videoType,
                                                                       String videoId, String program,
                                                                       String title, VideoTypology typology,
                                                                       String pdate, String section,
                                                                       String subsection, String keywords,
                                                                       Integer duration, Integer segment,
                                                                       Integer viewCount, boolean autoplay,
                                                                       Integer position, Integer totalPosition) {


        return createVideoPropertiesWithVideoId(contentType, videoType, videoId,
                program, title, typology,
                pdate, section, subsection,
                keywords, duration, segment,
                viewCount, autoplay, position,
                totalPosition, null, null,
                null, null, null);

    }

    // Non più supportato: restituisce sempre null.
    public static Map<String, String> createVideoPropertiesWithVideoId(String contentType, VideoType videoType,
                                                                       String videoId, String program,
                                                                       String title, VideoTypology typology,
                                                                       String pdate, String section,
                                                                       String subsection, String keywords,
                                                                       Integer duration, Integer segment,
                                                                       Integer viewCount, boolean autoplay,
                                                                       Integer position, Integer totalPosition,
                                                                       String tags, Date video_authdate,
                                                                       String contentUrl, String channel,
                                                                       AdLoadType adLoadType) {
        return null;
    }

    /**
     * Activate optout mode
     */
    public static void activateOptOutMode() {
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.activateOptOutMode();
        }

        SharedPreferences.Editor prefEditor = sharedPref.edit();
        prefEditor.putBoolean("optmode", true);
        prefEditor.commit();

        opt_out_mode = true;
        Log.v(TAG, "OPTOUT MODE IS SET TO " + opt_out_mode);

    }

    /**
     * Deactivate optout mode
     */
    public static void deactivateOptOutMode() {
        if (providers == null) {
            return;
        }
        for (Provider provider : providers) {
            provider.deactivateOptOutMode();
        }
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        prefEditor.putBoolean("optmode", false);
        prefEditor.commit();
        opt_out_mode = false;
        Log.v(TAG, "OPTOUT MODE IS SET TO " + opt_out_mode);

    }

    /**
     * Status of optout mode
     * @return opt out status
     */
    public static boolean isActiveOptOutMode() {

        return opt_out_mode;
    }

    //----------------------------------
    public static boolean isOpt_out_mode() {
        return opt_out_mode;
    }



    //=========  PRIVATE METHODS =====
    //=========  PRIVATE METHODS =====
    //=========  PRIVATE METHODS =====
    //=========  PRIVATE METHODS =====



    //=========  INIT METHODS =====
    //=========  INIT METHODS =====
    //=========  INIT METHODS =====
    //=========  INIT METHODS =====

    private static void initProviders() {
        providers = new ArrayList<>();
        initShinystat();
        initCaldalin();
        initBluekai();
        initNielsen();
        initComScore();
    }

    private static void initShinystat() {
        shinyStat = new ProviderShinyStat();
        if (shinyStat.setup(mcontext)) {
            providers.add(shinyStat);
        }
    }

    private static void initCaldalin() {
        caldaLin = new ProviderCaldaLin();
        if (caldaLin.setup(mcontext)) {
            providers.add(caldaLin);
        }
    }

    private static void initBluekai() {
        blueKai = new ProviderBlueKai();
        if (blueKai.setup(mcontext)) {
            providers.add(blueKai);
        }
    }

    private static void initNielsen() {
        pNielsen = new ProviderNielsen();
        if (pNielsen.setup(mcontext)) {
            providers.add(pNielsen);
        }
    }

    private static void initComScore() {
        pComScore = new ProviderComScore();
        if (pComScore.setup(mcontext)) {
            providers.add(pComScore);
        }
    }


    //=== MEDIA UTILITY
    //=== MEDIA UTILITY
    //=== MEDIA UTILITY

    private static String getVideoType(EventType event) {
        switch (event) {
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
                return "postroll{n}-stop";
            case Init:
                return "init";
            case Play:
                return "play";
            case Pause:
                return "pause";
            case Seek:
                return "seek";
            case Stop:
                return "stop";
            case EOF:
                return "eof";
            case Pos:
                return "pos";
            case Alive:
                return "alive";
            default:
                return null;
        }
    }



    // ID PUBLIC KEY BIGDATA

    private static String pk_id = null;

    /**
     * Creates a json to send to BIG DATA.
     *
     * @param context  context
     * @param event index of method
     * @param map  values
     * @param publicKey publicKey to send
     */

    public static void bigData (final Context context, String event, Map<String, String> map, String publicKey ) {
        pk_id = publicKey;
        bigData(context, event, map);
    }
    /**
     * Creates a json to send to BIG DATA.
     *
     * @param context  context
     * @param event  index of method
     * @param map   values
     */
    public static void bigData (final Context context, final String event, final Map<String, String>map ) {
        if (opt_out_mode) return;
        // Builds the JSON on a background thread, adds it to the shared queue under the queue's
        // lock, and starts RTIService. The service is expected to consume the queue. If
        // startService throws SecurityException or IllegalStateException, the item stays queued
        // for a later start.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = Utils.bigDataJson(context, pk_id, event, map);
                Queue ref = queue;
                synchronized(ref) {
                    queue.add(json.toString());
                }
                try {
                    Intent startIntent = new Intent(context, RTIService.class);
                    context.startService(startIntent);
                } catch (SecurityException | IllegalStateException e) {
                    Log.e(TAG, "Security Exception occurred");
                    return;
                }
                Log.v(TAG, "Method BIG DATA: " + json.toString());
            }
        });

    }

    /**
     * Creates a json to send to BIG DATA, using the context set in setup.
     *
     * @param event index of method
     * @param map  values
     * @param publicKey publicKey to send
     */
    public static void bigData (String event, Map<String, String> map, String publicKey ) {
        pk_id = publicKey;
        bigData(event, map);
    }

    /**
     * Creates a json to send to BIG DATA, using the context set in setup.
     *
     * @param event  index of method
     * @param map   values
     */
    public static void bigData (final String event, final Map<String, String>map ) {
        if (opt_out_mode) return;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = Utils.bigDataJson(mcontext, pk_id, event, map);
                Queue ref = queue;
                synchronized(ref) {
                    queue.add(json.toString());
                }
                try {
                    Intent startIntent = new Intent(mcontext, RTIService.class);
                    mcontext.startService(startIntent);
                } catch (SecurityException | IllegalStateException e) {
                    Log.e(TAG, "Security Exception occured");
                    return;
                }
                Log.v(TAG, "Method BIG DATA: " + json.toString());
            }
        });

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

    public static  String getBrand() {
        return brand;
    }


    /**
     * Falls back to "samplenetwork" when the config gave no group.
     */
    public static String getVideoGroup() {
        if(videoGroup == null)
            return "samplenetwork";
        return videoGroup;
    }

    public static String getVideoSubGroup() {
        if(videoSubGroup == null)
            return "samplenetwork";
        return videoSubGroup;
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

    /**
     * Keys are the lowercase simple class names of the providers. The map is empty before setup or
     * after a priority configuration reset.
     */
    public static Map<String, String> clientIds(){
        Map <String, String> map = new HashMap<>();
        if(providers != null)
        for(Provider prov : providers) {
            String id = prov.clientIds();
            map.put(prov.getClass().getSimpleName().toLowerCase(), id);
        }
        return map;
    }

    public static String getReferral() {
        return referral;
    }


    /**
     * Also passed to RTIService, so the service reports to the same listener.
     */
    public static void setListener(RTIAnalyticsListener listener) {
        RTIAnalytics.listener = listener;
        RTIService.setListener(listener);
    }

    public static void setReferral(String referral) {
        RTIAnalytics.referral = referral;
    }

    // Non invia nulla ai provider.
    public static void event(String label, Map<String, String> hm){
    };



    /**
     * Values are stored as given, so null arguments give null entries.
     */
    public static Map<String, String> createEventPropertiesForNotification(String contentType, String category,
                                                                           String contentId, String program){
        Map<String, String> params = new HashMap<>();
        params.put("notificationType", contentType);
        params.put("notificationSubtype", category);
        params.put("notificationId", contentId);
        params.put("appName", program);
        return params;
    }

    @Deprecated
    public static Map<String, String> createScreenProperties(String section, String subsection, String title, String typology, Refresh refresh, String contentId, String url, String program, String episode, Double mediaNumber, Onair onair, String brandName){
        return createScreenProperties(section, subsection, title, typology, refresh, contentId, url, program, episode, mediaNumber, onair, brandName, null, null);
    }

    @Deprecated
    public static Map<String, String> createScreenProperties(String section, String subsection, String title, String typology, Refresh refresh, String contentId, String url, String program, String episode, Double mediaNumber, Onair onair, String brandName, String login, String userId){
        // mediaNumber is unboxed, so a null Double throws NullPointerException. The fractional
        // part is dropped, so 3.7 becomes 3, and the total is fixed at 0.
        return createScreenProperties(section, subsection, title, typology, refresh, contentId, url, program, episode, mediaNumber.intValue(), onair, brandName, login, userId,0);
    }

    @Deprecated
    public static Map<String, String> createScreenProperties(String section, String subsection, String title, String typology, Refresh refresh, String contentId, String url, String program, String episode, int mediaNumber, Onair onair, String brandName, String login, String userId, int mediaTotal){
        Map<String, String> params = new HashMap<>();

        params.put("sezione", section);
        params.put("sottosezione", subsection);
        params.put("titolo", title);
        params.put("tipologia", typology);
        String refreshValue = null;
        // A null refresh or onair is stored as a null value rather than left out.
        if(refresh == Refresh.norefresh )
            refreshValue = "no-refresh";
        else if(refresh == Refresh.refreshceawe )
            refreshValue = "refresh ce-awe";
        params.put("refresh", refreshValue);
        params.put("contentId", contentId);
        params.put("url", url);
        params.put("programma", program);
        params.put("puntata", episode);
        params.put("nomedia", String.valueOf(mediaNumber));

        params.put("totmedia", String.valueOf(mediaTotal));

        String onairValue = null;
        if(onair == Onair.next)
            onairValue = "next";
        else if(onair == Onair.offline)
            onairValue = "offline";
        else if(onair == Onair.online)
            onairValue = "online";
        else if(onair == Onair.follow)
            onairValue = "follow";
        params.put("onair", onairValue);
        params.put("brand", brandName);

        params.put("login", login);

        params.put("userid", userId);


        return params;
    }

    /**
     * Same mapping as the deprecated overload but without the login and userid keys. Numbers
     * become strings, so 0 becomes "0".
     */
    public static Map<String, String> createScreenProperties(String section, String subsection, String title, String typology, Refresh refresh, String contentId, String url, String program, String episode, int mediaNumber, Onair onair, String brandName, int mediaTotal){
        Map<String, String> params = new HashMap<>();

        params.put("sezione", section);
        params.put("sottosezione", subsection);
        params.put("titolo", title);
        params.put("tipologia", typology);
        String refreshValue = null;
        if(refresh == Refresh.norefresh )
            refreshValue = "no-refresh";
        else if(refresh == Refresh.refreshceawe )
            refreshValue = "refresh ce-awe";
        params.put("refresh", refreshValue);
        params.put("contentId", contentId);
        params.put("url", url);
        params.put("programma", program);
        params.put("puntata", episode);
        params.put("nomedia", String.valueOf(mediaNumber));

        params.put("totmedia", String.valueOf(mediaTotal));

        String onairValue = null;
        if(onair == Onair.next)
            onairValue = "next";
        else if(onair == Onair.offline)
            onairValue = "offline";
        else if(onair == Onair.online)
            onairValue = "online";
        else if(onair == Onair.follow)
            onairValue = "follow";
        params.put("onair", onairValue);
        params.put("brand", brandName);


        return params;
    }



    /**
     * Normalises screen properties in place and returns the same map, so the caller's map is
     * changed. A "Login" or "UserId" key is renamed to lowercase only when the lowercase key is
     * absent; if both exist, both stay. An "onair" value of "follow" is replaced with the last
     * non-follow value seen by screen(), which may be null. Empty strings under the listed keys
     * are removed, so {"titolo": ""} leaves no "titolo" key at all. A null map returns null.
     */
    public static Map<String, String> mergeProperties(Map<String, String> hm){
        if(hm == null)
            return null;

        if(hm.containsKey("Login") && !hm.containsKey("login")){
            String valueLogin = hm.get("Login");
            hm.remove("Login");
            hm.put("login", valueLogin);
        }

        if(hm.containsKey("UserId") && !hm.containsKey("userid")){
            String valueUserId = hm.get("UserId");
            hm.remove("UserId");
            hm.put("userid", valueUserId);
        }
        // Must run after screen() has updated lastonair, because it reads lastonair as the value
        // to put back.
        if(hm.get("onair") != null && hm.get("onair").equalsIgnoreCase("follow")){
            hm.remove("onair");
            hm.put("onair", lastonair);
        }


        String[] keys = new String[]{ "userid", "contentId", "sezione", "sottosezione", "titolo", "url" };
        ArrayList<String> stringToCheck = new ArrayList<>(Arrays.asList(keys));

        for (String val : stringToCheck){
            if (hm.get(val) != null){
                if (hm.get(val).isEmpty()){
                    hm.remove(val);
                }
            }
        }
        return hm;

    }



    public static String version(){
        return SDK_VERSION;
    }

}
