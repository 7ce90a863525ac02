/*
 * Exposes the application's remote settings as typed values by reading the shared
 * RTIConfig.configuration map, which is keyed by dotted names, and by building service URLs from
 * the strings stored there. Every member is static and each call looks the map up again, so
 * results follow the map's current contents and the class keeps no state beyond its constants.
 * When a key is absent or mapped to null, a getter returns a fixed fallback: false or true, 0 or
 * -1, null, an empty string, or one of the class constants. Present values must already have the
 * expected type: flags are Boolean, numbers are Double and get truncated to int, and text is
 * String; any other type makes the cast throw ClassCastException. URL builders either append a
 * per-content suffix to the base read by getRTIDDGBaseURL, or fill String.format templates from
 * the map with the caller's arguments.
 */
package it.obvara.tgcom.manager;

import android.text.TextUtils;
import android.util.Log;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * ConfigurationManager is the class that handles the 'application behaviour'.
 * This class contains all the webservice endpoint,
 * various strings and so on
 */
public class ConfigurationManager {

    private static final String TAG = "ConfigurationManager";

    /**
     * Page size used by getRTIReadLaterSize when "rti.bigdata.readlatersize" is absent; it ends up
     * in the &size= parameter of the read-later URL.
     */
    private static final int READLATER_CONTENTLIST_SIZE = 50;

    // Maximum number of search results
    private static final int SEARCH_MAX_RESULT_NUM = 30;

    /**
     * Fallbacks for getRTISearchScope and getRTISearchSource, returned without logging when their
     * keys are missing.
     */
    private static final String SEARCH_SCOPE = "www.newsportal.example";
    private static final String SEARCH_SOURCE = "www.newsportal.example";

    // Order criteria
    private static final String SEARCH_CRITERIA = "date";

    // Number of results per page
    private static final int SEARCH_MAX_RESULT_PAGE_SIZE = 10;


    /**
     * Holds no state; every member is static, so callers never need an instance.
     */
    public ConfigurationManager() {
    }


    /**
     * Get the RTI Analytics status
     * @return
     */
    public static boolean getRTIAnalyticsStatus() {
        // A present value is cast straight to Boolean, so a string such as "true" stored under
        // this key throws instead of being parsed; absent or null gives false.
        Object enabled = RTIConfig.configuration.get("app.analytics.enable");
        boolean isEnabled;
        if(enabled!=null) {
            isEnabled = (Boolean) enabled;
        } else {
            Log.w(TAG, "getRTIAnalyticsStatus() key undefined -> false");
            isEnabled = false;
        }
        return isEnabled;
    }

    /**
     * Push notification register mode
     * @return
     */
    public static boolean getRTIConfigPushNotificationDev() {
        // Unlike most flags here, a missing key yields true rather than false.
        Object status = RTIConfig.configuration.get("rti.pn.development");
        boolean isDev;
        if(status!=null) {
            isDev = (Boolean) status;
        } else {
            Log.w(TAG, "getRTIConfigPushNotificationDev() key undefined -> true");
            isDev = true;
        }
        return isDev;
    }

    /**
     * Abilita o meno la gestione della notifica su smartwatch
     * @return
     */
    public static boolean getRTIConfigPushNotificationWear() {
        // Also defaults to true when the key is missing, so wearable handling stays on unless the
        // configuration turns it off.
        Object status = RTIConfig.configuration.get("rti.pn.wear.enable");
        boolean isWearActive;
        if(status!=null) {
            isWearActive = (Boolean) status;
        } else {
            Log.w(TAG, "getRTIConfigPushNotificationWear() key undefined -> true");
            isWearActive = true;
        }
        return isWearActive;
    }

    /**
     * Get RTI Volley Use Custom Cache
     * @return
     */
    public static boolean getRTIVolleyUseCustomCache() {
        Object isUseCurrentCache = RTIConfig.configuration.get("volley.cache.custom");
        boolean use;
        if(isUseCurrentCache!=null) {
            use = (Boolean) isUseCurrentCache;
        } else {
            Log.w(TAG, "getRTIVolleyUseCustomCache() key undefined -> false");
            use = false;
        }
        return use;
    }

    /**
     * Get RTI Volley Disk Cache size
     * @return Cache's size in byte
     */
    public static int getRTIVolleyDiskCacheSize() {
        // The stored value is a size in megabytes as a Double and is scaled by 1024*1024 to bytes.
        // For example 2.5 becomes 2621440.0 and then 2621440.
        Object diskcacheMB = RTIConfig.configuration.get("volley.diskcache.size");
        int size;
        if(diskcacheMB!=null) {
            double cacheSize = 1024*1024*((Double)diskcacheMB).doubleValue();
            // Converting to int truncates any fraction. A result beyond int range, above about
            // 2048 MB, saturates at Integer.MAX_VALUE under Java's double-to-int conversion.
            size = Double.valueOf(cacheSize).intValue();
        } else {
            Log.w(TAG, "getRTIVolleyDiskCacheSize() key undefined -> 0");
            size = 0;
        }
        return size;
    }

    /**
     * Check if Volley Disk Cache is enabled
     * @return
     */
    public static boolean getRTIVolleyDiskCacheEnabled() {
        Object isDiskCacheEnabled = RTIConfig.configuration.get("volley.diskcache.enabled");
        boolean use;
        if(isDiskCacheEnabled!=null) {
            use = (Boolean) isDiskCacheEnabled;
        } else {
            Log.w(TAG, "getRTIVolleyDiskCacheEnabled() key undefined -> false");
            use = false;
        }
        return use;
    }

    /**
     * Get Volley Thread's pool size.
     * @return ThreadPoolSize
     */
    public static int getRTIVolleyThreadPoolSize() {
        // The Double is truncated, so 4.0 gives 4 and 3.9 gives 3; a missing key gives 0, which
        // callers receive unchanged.
        Object poolSize = RTIConfig.configuration.get("volley.threadPool.size");
        int size;
        if(poolSize!=null) {
            size = ((Double) poolSize).intValue();
        } else {
            Log.w(TAG, "getRTIVolleyThreadPoolSize() key undefined -> 0");
            size = 0;
        }
        return size;
    }

    /**
     * Get the App's menu URL
     *
     * @return AppMenuURL
     */
    public static String getRTIAppMenuURL() {
        // Returns null when missing, so every caller of this and the other String getters has to
        // handle null.
        Object menuURL = RTIConfig.configuration.get("app.menu");
        String url;
        if(menuURL!=null) {
            url = (String) menuURL;
        } else {
            Log.w(TAG, "getRTIAppMenuURL() key undefined -> null");
            url = null;
        }
        return url;
    }

    /**
     * Reads the section menu URL as a plain string with no base URL prepended; null when the key
     * is missing.
     */
    public static String getRTIAppSectionMenuURL() {
        Object sectionMenuURL = RTIConfig.configuration.get("app.menu.section");
        String sub;
        if(sectionMenuURL!=null) {
            sub = (String) sectionMenuURL;
        } else {
            Log.w(TAG, "getRTIAppSectionMenuURL() key undefined -> null");
            sub = null;
        }
        return sub;
    }

    /**
     * The start position is returned as the raw String from the map and is not parsed into a
     * number here.
     */
    public static String getRTIAppSectionStartPosition() {
        Object sectionMenuURL = RTIConfig.configuration.get("app.menu.start.position");
        String sub;
        if(sectionMenuURL!=null) {
            sub = (String) sectionMenuURL;
        } else {
            Log.w(TAG, "getRTIAppSectionStartPosition() key undefined -> null");
            sub = null;
        }
        return sub;
    }

    /**
     * Get the Web Service Base URL for the authentication service
     * @return
     */
    public static String getRTIAppAuthBaseURL() {
        // Base address of the login service, returned as stored with nothing appended.
        Object baseURL = RTIConfig.configuration.get("rti.login.service.baseurl");
        String url;
        if(baseURL!=null) {
            url = (String) baseURL;
        } else {
            Log.w(TAG, "getRTIAppAuthBaseURL() key undefined -> null");
            url = null;
        }
        return url;
    }


    /**
     * Get the ServiceID of the Auth Service
     * @return
     */
    public static String getRTIAppAuthServiceID() {
        Object serviceID = RTIConfig.configuration.get("rti.login.service.id");
        String sub;
        if(serviceID!=null) {
            sub = (String) serviceID;
        } else {
            Log.w(TAG, "getRTIAppAuthServiceID() key undefined -> null");
            sub = null;
        }
        return sub;
    }

    /**
     * Get the URL to allow password recovery
     * @return
     */
    public static String getRTIPasswordRecoveryURL() {
        Object passURL = RTIConfig.configuration.get("rti.login.password.recovery");
        String pass;
        if(passURL!=null) {
            pass = (String) passURL;
        } else {
            Log.w(TAG, "getRTIPasswordRecoveryURL() key undefined -> null");
            pass = null;
        }
        return pass;
    }

    /**
     * Get User Voice User
     * @return
     */
    public static String getRTIUserVoiceUser() {
        Object voiceuser = RTIConfig.configuration.get("rti.uservoice.user");
        String s;
        if(voiceuser!=null) {
            s = (String) voiceuser;
        } else {
            Log.w(TAG, "getRTIUserVoiceUser() key undefined -> null");
            s = null;
        }
        return s;
    }


    /**
     * Get the base endpoint for DDG
     * eg. baseURL/jsonURL.json
     * @return
     */
    private static String getRTIDDGBaseURL() {
        // Private base for the content URL builders below, which join it to a suffix with +. If
        // this returns null, that concatenation yields the literal text "null" in front of the
        // suffix, because Java string concatenation converts null that way.
        Object baseURL = RTIConfig.configuration.get("app.ddg.baseurl");
        String url;
        if(baseURL!=null) {
            url = (String) baseURL;
        } else {
            Log.w(TAG, "getRTIDDGBaseURL() key undefined -> null");
            url = null;
        }
        return url;
    }

    /**
     * Get the definitive URL of a section home
     * @param sectURL
     * @return
     */
    public static String getRTIHomeSectionURL(String sectURL) {
        String url;
        if(sectURL!=null && !sectURL.equals("") && sectURL.length()!=0) {
            if(!sectURL.startsWith("http://") && !sectURL.startsWith("https://")) {
                String baseURL = getRTIDDGBaseURL();
                Object sectURLFormat = RTIConfig.configuration.get("app.ddg.homeurl");
                if(sectURLFormat!=null && baseURL!=null) {
                    // The relative path is form-encoded and placed into the "app.ddg.homeurl"
                    // template, then the DDG base is prepended. For example, with a template
                    // "%s.json", "cronaca/italia" becomes base + "cronaca%2Fitalia.json". This
                    // branch returns at once and skips the debug log below.
                    return baseURL + String.format((String) sectURLFormat, URLEncoder.encode(sectURL));
                } else
                    url = null;
            } else {
                // An absolute URL only gets the detail-level suffix appended; if that key is
                // missing, the text "null" is appended.
                url = sectURL + getRTIHomeSectionDetailLevel();
            }
            Log.d(TAG,"getRTIHomeSectionURL() return " + url);
            return url;
        }
        return null;

    }

    /**
     * Get DDG's detail Level
     * @return
     */
    private static String getRTIHomeSectionDetailLevel() {
        // Private helper used only by getRTIHomeSectionURL for absolute section URLs.
        Object sectURLFormat = RTIConfig.configuration.get("app.ddg.detailLevel");
        String detail;
        if(sectURLFormat!=null) {
            detail = (String) sectURLFormat;
        } else {
            Log.w(TAG, "getRTIHomeSectionDetailLevel() key undefined -> null");
            detail = null;
        }
        return detail;
    }


    /**
     * Get the number of elements that has to be prefetched in the home page
     * @return
     */
    public static int getRTIHomePrefetchCount() {
        // Double truncated to int; 0 when the key is missing.
        Object home_prefetch = RTIConfig.configuration.get("app.home.prefetch.count");
        int prefetch;
        if(home_prefetch!=null) {
            prefetch = ((Double) home_prefetch).intValue();
        } else {
            Log.w(TAG, "getRTIHomePrefetchCount() key undefined -> 0");
            prefetch = 0;
        }
        return prefetch;
    }


    /**
     * App Message Utils URL
     * @return
     */
    public static String getRTIAppMessageURL() {
        Object appMessageURL = RTIConfig.configuration.get("app.message.url");
        String msgURL;
        if(appMessageURL!=null) {
            msgURL = (String) appMessageURL;
        } else {
            Log.w(TAG, "getRTIAppMessageURL() key undefined -> null");
            msgURL = null;
        }
        return msgURL;
    }

    /*
     * Search section
     */

    /**
     * App Search
     * @param keyword
     * @param resultsPage
     * @return
     */
    public static String getRTISearchURL(String keyword, int resultsPage) {
        // Fills the template's three placeholders in the fixed order keyword, page size, start
        // offset. The keyword goes in as given, with no URL encoding, and the template is the only
        // required key.
        Object searchURL = RTIConfig.configuration.get("app.search.url.new");
        String url;
        int pageSize;
        int maxResults;
        int startOffset;
        if(searchURL!=null) {
            // Page size falls back to SEARCH_MAX_RESULT_PAGE_SIZE (10), so pagination works even
            // when "app.search.pagesize" is missing.
            pageSize = getRTISearchPageSize();
            maxResults = getRTISearchMaxResultNum();
            String sortCriteria = getRTISearchSortCriteria();
            String scope = getRTISearchScope();
            String source = getRTISearchSource();
            // resultsPage counts from zero: page 0 starts at 0, and page 2 with a page size of 10
            // starts at 20.
            startOffset = resultsPage * pageSize;
            url = String.format((String) searchURL, keyword, pageSize, startOffset);
        } else {
            Log.w(TAG, "getRTIDDGBaseURL() key undefined -> null");
            url = null;
        }
        return url;
    }

    /**
     * Search Pagination
     * @return
     */
    public static boolean getRTISearchPaginationEnabled() {
        // Pagination is off unless the key is present and true.
        Object bEnablePage = RTIConfig.configuration.get("app.search.pagination.enable");
        boolean bEnable;
        if(bEnablePage!=null) {
            bEnable = (Boolean) bEnablePage;
        } else {
            Log.w(TAG, "getRTISearchPaginationEnabled() key undefined -> false");
            bEnable = false;
        }
        return bEnable;
    }

    /**
     * Sort Criteria for search
     * @return
     */
    private static String getRTISearchSortCriteria() {
        // Falls back to SEARCH_CRITERIA ("date") without logging.
        Object sortCriteria = RTIConfig.configuration.get("app.search.sort");
        String criteria;
        if(sortCriteria!=null) {
            criteria = (String) sortCriteria;
        } else {
            criteria = ConfigurationManager.SEARCH_CRITERIA;
        }
        return criteria;
    }

    /**
     * Number of search elements to be showed every page
     * @return
     */
    public static int getRTISearchPageSize() {
        // Public so that callers paging through results can use the same size that getRTISearchURL
        // uses for offsets; the Double is truncated, with a fallback of 10.
        Object pageSize = RTIConfig.configuration.get("app.search.pagesize");
        int size;
        if(pageSize!=null) {
            size = ((Double) pageSize).intValue();
        } else {
            size = ConfigurationManager.SEARCH_MAX_RESULT_PAGE_SIZE;
        }
        return size;
    }

    /**
     * Max Search Results
     * @return
     */
    private static int getRTISearchMaxResultNum() {
        // Falls back to 30 results without logging.
        Object maxResults = RTIConfig.configuration.get("app.search.pagemaxresults");
        int num;
        if(maxResults!=null) {
            num = ((Double) maxResults).intValue();
        } else {
            num = ConfigurationManager.SEARCH_MAX_RESULT_NUM;
        }
        return num;
    }


    /**
     * Search scope
     * @return
     */
    private static String getRTISearchScope() {
        // Scope string from the map, or SEARCH_SCOPE when absent.
        Object sortCriteria = RTIConfig.configuration.get("app.search.scope");
        String criteria;
        if(sortCriteria!=null) {
            criteria = (String) sortCriteria;
        } else {
            criteria = ConfigurationManager.SEARCH_SCOPE;
        }
        return criteria;
    }

    /**
     * Search source
     * @return
     */
    private static String getRTISearchSource() {
        // Source string from the map, or SEARCH_SOURCE when absent.
        Object sortCriteria = RTIConfig.configuration.get("app.search.source");
        String criteria;
        if(sortCriteria!=null) {
            criteria = (String) sortCriteria;
        } else {
            criteria = ConfigurationManager.SEARCH_SOURCE;
        }
        return criteria;
    }

    /*
     * FloatingActionMenu
     */

    /**
     * get the floating action button status
     * @return
     */
    public static boolean getRTIFloatingMenuEnabled() {
        // The main floating-button flag for detail pages, false when the key is missing.
        Object menuButtonPages = RTIConfig.configuration.get("app.detail.useButton");
        boolean enabled;
        if (menuButtonPages!=null) {
            enabled = (Boolean) menuButtonPages;
        } else {
            Log.w(TAG, "getRTIFloatingMenuEnabled() key undefined -> false");
            enabled = false;
        }
        return enabled;
    }

    /**
     * get the floating action button status for the follow function
     * @return
     */
    public static boolean getRTIFloatingMenuFollowEnabled() {
        // Read independently of getRTIFloatingMenuEnabled; this method does not combine the two
        // flags, so callers decide how they interact.
        Object menuButtonPages = RTIConfig.configuration.get("app.detail.useButton.follow");
        boolean enabled;
        if (menuButtonPages!=null) {
            enabled = (Boolean) menuButtonPages;
        } else {
            Log.w(TAG, "getRTIFloatingMenuFollowEnabled() key undefined -> false");
            enabled = false;
        }
        return enabled;
    }

    /**
     * get the floating action button status for the share function
     * @return
     */
    public static boolean getRTIFloatingMenuShareEnabled() {
        // Separate share-action flag, false when the key is missing.
        Object menuButtonPages = RTIConfig.configuration.get("app.detail.useButton.share");
        boolean enabled;
        if (menuButtonPages!=null) {
            enabled = (Boolean) menuButtonPages;
        } else {
            Log.w(TAG, "getRTIFloatingMenuShareEnabled() key undefined -> false");
            enabled = false;
        }
        return enabled;
    }

    /**
     * get the floating action button status for the read later function
     * @return
     */
    public static boolean getRTIFloatingMenuReadLaterEnabled() {
        // Separate read-later-action flag, false when the key is missing.
        Object menuButtonPages = RTIConfig.configuration.get("app.detail.useButton.readlater");
        boolean enabled;
        if (menuButtonPages!=null) {
            enabled = (Boolean) menuButtonPages;
        } else {
            Log.w(TAG, "getRTIFloatingMenuReadLaterEnabled() key undefined -> false");
            enabled = false;
        }
        return enabled;
    }

    /**
     * Old Video Cucina
     * @return
     */
    public static String getRTIVideoCucinaOldFormatURL() {
        // Suffix appended to the DDG base; only this suffix key is checked for null, not the base.
        Object videocucinaURL = RTIConfig.configuration.get("app.ddg.oldvideourl");
        String baseURL;
        if(videocucinaURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) videocucinaURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    public static String getRTIInformativaPrivacyURL() {
        // Absolute URL returned as stored, with no base URL and no log when missing. The two
        // getters below work the same way.
        Object privacylURL = RTIConfig.configuration.get("rti.sso.privacy");
        String baseURL;
        if(privacylURL!=null) {
            baseURL = (String) privacylURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    public static String getRTIInformativaConditionURL() {
        Object conditionURL = RTIConfig.configuration.get("rti.sso.condition");
        String baseURL;
        if(conditionURL!=null) {
            baseURL = (String) conditionURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    public static String getRTIRegistrationJSONURL() {
        Object conditionURL = RTIConfig.configuration.get("rti.sso.registration");
        String baseURL;
        if(conditionURL!=null) {
            baseURL = (String) conditionURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }
    /**
     * LatestNews
     * @return
     */
    public static String getRTILatestNewsURL() {
        // Base plus suffix, as in the other DDG content URLs below.
        Object latestURL = RTIConfig.configuration.get("app.ddg.latesturl");
        String baseURL;
        if(latestURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) latestURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    /**
     * Video
     * @return
     */
    public static String getRTIVideoURL() {
        // Base plus suffix; null only when the suffix key is missing.
        Object videocucinaURL = RTIConfig.configuration.get("app.ddg.videourl");
        String baseURL;
        if(videocucinaURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) videocucinaURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    /**
     * Video Meta
     * @return
     */
    public static String getRTIVideoMetaURL() {
        // Unlike its neighbours, the stored value is returned without the DDG base prepended.
        Object videocucinaURL = RTIConfig.configuration.get("app.ddg.videometaurl");
        String baseURL;
        if(videocucinaURL!=null) {
            baseURL = (String) videocucinaURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }


    /**
     * Photo
     * @return
     */
    public static String getRTIPhotoURL() {
        // Base plus suffix, null when the suffix key is missing.
        Object photoURL = RTIConfig.configuration.get("app.ddg.photourl");
        String baseURL;
        if(photoURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) photoURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    /**
     * Article
     * @return
     */
    public static String getRTIArticoloURL() {
        // Base plus suffix, null when the suffix key is missing.
        Object articoloURL = RTIConfig.configuration.get("app.ddg.articolourl");
        String baseURL;
        if(articoloURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) articoloURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    /**
     * Inforgrafica
     * @return
     */
    public static String getRTIInfograficaURL() {
        // Base plus suffix, null when the suffix key is missing.
        Object infograficaURL = RTIConfig.configuration.get("app.ddg.infografica");
        String baseURL;
        if(infograficaURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) infograficaURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    /**
     * Ricette
     * @return
     */
    public static String getRTIRicetteURL() {
        // Base plus suffix, null when the suffix key is missing.
        Object ricetteURL = RTIConfig.configuration.get("app.ddg.ricette");
        String baseURL;
        if(ricetteURL!=null) {
            baseURL = getRTIDDGBaseURL() + (String) ricetteURL;
        } else {
            baseURL = null;
        }
        return baseURL;
    }

    /**
     * Live Video
     * @return
     */
    public static String getRTILiveVideoURL() {
        // Live stream address as stored, null when missing and not logged.
        Object videoURL = RTIConfig.configuration.get("app.live.url");
        String url;
        if(videoURL!=null) {
            url = (String) videoURL;
        } else {
            url = null;
        }
        return url;
    }

    /**
     * Live Audio
     * @return
     */
    public static String getRTILiveAudioURL() {
        // Live audio address as stored, null when missing and not logged.
        Object audioURL = RTIConfig.configuration.get("app.audioLive.url");
        String url;
        if(audioURL!=null) {
            url = (String) audioURL;
        } else {
            url = null;
        }
        return url;
    }


    /**
     * Contextual button
     * @return
     */
    public static String getRTIMediasetAppLink() {
        // Passing two empty strings skips the channel lookup and the section suffix, so the result
        // is the plain "app.mediaset.link" value or null.
        return getRTIMediasetAppLink("", "");
    }

    /**
     * Contextual button
     * @return
     */
    public static String getRTIMediasetAppLink(String section, String channel) {

        // Se esiste un url del canale, restituisco quello
        if(!TextUtils.isEmpty(channel)) {
            // The channel name is appended to the key, so channel "c5" reads
            // "app.section.live.urlchannel.c5". A non-empty value there wins over the generic link
            // and ignores section.
            String linkChannel = (String) RTIConfig.configuration.get("app.section.live.urlchannel."+channel);
            if(!TextUtils.isEmpty(linkChannel)) {
                return linkChannel;
            }
        }

        // Altrimenti restituisco il link cosi come è.
        Object audioURL = RTIConfig.configuration.get("app.mediaset.link");
        String url;
        // section must be non-null, because isEmpty is called on it directly; only channel is
        // null-checked through TextUtils. With link L and section "news" the result is "L/news".
        if(audioURL!=null && section.isEmpty()) {
            url = (String) audioURL;
        } else if(audioURL!=null && !section.isEmpty()) {
            url = String.format("%s/%s", (String) audioURL, section);
        } else {
            url = null;
        }
        return url;
    }

    public static boolean getLinkMediasetPlayDirect() {
        // Flag stored under the same key prefix as the per-channel links; false when missing.
        Object appSectionLiveURLChannelDirect = RTIConfig.configuration.get("app.section.live.urlchannel.directUrl");
        boolean useCustomCache;
        if(appSectionLiveURLChannelDirect!=null) {
            useCustomCache = (Boolean) appSectionLiveURLChannelDirect;
        } else {
            Log.w(TAG, "getRTIVolleyUseCustomCache() key undefined -> false");
            useCustomCache = false;
        }
        return useCustomCache;
    }

    /**
     * ReadLater Web service
     */
    public static String getRTIReadLaterExternalToken(String idPubblicazione, String portale, String tokenId) {
        // idPubblicazione and portale are UTF-8 form-encoded before filling the template, while
        // tokenId goes in as given. Both encoded arguments must be non-null, since
        // URLEncoder.encode throws on null.
        Object bigdataURL = RTIConfig.configuration.get("rti.service.bigdata.getexternaltoken");
        String url;
        if(bigdataURL!=null) {
            try {
                url = String.format((String) bigdataURL, URLEncoder.encode(idPubblicazione, "UTF-8"), URLEncoder.encode(portale, "UTF-8"), tokenId);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                url = null;
            }
        } else {
            url = null;
        }
        return url;
    }

    public static String getRTIReadLaterService(int pageFrom, int pageTo, String publicationId) {
        // The template is filled with publicationId and then gets &size, an optional &to, &from
        // and &fieldsTemplate. Because each parameter starts with &, the formatted template must
        // already carry a query string. With size 50, pageFrom 0 and pageTo 0 the tail is
        // "&size=50&from=0&fieldsTemplate=appTgcom".
        Object bigdataURL = RTIConfig.configuration.get("rti.bigdata.readlaterurl");
        String url;
        if(bigdataURL!=null) {
            String former = (String) bigdataURL;
            int readLaterContentListSize = getRTIReadLaterSize();
            String size = "&size=" + readLaterContentListSize;
            String from = "&from=" + pageFrom;
            // Il parametro to viene aggiunto solo se pageTo e' maggiore di 0
            String to= "";
            // A pageTo of zero or less leaves out &to, so only the start and page size bound the
            // request; pageTo 20 adds "&to=20" before &from.
            if(pageTo>0) {
                to = "&to=" + pageTo;
            }
            String param = "&fieldsTemplate=appTgcom";
            String query = String.format(former, publicationId) + size + to + from + param;
            url = query;
        } else
            url = null;
        return url;
    }

    private static int getRTIReadLaterSize() {
        // Double truncated; falls back to READLATER_CONTENTLIST_SIZE (50).
        Object readLaterSize = RTIConfig.configuration.get("rti.bigdata.readlatersize");
        int size;
        if(readLaterSize!=null) {
            size = ((Double) readLaterSize).intValue();
        } else {
            size = ConfigurationManager.READLATER_CONTENTLIST_SIZE;
        }
        return size;
    }

    /**
     * Sport Button
     * @return
     */
    public static boolean getRTISportLinkEnabled() {
        // Gates the sport button; false when missing.
        Object sportLinkEnabled = RTIConfig.configuration.get("app.sport.button");
        boolean enabled;
        if(sportLinkEnabled!=null) {
            enabled = (Boolean) sportLinkEnabled;
        } else {
            Log.w(TAG, "getRTISportLinkEnabled() key undefined -> false");
            enabled = false;
        }
        return enabled;
    }

    public static String getRTISportLinkToRank() {
        // Target address for the ranking link; null when missing.
        Object sportLinkToRank = RTIConfig.configuration.get("app.sport.button.classifica");
        String to;
        if(sportLinkToRank!=null) {
            to = (String) sportLinkToRank;
        } else {
            Log.w(TAG, "getRTISportLinkToRank() key undefined -> false");
            to = null;
        }
        return to;
    }

    public static String getRTISportLinkToLive() {
        // Target address for the live link; null when missing.
        Object sportLinkToLive= RTIConfig.configuration.get("app.sport.button.live");
        String to;
        if(sportLinkToLive!=null) {
            to = (String) sportLinkToLive;
        } else {
            Log.w(TAG, "getRTISportLinkToLive() key undefined -> false");
            to = null;
        }
        return to;
    }

    /**
     * Get Flurry Status
     * @return
     */
    public static boolean getRTIFlurryEnabled() {
        // Logged at info level rather than warn; defaults to false.
        Object flurryAd = RTIConfig.configuration.get("flurry.ad.enable");
        boolean enabled;
        if(flurryAd!=null) {
            enabled = (Boolean) flurryAd;
        } else {
            Log.i(TAG, "missing glurry enable flag ---> return false");
            enabled = false;
        }
        return enabled;
    }

    /**
     * Get Google Mobile Ads status
     * @return
     */
    public static boolean getRTIDotAndMediaEnabled() {
        // Ads are off unless the key is present and true.
        Object googleMobileAds = RTIConfig.configuration.get("google.mobile.ads");
        boolean enabled;
        if(googleMobileAds!=null) {
            enabled = (Boolean) googleMobileAds;
        } else {
            Log.w(TAG, "getRTIDotAndMediaEnabled() key undefined -> false");
            enabled = false;
        }
        return enabled;
    }

    /**
     * MPO - get the advertising mpo for the query
     * @return
     */
    public static String getRTIDotAndMediaMPO() {
        // Returns null when missing, even though the log text says false.
        Object mpoGoogle = RTIConfig.configuration.get("google.mobile.ads.mpo");
        String enabled;
        if(mpoGoogle!=null) {
            enabled = (String) mpoGoogle;
        } else {
            Log.w(TAG, "getRTIDotAndMediaMPO() key undefined -> false");
            enabled = null;
        }
        return enabled;
    }

    /**
     * CID - get the advertising cid for the query
     * @return
     */
    public static String getRTIDotAndMediaCID() {
        // Returns null when missing.
        Object cidGoogle = RTIConfig.configuration.get("google.mobile.ads.cid");
        String enabled;
        if(cidGoogle!=null) {
            enabled = (String) cidGoogle;
        } else {
            Log.w(TAG, "getRTIDotAndMediaCID() key undefined -> false");
            enabled = null;
        }
        return enabled;
    }

    /**
     * Get banner size
     * @return
     */
    public static String getRTIDotAndMediaBannerSize() {
        // The banner size is returned as a String and is not parsed here.
        Object googleSize = RTIConfig.configuration.get("google.mobile.ads.bannersize");
        String enabled;
        if(googleSize!=null) {
            enabled = (String) googleSize;
        } else {
            Log.w(TAG, "getRTIDotAndMediaBannerSize() key undefined -> false");
            enabled = null;
        }
        return enabled;
    }





    /**
     * Get splash mpt value
     * @param page
     * @return
     */
    public static String getRTIDotAndMediaSplashMPT(String page) {

        // page is appended to the prefix as is, so the caller passes the full remaining key, e.g.
        // "home.splash" reads "google.mobile.ads.home.splash". If that is missing, the shared
        // "altre.splash" entry is used, and null if both are missing.
        Object splashKeyObject = RTIConfig.configuration.get("google.mobile.ads." + page);
        String result;
        if(splashKeyObject != null) {
            result = (String) splashKeyObject;
        } else {
            Log.w(TAG, "getRTIDotAndMediaSplashMPT(" + page + ") key undefined -> return default");
            splashKeyObject = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "splash");
            if(splashKeyObject != null)
                result = (String) splashKeyObject;
            else
                result = null;
        }
        return result;
    }

    /**
     * Get First Adv Position
     * @param page
     * @return
     */
    public static int getRTIDotAndMediaFirstAdvPosition(String page) {

        // Reads "google.mobile.ads.<page>.first.position", so page "home" with 3.0 gives 3. A
        // missing page key falls back to the "altre" entry, and -1 marks that neither exists.
        Object firstAdvPosition = RTIConfig.configuration.get("google.mobile.ads." + page + "." + "first" + "." + "position");
        int iFirstAdvPosition;
        if(firstAdvPosition!=null) {
            iFirstAdvPosition = ((Double) firstAdvPosition).intValue();
        } else {
            Log.w(TAG, "getRTIDotAndMediaFirstAdvPosition() key undefined -> return default");
            firstAdvPosition = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "first" + "." + "position");
            if(firstAdvPosition!=null)
                iFirstAdvPosition = ((Double) firstAdvPosition).intValue();
            else
                iFirstAdvPosition = -1;
        }
        return iFirstAdvPosition;

    }

    /**
     * Get next Adv position
     * @param page
     * @return
     */
    public static int getRTIDotAndMediaNextAdvPosition(String page) {

        // Same two-step lookup as the first position, using the ".next.position" keys and -1 when
        // neither exists.
        Object firstAdvPosition = RTIConfig.configuration.get("google.mobile.ads." + page + "." + "next" + "." + "position");
        int iFirstAdvPosition;
        if(firstAdvPosition!=null) {
            iFirstAdvPosition = ((Double) firstAdvPosition).intValue();
        } else {
            Log.w(TAG, "getRTIDotAndMediaNextAdvPosition() key undefined -> return default");
            firstAdvPosition = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "next" + "." + "position");
            if(firstAdvPosition!=null)
                iFirstAdvPosition = ((Double) firstAdvPosition).intValue();
            else
                iFirstAdvPosition = -1;
        }
        return iFirstAdvPosition;

    }

    /**
     * Get the max limit for advertising
     * @return
     */
    public static int getRTIDotAndMediaMaxAdvNumber() {
        // One global limit with no per-page key and no log; -1 when absent.
        Object maxAdvNumber = RTIConfig.configuration.get("google.mobile.ads." + "maxAdvNumber");
        int iMaxAdvNumber;
        if(maxAdvNumber!=null) {
            iMaxAdvNumber = ((Double) maxAdvNumber).intValue();
        } else {
            iMaxAdvNumber = -1;
        }
        return iMaxAdvNumber;
    }

    /**
     * Get the MPT for the FIRST advertising
     * @param page
     * @return
     */
    public static String getRTIDotAndMediaFirstAdvMPT(String page) {

        // Per-page first MPT with the "altre" fallback; null if neither is set.
        Object firstAdvPosition = RTIConfig.configuration.get("google.mobile.ads." + page + "." + "first" + "." + "mpt");
        String szFirstAdvPosition;
        if(firstAdvPosition!=null) {
            szFirstAdvPosition = (String) firstAdvPosition;
        } else {
            Log.w(TAG, "getRTIDotAndMediaFirstAdvMPT(" + page + ") key undefined -> return default");
            firstAdvPosition = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "first" + "." + "mpt");
            if(firstAdvPosition!=null)
                szFirstAdvPosition = (String) firstAdvPosition;
            else
                szFirstAdvPosition = null;
        }
        return szFirstAdvPosition;

    }

    /**
     * Get the next advertising MPT
     * @param page
     * @return
     */
    public static List<String> getRTIDotAndMediaNextAdvMPT(String page) {

        // Builds an ordered list of up to four MPTs from "<page>.next.1" through ".4". Each index
        // is resolved on its own, so the list can mix page and "altre" values. The result is never
        // null but may be empty.
        List<String> mpts = new ArrayList<>();
        String key = "google.mobile.ads." + page + "." + "next";

        // containsKey, not a null check, picks the source. A page key that exists but maps to null
        // adds nothing and does not fall back, while only a missing key triggers the "altre"
        // lookup. For example, with page keys .1 and .3 present, the result is [page1, altre2,
        // page3, altre4], skipping any altre entry that is absent.
        if(RTIConfig.configuration.containsKey(key + "." + "1")) {
            Object first = RTIConfig.configuration.get(key + "." + "1");
            if(first!=null) {
                mpts.add((String) first);
            }
        } else {
            Log.w(TAG, "getRTIDotAndMediaNextAdvMPT(" + page + ") key undefined -> return default");
            Object first = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "next" + "." + "1");
            if(first!=null)
                mpts.add((String) first);
        }

        if(RTIConfig.configuration.containsKey(key + "." + "2")) {
            Object second = RTIConfig.configuration.get(key + "." + "2");
            if(second!=null) {
                mpts.add((String) second);
            }
        } else {
            Log.w(TAG, "getRTIDotAndMediaNextAdvMPT(" + page + ") key undefined -> return default");
            Object second = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "next" + "." + "2");
            if(second!=null)
                mpts.add((String) second);
        }

        if(RTIConfig.configuration.containsKey(key + "." + "3")) {
            Object third = RTIConfig.configuration.get(key + "." + "3");
            if(third!=null) {
                mpts.add((String) third);
            }
        } else {
            Log.w(TAG, "getRTIDotAndMediaNextAdvMPT(" + page + ") key undefined -> return default");
            Object third = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "next" + "." + "3");
            if(third!=null)
                mpts.add((String) third);
        }

        if(RTIConfig.configuration.containsKey(key + "." + "4")) {
            Object fourth = RTIConfig.configuration.get(key + "." + "4");
            if(fourth!=null) {
                mpts.add((String) fourth);
            }
        } else {
            Log.w(TAG, "getRTIDotAndMediaNextAdvMPT(" + page + ") key undefined -> return default");
            Object fourth = RTIConfig.configuration.get("google.mobile.ads." + "altre" + "." + "next" + "." + "4");
            if(fourth!=null)
                mpts.add((String) fourth);
        }

        return mpts;
    }

    /**
     * Get AMP url
     * @return
     */
    public static String getAmpUrl() {
        // Returns an empty string rather than null when absent, so callers can use the result
        // without a null check.
        Object szAmpUrl = RTIConfig.configuration.get("app.amp.filterParameter");
        String result = "";
        if(szAmpUrl!=null)
            result = (String) szAmpUrl;
        return result;
    }

    /**
     * Flurry Api key
     * @return
     */
    public static String flurryApiKey() {
        // Comes from the app's string resources rather than the configuration map, so it needs
        // App.getContext() to return a live context.
        return App.getContext().getResources().getString(R.string.flurry_api_key);
    }

    /**
     * Status of Fabric Answers
     * @return
     */
    public static Boolean isFabricAnswersActive() {
        // No fallback: a missing key returns null, and a caller that unboxes the result into a
        // boolean throws NullPointerException.
        return (Boolean) RTIConfig.configuration.get("fabric.answers.enable");
    }

    /**
     * Get Share Subfix
     * @return
     */
    public static String getShareSubfix() {
        // Suffix used when sharing; null when the key is missing.
        Object subfix = RTIConfig.configuration.get("share.subfix");
        String sub;
        if(subfix!=null) {
            sub = (String) subfix;
        } else {
            Log.w(TAG, "getShareSubfix() key undefined -> null");
            sub = null;
        }
        return sub;
    }

}
