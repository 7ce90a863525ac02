/*
 * Adapts the app's analytics calls to the Caldalin tracker. setup reads the tracker id, server URL
 * and optional tuning values from RTIConfig.configuration. The session, view, event, video and
 * funnel methods then turn app-level maps into Caldalin's short parameter keys and pass them to
 * Caldalin.trackPage or trackAction. Page views build a chain of hyphen-joined labels from
 * RTIAnalytics globals and the page data, so each level embeds the one above it. State shared
 * between calls is the user id from identity, the login flag toggled by login and logOut, and the
 * package name captured in setup.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.caldalin.android.tracking.Caldalin;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProviderCaldaLin implements Provider {
    /**
     * Static, so the package name captured by setup is shared by every instance and sent as cs5
     * with each page view.
     */
    private static   String PACKAGE_NAME;
    private static final String TAG = "ProviderCaldaLin";
    /**
     * Set by identity and cleared by logOut; sent as "cd" in page views, where null becomes an
     * empty string.
     */
    private              String userId;
    /**
     * Set by login and cleared by logOut; when true it forces cp6 to "loggato" whatever the page
     * data says.
     */
    private              boolean login = false;

    @Override
    public boolean setup(Context context) {

        // Without both "caldalin.id" and "caldalin.url" nothing is configured and false is
        // returned; PACKAGE_NAME then stays unset and is sent as null in cs5.
        if( !checkCaldaLin() ){
            Log.e(TAG, "not initialized..." );
            return false;
        }
        Caldalin.setContext(context);
        PACKAGE_NAME = context.getPackageName();
        Caldalin.setServerUrl((String) RTIConfig.configuration.get("caldalin.url"));
        Caldalin.setTrackId((String) RTIConfig.configuration.get("caldalin.id"));
        Caldalin.setLoggingEnabled(true);

        if( RTIConfig.configuration.containsKey("caldalin.samplingRate") )
        {
            // The value goes through String.valueOf and Double, so both numbers and numeric
            // strings are accepted and the fraction is truncated, e.g. 50.9 or "50.9" gives 50; a
            // non-numeric value throws NumberFormatException out of setup.
            int samplingRate = Double.valueOf(String.valueOf(RTIConfig.configuration.get("caldalin.samplingRate"))).intValue();
            Caldalin.setSamplingRate(samplingRate);
        }
        if( RTIConfig.configuration.containsKey("caldalin.sendDelay") )
        {
            int delay =  Double.valueOf(String.valueOf(RTIConfig.configuration.get("caldalin.sendDelay"))).intValue();
            // The delay is read in seconds and converted to milliseconds, with zero raised to one,
            // so 0 gives 1000 and 3 gives 3000.
            delay =  delay == 0 ? 1 : delay;
            Caldalin.setSendDelay(delay * 1000);
        }
        if( RTIConfig.configuration.containsKey("caldalin.appVersionParameter") ) {
            Caldalin.setAppVersionParameter((String) RTIConfig.configuration.get("caldalin.appVersionParameter"));
        } else{
            // Without the key the parameter is explicitly reset to null rather than left at an
            // earlier value.
            Caldalin.setAppVersionParameter(null);
        }
        return true;
    }

    /**
     * The id is checked before the url, so when both are missing only the id error is logged;
     * empty strings count as missing.
     */
    private static boolean checkCaldaLin(){

        String id = (String) RTIConfig.configuration.get("caldalin.id");
        String url = (String) RTIConfig.configuration.get("caldalin.url");
        if(  id == null || id.isEmpty() ) {
            Log.e(TAG, "setup() missing \"caldalin.id\" in RTIConfig.configuration" );
            return false;
        }else if ( url == null || url.isEmpty() )
        {
            Log.e(TAG, "setup() missing \"caldalin.url\" in RTIConfig.configuration" );
            return false;
        }
        return true;
    }

    @Override
    public void startSession(Activity activity) {
        Caldalin.activityStart(activity);
    }

    @Override
    public void stopSession(Activity activity) {
        Caldalin.activityStop(activity);
    }

    @Override
    public void identity(String param , Map<String, String> dimention) {
        // Only the id is kept; it feeds "cd" in later page views until logOut.
        userId = param;
    }

    @Override
    public void sendView(String pageName, Map<String,String> dataPage) {


        // Builds the label hierarchy: sito, then sito-platform, then that plus the aggregate. For
        // example, editore "E", platform "P" and aggregate "A" give "E", "E-P" and "E-P-A".
        String sito = RTIAnalytics.getEditore();
        String piattaforma = sito + "-" + RTIAnalytics.getPiattaforma();
        String aggregato = piattaforma + "-" + RTIAnalytics.getAggregato() ;

        // A brand from the page data is used when present and not the same object as the global
        // brand. Either way it is prefixed with aggregato, e.g. "E-P-A-B".
        String brand = dataPage.get("brand");
        if ( brand != null && brand != RTIAnalytics.getBrand() )
            brand = aggregato + "-" + dataPage.get("brand");
        else
            brand = aggregato + "-" + RTIAnalytics.getBrand();

        String sezione = dataPage.get("sezione");
        String sottoSezione = dataPage.get("sottosezione");
        String isLive = dataPage.get("refresh");
        String titolo = dataPage.get("titolo");
        String url = dataPage.get("url");
        String tipr = dataPage.get("tipologia");
        String contentId = dataPage.get("contentId");
        String webtvMode = dataPage.get("onair");
        // The page data's "login" value replaces the default, and the login flag overrides both.
        String login = "no-loggato";
        if( dataPage.containsKey("login") )
        {
            login = dataPage.get("login");
        }
        if ( this.login)
            login = "loggato";
        String myCodiceF = userId == null ? "" : userId;
        String visto = null;
        String applies = null;
        // parseInt(null) also throws NumberFormatException, so a missing, non-numeric, zero or
        // negative "nomedia" leaves visto null; "007" is sent as "7".
        try {
            if( Integer.parseInt(dataPage.get("nomedia")) > 0)
                visto = String.valueOf(Integer.parseInt(dataPage.get("nomedia")));
            else
                visto = null;
        } catch(NumberFormatException ignored) { }
        // Same rule for "totmedia": only a positive integer survives, normalized by the parse.
        try {
            if( Integer.parseInt(dataPage.get("totmedia")) > 0)
                applies = String.valueOf(Integer.parseInt(dataPage.get("totmedia")));
            else
                applies = null;
        } catch(NumberFormatException ignored) { }

        // raw values, used for the title fallback
        String nomeSezione = sezione;
        String nomeSottoSezione = sottoSezione;

        // Section labels nest. With "news" and "sport" they become "E-P-A-B-news" and
        // "E-P-A-B-news-sport"; an empty sezione falls back to brand alone, and an empty
        // sottosezione becomes "".
        if( sezione != null && !sezione.isEmpty()  )
            sezione = brand + "-" + sezione;
        else
            sezione = brand;

        if( sottoSezione != null && !sottoSezione.isEmpty() )
            sottoSezione = sezione + "-" + sottoSezione;
        else
            sottoSezione = "";

            // The title fallback uses the raw names. An empty title with "news" and "sport" gives
            // "news-sport"; with no sottosezione it is just "news", or null when sezione is
            // absent.
            if( titolo != null && !titolo.isEmpty() )
                titolo = titolo;
            else if( sottoSezione != null && !sottoSezione.isEmpty() )
                titolo = nomeSezione + "-" + nomeSottoSezione;
            else
                titolo = nomeSezione;


        // The caller's pageName is always replaced. A url gives piattaforma, the global brand and
        // the url, e.g. "E-P-B-/path"; otherwise the deepest non-empty section label is used.
        if ( url != null && !url.isEmpty() ){
            pageName = piattaforma + "-" + RTIAnalytics.getBrand() + "-" + url;
        }
        else if( sottoSezione != null && !sottoSezione.isEmpty() )
            pageName = sottoSezione;
        else
            pageName = sezione;

        String referral;
        // The referral is consumed once: after it is read it is cleared, so the next view reports
        // "default" unless a new referral is set.
        if( RTIAnalytics.getReferral() == null )
            referral = "default";
        else
        {
            referral = RTIAnalytics.getReferral();
            RTIAnalytics.setReferral(null);
        }

        String codiceFiscale = dataPage.get("codiceF");
        Map<String, String> data = new HashMap<>();
        //Add custom parameter to caldalin ...
        // cg1 ,cg2 ,cg3 ,cg4, cg5, cg6
        data.put("cg1",sito);
        data.put("cg2",piattaforma);
        data.put("cg3",aggregato);
        data.put("cg4",brand);
        data.put("cg5",sezione);
        data.put("cg6",sottoSezione);
        // cp = custom param
        data.put("cp1",isLive);
        data.put("cp2",titolo);
        data.put("cp3",tipr);
        data.put("cp4",contentId);
        data.put("cp5",webtvMode);
        data.put("cp6",login);
        data.put("cp7",visto);
        data.put("cp8",applies);
        data.put("cp11", codiceFiscale);
        data.put("cd", myCodiceF);
        data.put("cs4",referral);
        data.put("cs5", PACKAGE_NAME);
        Caldalin.trackPage(pageName, data);
   }

    @Override
    public void sendEvent(String eventName, Map<String,String> dataEvent) {

        // Events named "_stop" in any letter case are dropped. With no map only the name is sent,
        // with null as the first argument instead of the "" used below.
        if( eventName.equalsIgnoreCase("_stop")  )
            return;
        if ( dataEvent == null  )
            Caldalin.trackAction(null,eventName);
        else {
            // Only five known keys are copied, renamed to ck1 and ck7 to ck10, and other entries
            // are dropped. A key present with a null value is removed by removeNullItem.
            HashMap<String, String> data = new HashMap<>();
            if(  dataEvent.containsKey("value") )
                data.put("ck1", dataEvent.get("value"));
            if(  dataEvent.containsKey("notificationType") )
                data.put("ck7", dataEvent.get("notificationType"));
            if(  dataEvent.containsKey("notificationSubtype") )
                data.put("ck8", dataEvent.get("notificationSubtype"));
            if(  dataEvent.containsKey("notificationId") )
                data.put("ck9", dataEvent.get("notificationId"));
            if(  dataEvent.containsKey("appName") )
                data.put("ck10", dataEvent.get("appName"));

            data = (HashMap<String, String>) removeNullItem(data);
            Caldalin.trackAction("", eventName,data);
        }
    }

    @Override
    public void sendVideoEvent(String videoEventName, Map<String,String> dataVideoEvent) {
        if( videoEventName.equalsIgnoreCase("_stop")  )
            return;
        if ( dataVideoEvent == null  )
            Caldalin.trackAction(null,videoEventName);
        else{
            String video_id = dataVideoEvent.get("video_id");
            String playlist = dataVideoEvent.get("video_type");
            String informazione = dataVideoEvent.get("video_brand"); //mg1
            String area = dataVideoEvent.get("video_subBrand");
            String sezione = dataVideoEvent.get("video_area");
            String tipologia = dataVideoEvent.get("video_tipology");
            String titoloVideo = dataVideoEvent.get("video_title");
            String publisher = dataVideoEvent.get("video_publisher");
            String mediaRef = dataVideoEvent.get("video_mp4Url");
            String thumbnail = dataVideoEvent.get("video_thumbnailUrl");
            if( thumbnail != null && !thumbnail.startsWith("http") )
            {
                if(thumbnail.startsWith("//"))
                    thumbnail = "http:"+thumbnail;
                else
                   thumbnail = "http://"+thumbnail;
            }
            String position = dataVideoEvent.get("video_position");
            String duration = dataVideoEvent.get("video_duration");
            String adPosition = dataVideoEvent.get("video_adPosition");
            String isMute = dataVideoEvent.get("video_mute");
            String volume = dataVideoEvent.get("video_volume");
            String bandwidth = dataVideoEvent.get("video_bandwith");

            String mg9 = RTIAnalytics.getVideoGroup();
            String mg10 = RTIAnalytics.getVideoSubGroup();
            String videoHash;
            String videoCat;
            // Both branches build the same media id, and string concatenation writes a missing
            // part as "null". For live videos the category leaves out the playlist, and playlist
            // is nulled so mg5 is removed below. For example, brand "X", playlist "L" and title
            // "T" give "X-T" for live and "X-L-T" otherwise.
            if( tipologia != null && tipologia.equalsIgnoreCase("live") ) {
                videoHash  = mg9 + "-app-" + RTIAnalytics.getBrand() + "-" + tipologia + "-" + playlist + "-" + informazione + "-" + video_id + "-" + titoloVideo ;
                videoCat = informazione + "-" + titoloVideo;
                playlist = null;
            }else {
                videoHash  = mg9 + "-app-" + RTIAnalytics.getBrand() + "-" + tipologia + "-" + playlist + "-" + informazione + "-" + video_id + "-" + titoloVideo ;
                videoCat = informazione + "-" + playlist + "-" + titoloVideo;
            }
            HashMap<String, String> data = new HashMap<>();
            // The event name travels in "mk" because trackAction is called with an empty category
            // and name.
            data.put("mk",videoEventName);
            //Technical info
            data.put("mi",videoHash); //media id
            data.put("mt1",position); //video position
            data.put("mt2",duration);
            // categories
            data.put("mg1", informazione);
            data.put("mg2", area);
            data.put("mg3", sezione);
            data.put("mg4", tipologia);
            data.put("mg5", playlist);
            data.put("mg6", videoCat);
            data.put("mg8", publisher);
            data.put("mg9", mg9);
            data.put("mg10", mg10);
            data.put("mg14", mediaRef); //media reference
            data.put("mg15", thumbnail); //media thumbnail
            data.put("mut",isMute); // mute
            data.put("vol",volume); // volume
            data.put("bw",bandwidth); // bandwidth
            data.put("mg11","app");

            data = (HashMap<String, String>) removeNullItem(data);
            Caldalin.trackAction("", "", data);
        }
    }

    @Override
    public void sendFunnelEvent(String funnelEventName, Map<String,String> dataFunnelEvent) {

        // dataFunnelEvent is read without a null check, so a null map throws NullPointerException
        // here.
        String _time = dataFunnelEvent.get("time");
        String _name = dataFunnelEvent.get("property-name");
        String _source = dataFunnelEvent.get("provider-name");

        HashMap<String, String> data = new HashMap<>();
        //Add custom parameter to caldalin ...
        data.put("ck4",_name);
        data.put("ck5",_source);
        data.put("ck6",_time);
        //Add custom event to caldalin
        data = (HashMap<String, String>) removeNullItem(data);
        Caldalin.trackAction("", funnelEventName, data);
    }

    /**
     * Removes null-valued entries in place through the iterator, which avoids
     * ConcurrentModificationException. It returns the same map, so the callers' casts back to
     * HashMap hold.
     */
    private Map<String,String> removeNullItem( Map<String,String> data ){

        Iterator it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            if (pair.getValue() == null )
                it.remove();
        }
            return data;
    }

    @Override
    public void activateOptOutMode() {
        // The opt-out flag only goes to the tracker; the tracking methods here do not check it.
        Caldalin.setOptedOut(true);
    }

    @Override
    public void deactivateOptOutMode() {
        Caldalin.setOptedOut(false);
    }

    @Override
    public void login(){
        login = true;
    }

    @Override
    public void logOut(){
        // Clears both the user id and the login flag, so later views send an empty "cd" and cp6
        // falls back to the page data or "no-loggato".
        userId = null;
        login = false;
    }

    @Override
    public String clientIds(){
        // Returns the tracker's own ever id, not the userId set through identity.
        return Caldalin.getEverId();
    }

}
