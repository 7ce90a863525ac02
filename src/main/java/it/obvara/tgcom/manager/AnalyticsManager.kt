/*
 * Sends this app's analytics: screen views and events go to RTILabAnalyticsKit, and content-view
 * and video events go to Facebook through RTISdkFacebook. Each screen method builds its map with
 * getScreenProperties, which calls createScreenProperties, drops null values and adds the stored
 * "cs4" value. The map then goes through screen, which checks "cs4" once more and calls trackView.
 * Event methods send an event name with a map whose only key is "value". The Facebook methods send
 * nothing unless the SDK is initialized, and they drop the event when a required field is missing.
 */
package it.obvara.tgcom.manager

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import it.obvara.tgcom.application.App
import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook
import it.obvara.tgcom.ui.model.ddg.DDGTags
import it.elnelia.model.ddg.DDGVideoContent
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit

//region ANALYTICS TRACKER

object AnalyticsManager: DDGTags {

    /**
     * Log tag for the informational, warning and debug messages written by the menu, content-view
     * and video-play methods.
     */
    private const val TAG = "AnalyticsManager"

    //SCREEN
    private const val SEZIONE_HOME = "homepage"
    private const val SEZIONE_SEARCH_RESULT = "ricerca"
    private const val SECTION_LIVE = "live"
    private const val SEZIONE_ULTIMA_ORA = "ultima ora"

    /**
     * Values used as page_klass in screen properties; some also serve as the Facebook ContentType,
     * which logContentView lowercases, so "VIDEO_PAGE" is sent as "video_page".
     */
    private const val TYPE_VIDEO_PLAY = "video"
    private const val TYPE_VIDEO = "VIDEO_PAGE"
    const val TYPE_PHOTO_PAGE = "PHOTO_PAGE"
    private const val TYPE_LIVE_VIDEO = "LIVE_VIDEO_PAGE"
    private const val TYPE_LIVE_AUDIO = "LIVE_VIDEO_PAGE"
    const val TYPE_ARTICLE = "ARTICLE_PAGE"
    private const val TYPE_HOMEPAGE = "HOME_PAGE"
    private const val TYPE_ARTICLE_VIDEO = "notizia-video"
    private const val TYPE_ARTICLE_PHOTOGALLERY = "notizia-foto"
    private const val TYPE_LATEST_DETAIL = "notizia-altro"
    private const val TYPE_PHOTOGALLERY = "foto"
    private const val TYPE_HOME_SECTION = "SECTION_HOME_PAGE"
    private const val TYPE_MISC = "altro"
    private const val TYPE_RICETTE = "ricetta"

    private const val LOGIN_LOGGED = "loggato"
    private const val LOGIN_NOT_LOGGED = "no-loggato"

    //EVENT
    private const val EVT_APP_LAUNCH = "launch"
    /**
     * Event names passed to trackEvent; every event built below carries a single "value" entry.
     */
    private const val EVT_SEARCH = "ricerca"
    private const val EVT_CLICK_READ_LATER = "click-leggi dopo"
    private const val EVT_CLICK_MENU = "click-menu"
    private const val EVT_CLICK_SOCIAL = "click-social"
    private const val EVT_CLICK_RELATED = "click-correlato"

    private const val EVT_BACKGROUND = "background"
    private const val EVT_CLICK_LINK = "click-link"

    private const val EVT_VALUE_ON = "ON"
    private const val EVT_VALUE_OFF = "OFF"
    private const val EVT_VALUE_OK = "OK"

    /**
     * Public menu states for callers to pass to doEventOnMenu as the event value.
     */
    const val MENU_STATUS_OPEN = "open"
    const val MENU_STATUS_CLOSE = "close"

    //FACEBOOK
    private const val PLAY = "Video Play"
    private const val PLAYED = "Video Played"
    private const val CONTENT_TYPE = "ContentType"
    private const val SECTION = "Section"
    private const val TITLE = "Title"
    private const val KEYWORDS = "Keywords"
    private const val URL = "URL"
    private const val CONTENTID = "ContentId"
    private const val URLPROPERTY = "Original URL"
    private const val PROPERTYID = "Original ContentId"
    private const val BRAND = "Brand"
    private const val SUBBRAND = "Subbrand"
    private const val SEASON = "Season"
    private const val TYPE = "Type"
    private const val CHANNEL = "Channel"

    //HOMEPAGE
    private const val APP_HOMEPAGE_ID: String = "id.homepage"

    /**
     * Builds the raw property map; the eight parameters all default to null, so a call can name
     * only the ones it needs.
     */
    fun createScreenProperties(sezione: String? = null, sottosezione: String? = null,
                               titolo: String? = null, page_klass: String? = null,
                               contentId: String? = null, url: String? = null,
                               offset: String? = null, totmedia: String? = null): MutableMap<String, String?> {
        // Plain HashMap, so key order is not kept; the caller removes null values afterwards.
        val map = HashMap<String, String?>()
        // Section and subsection are added only when non-empty and are lowercased, so "Cronaca" is
        // stored as "cronaca" and an empty string leaves no key; the other six keys are always
        // put, even as null.
        if (sezione?.isNotEmpty() == true) {
            map["page_section"] = sezione.lowercase()
        }
        if (sottosezione?.isNotEmpty() == true) {
            map["page_subsection"] = sottosezione.lowercase()
        }
        map["page_title"] = titolo
        map["content_offset"] = offset
        map["content_items"] = totmedia
        map["page_url"] = url
        map["content_id"] = contentId
        map["page_klass"] = page_klass
        return map

    }

    /**
     * JvmOverloads gives Java callers static overloads that drop trailing arguments. The argument
     * order differs from createScreenProperties: contentID comes last here and is passed fifth,
     * before the URL.
     */
    @JvmStatic @JvmOverloads
    fun getScreenProperties(section: String? = null, subsection: String? = null,
                            title: String? = null, page_klass: String? = null,
                            page_URL: String? = null, totPhotoNum: String? = null,
                            offsett: String? = null, contentID: String? = null): MutableMap<String, String?>? {
        // Parameters are reordered here to match createScreenProperties, where offset and total
        // media sit in the last two slots.
        val propertyMap = createScreenProperties(section, subsection,
                title, page_klass,
                contentID, page_URL, offsett, totPhotoNum)
        // Rimuovo le variabili settate a null
        val itr = propertyMap.entries.iterator()
        // Removes every entry whose value is null, so only keys with a value reach the tracker;
        // empty strings for title or URL are kept.
        while (itr.hasNext()) {
            val entry = itr.next()
            // The let returns the non-null value unchanged, so the elvis branch runs only when the
            // value is null.
            entry.value?.let { it } ?: itr.remove()
        }
        // The persisted "cs4" value is added to one screen map and then cleared, so it is sent
        // with the next tracked screen only.
        val pd = App.getPersistentData("cs4")
        if (pd != null && propertyMap != null) {
            propertyMap["cs4"] = pd
            // Resetto i dati accessori
            App.savePersistentData("cs4", null)
        }

        return propertyMap
    }

    /**
     * Always returns the not-logged label.
     */
    private fun getLoginStatus(): String {
        return LOGIN_NOT_LOGGED
    }

    /**
     * Sends the article screen with no title label and the ARTICLE_PAGE class, forwarding offset,
     * photo count, content id and URL.
     */
    fun screenArticle(section: String?, subsection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        screen(null, getScreenProperties(section, subsection, title, TYPE_ARTICLE, page_URL, totPhotoNum, offsett, contentID))
    }

    /**
     * The screen carries no subsection. The Facebook content view is sent only when isFacebook is
     * true, with the "foto" type, the section, title, keywords, URL and content id.
     */
    fun doScreenPhotogallery(section: String, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?, keywords: String?, isFacebook:Boolean) {
        screen(title, getScreenProperties(section, null, title, TYPE_PHOTO_PAGE, page_URL, totPhotoNum, offsett, contentID))
        if (isFacebook)logContentView(TYPE_PHOTOGALLERY, section,title,keywords, null, null,page_URL,contentID)

    }

    fun doScreenWebview(section: String, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        screen(title, getScreenProperties(section, subSection, title, TYPE_ARTICLE, page_URL, totPhotoNum, offsett, contentID))
    }

    /**
     * Screen properties hold only category, subcategory, title and VIDEO_PAGE. The Facebook
     * content view is always attempted, with urlProperty and propertyId as the extra URL and id
     * fields.
     */
    fun doScreenVideoPage(category: String, subCategory: String?, title: String?, contentID: String?, contentURL: String?, keywords:String?,propertyId:String?,urlProperty: String?,codiceF: String?) {
        screen(title, getScreenProperties(category, subCategory, title, TYPE_VIDEO))
        logContentView(TYPE_VIDEO, category,title,keywords, urlProperty, propertyId,contentURL,contentID)
    }

    /**
     * Sends only section, subsection, title and the "video" class.
     */
    fun doScreenVideoPlay(section: String?, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        screen(title, getScreenProperties(section, subSection, title, TYPE_VIDEO_PLAY))
    }

    fun screenArticlePhoto(section: String?, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        screen(title, getScreenProperties(section, subSection, title, TYPE_ARTICLE_PHOTOGALLERY))
    }

    fun screenArticleVideo(section: String?, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        screen(title, getScreenProperties(section, subSection, title, TYPE_ARTICLE_VIDEO))
    }

    /**
     * Uses the "ultima ora" label as screen title, section and page title, with the section-home
     * class.
     */
    fun doScreenLatest() {
        screen(SEZIONE_ULTIMA_ORA, getScreenProperties(SEZIONE_ULTIMA_ORA, null,
                SEZIONE_ULTIMA_ORA, TYPE_HOME_SECTION))
    }

    /**
     * Opening an item from the latest-news list is tracked as an article in the "ultima ora"
     * section.
     */
    fun doScreenLatestOpenDetail(title: String?, contentID: String?, page_URL: String?) {
        screen(title, getScreenProperties(SEZIONE_ULTIMA_ORA, null, title, TYPE_ARTICLE, page_URL, null, null, contentID))
    }

    /**
     * Ignores its arguments and uses the fixed "Live/Audio" label in section "live"; it also sends
     * a Facebook content view with type and section both "live".
     */
    fun screenLiveVideo(section: String?, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        val screenLabel = "Live/Audio"
        screen(screenLabel, getScreenProperties(SECTION_LIVE, null, screenLabel, TYPE_LIVE_VIDEO))
        logContentView(SECTION_LIVE,SECTION_LIVE,screenLabel,null,null,null,null,null)
    }

    /**
     * Same screen as the live video, with the page URL added and no Facebook event.
     */
    fun screenLiveAudio(section: String?, subSection: String?, title: String?, offsett: String?, totPhotoNum: String?, contentID: String?, page_URL: String?) {
        val screenLabel = "Live/Audio"
        screen(screenLabel, getScreenProperties(SECTION_LIVE, null, screenLabel, TYPE_LIVE_VIDEO, page_URL))
    }

    /**
     * Web pages are tracked in the fixed section "webview" as articles.
     */
    fun screenWebView(title: String?, pageurl: String?) {
        screen(title, getScreenProperties("webview", null, title, TYPE_ARTICLE, pageurl))
    }

    fun doScreenSearchResult() {
        screen(SEZIONE_SEARCH_RESULT, getScreenProperties(SEZIONE_SEARCH_RESULT, null,
                SEZIONE_SEARCH_RESULT, TYPE_ARTICLE))
    }

    /**
     * Only the section is used; it serves as screen title, section and page title, with the
     * section-home class.
     */
    private fun screenSection(section: String, subsection: String? = null, title: String? = null,
                      page_klass: String? = null, page_URL: String? = null,
                      totPhotoNum: String? = null, offsett: String? = null,
                      contentID: String? = null) {
        screen(section, getScreenProperties(section, null,
                section, TYPE_HOME_SECTION))
    }

    /**
     * Sends the homepage screen and a Facebook content view typed HOME_PAGE in section "homepage".
     */
    private fun screenHome() {
        screen("homepage", getScreenProperties(SEZIONE_HOME, null, SEZIONE_HOME, TYPE_HOMEPAGE))
        logContentView(TYPE_HOMEPAGE,SEZIONE_HOME,SEZIONE_HOME,null,null,null,null,null)
    }

    /**
     * A contentID equal to the homepage id routes to screenHome. Any other id needs a non-null
     * menuIndexLabel, because the non-null assertion throws otherwise.
     */
    fun doScreenSection(menuIndexLabel: String?, contentID: String) {
        if (APP_HOMEPAGE_ID == contentID) {
            screenHome()
        } else {
            screenSection(menuIndexLabel!!, contentID = contentID)
        }
    }
    //endregion
    //region EVENT
    fun doEventSearch() {
        // A search is tracked with the fixed value "OK", without the query text.
        val map = HashMap<String, String?>()
        map["value"] = EVT_VALUE_OK
        RTILabAnalyticsKit.getInstance().trackEvent(EVT_SEARCH, map)
    }

    /**
     * Empty; calling it sends nothing.
     */
    @JvmStatic
    fun eventReadLaterON() {
    }

    @JvmStatic
    fun eventReadLaterOFF() {
    }

    private fun eventClickOnRelated() {
        val map = HashMap<String, String?>()
        map["value"] = EVT_VALUE_OK
        RTILabAnalyticsKit.getInstance().trackEvent(EVT_CLICK_RELATED, map)
    }

    fun doEventAppLaunch() {
        val map = HashMap<String, String?>()
        map["value"] = EVT_VALUE_OK
        RTILabAnalyticsKit.getInstance().trackEvent(EVT_APP_LAUNCH, map)
    }

    fun doEventBackground() {
    }

    /**
     * The value is whatever status the caller passes, normally MENU_STATUS_OPEN or
     * MENU_STATUS_CLOSE; null is put into the map as is.
     */
    fun doEventOnMenu(menuStatus: String?) {
        val map = HashMap<String, String?>()
        map["value"] = menuStatus
        RTILabAnalyticsKit.getInstance().trackEvent(EVT_CLICK_MENU, map)
    }

    fun doEventClickOnMenu(menuLabel: String) {
        // Logout, "Accedi" and "Gestisci profilo" are matched ignoring case and only logged, so
        // "LOGOUT" is skipped as well; every other label is sent as a menu click.
        if (menuLabel.equals("logout", true) || menuLabel.equals("Accedi", true) || menuLabel.equals("Gestisci profilo", true)) {
            Log.i(TAG, String.format( "%s non va tracciato lato app", menuLabel))
        } else {
            val map = HashMap<String, String?>()
            map["value"] = menuLabel
            RTILabAnalyticsKit.getInstance().trackEvent(EVT_CLICK_MENU, map)
        }
    }

    /**
     * The social network name goes into the value as given, including null.
     */
    fun doEventShare(social: String?) {
        val map = HashMap<String, String?>()
        map["value"] = social
        RTILabAnalyticsKit.getInstance().trackEvent(EVT_CLICK_SOCIAL, map)
    }

    private fun eventTapLinkWebView(url: String) {
        val map = HashMap<String, String?>()
        map["value"] = url
        RTILabAnalyticsKit.getInstance().trackEvent(EVT_CLICK_LINK, map)
    }
    //endregion
    //region PRIVATE METHOD

    /**
     * Track View is a global method to track the different pages and screen of the app.
     * @param sectionTitle  the section title
     * @param propertyMap : Dictionary containing the properties of the page
     */
    private fun screen(sectionTitle: String?, propertyMap: MutableMap<String, String?>?) {
        // Adds the persisted "cs4" value when both it and the map are present and then clears it,
        // so a map that went through getScreenProperties is also covered.
        val pd = App.getPersistentData("cs4")
        if (pd != null && propertyMap != null) {
            propertyMap["cs4"] = pd
            // Resetto i dati accessori
            App.savePersistentData("cs4", null)
        }
        // The title may be null, as for articles tracked with screenArticle.
        RTILabAnalyticsKit.getInstance().trackView(sectionTitle,propertyMap)
    }

    /**
     * Needs an initialized Facebook SDK and a non-empty type and section; otherwise it only writes
     * a warning.
     */
    fun logContentView(type:String, section:String, title:String?, keywords:String?, urlProperty: String?,propertyId:String?, url: String?,contentID:String?){
        if (RTISdkFacebook.isInitialized()) {
            if (!type.isNullOrEmpty() && !section.isNullOrEmpty()) {
                try {
                    val parameters = Bundle()
                    // Type, section, keywords and both URLs are lowercased, while title and both
                    // ids are sent as given. Each optional field is added only when non-empty.
                    parameters.putString(CONTENT_TYPE, type.lowercase())
                    parameters.putString(SECTION, section.lowercase())
                    if (!title.isNullOrEmpty()) {
                        parameters.putString(TITLE, title)
                    }
                    if (!keywords.isNullOrEmpty()) {
                        parameters.putString(KEYWORDS, keywords!!.lowercase())
                    }
                    // urlProperty and propertyId go under "URL" and "ContentId", and url and
                    // contentID go under "Original URL" and "Original ContentId".
                    if (!urlProperty.isNullOrEmpty()) {
                        parameters.putString(URL, urlProperty!!.lowercase())
                    }
                    if (!propertyId.isNullOrEmpty()) {
                        parameters.putString(CONTENTID, propertyId)
                    }
                    if (!url.isNullOrEmpty()) {
                        parameters.putString(URLPROPERTY, url!!.lowercase())
                    }
                    if (!contentID.isNullOrEmpty()) {
                        parameters.putString(PROPERTYID, contentID)
                    }
                    // Logged as a standard content view with value 1.0.
                    RTISdkFacebook.logEvent("fb_mobile_content_view", 1.0, parameters)
                    // The debug line prints type, section, title, keywords, "URL" and "ContentId",
                    // but not the two "Original" fields.
                    Log.d(TAG, String.format("Facebook Analytics (event name: %s):\nContentType:   %s \nSection:       %s \nTitle:         %s \nKeywords:      %s \nURL:           %s \nContentId:     %s ", "fb_mobile_content_view", parameters.getString(CONTENT_TYPE), parameters.getString(SECTION), parameters.getString(TITLE), parameters.getString(KEYWORDS), parameters.getString(URL), parameters.getString(CONTENTID)))

                } catch (e: NullPointerException) {
                    Log.w(TAG, "One or more null parameters, not event send")
                }
            } else {
                Log.w(TAG, "One or more null parameters, not event send")
            }
        }else{
            Log.w(TAG, "Facebook Sdk not initialized")
        }
    }

    /**
     * Sends the "Video Play" event through logContentPlay_ed.
     */
    fun logContentPlay(video: DDGVideoContent?,contentType:String) {
        logContentPlay_ed(PLAY,video,contentType)
    }

    /**
     * Sends the "Video Played" event through logContentPlay_ed.
     */
    fun logContentPlayed(video: DDGVideoContent?,contentType:String) {
        logContentPlay_ed(PLAYED,video,contentType)
    }

    /**
     * When the SDK is not initialized, this returns without logging anything, unlike
     * logContentView.
     */
    private fun logContentPlay_ed(eventName:String,video: DDGVideoContent?,contentType:String) {
        if (RTISdkFacebook.isInitialized()) {
            if (video != null) {
                try {

                    val parameters = Bundle()
                    parameters.putString(CONTENT_TYPE, contentType.lowercase())
                    // Each non-null assertion throws when brand, subbrand, web URL, season or type
                    // is null. The catch below then logs a warning and sends no event, so all five
                    // fields are required.
                    parameters.putString(BRAND, video.brandName!!.lowercase())
                    parameters.putString(SUBBRAND, video.subbrandName!!.lowercase())
                    parameters.putString(URL, video.webURL!!.lowercase())
                    // Title and channel are put as given and may be null without stopping the
                    // event.
                    parameters.putString(TITLE, video.title)
                    parameters.putString(SEASON, video.seasonName!!.lowercase())
                    parameters.putString(TYPE, video.type!!.lowercase())
                    parameters.putString(KEYWORDS, video.keywords.lowercase())
                    parameters.putString(CHANNEL, video.channelName)

                    // Sent under the given play or played name with value 1.0.
                    RTISdkFacebook.logEvent(eventName, 1.0, parameters)
                    Log.d(TAG, String.format("Facebook Analytics (event name: %s):\nContentType:   %s \nBrand:         %s \nSubbrand:      %s \nURL:           %s \nTitle:         %s \nSeason:        %s \nType:          %s \nKeywords:      %s \nChannel:       %s \n", eventName, parameters.getString(CONTENT_TYPE), parameters.getString(BRAND), parameters.getString(SUBBRAND), parameters.getString(URL), parameters.getString(TITLE), parameters.getString(SEASON), parameters.getString(TYPE), parameters.getString(KEYWORDS), parameters.getString(CHANNEL)))
                } catch (e: NullPointerException) {
                    Log.w(TAG, "One or more null parameters, not event send")
                }
            } else {
                Log.w(TAG, "Video is null, event not sended")
            }
        }
    }



    //endregion
}
//endregion
