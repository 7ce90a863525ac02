/*
 * Holds string constants for in-app deep links: web scheme names, one custom-scheme URI per app
 * destination, and the parameter names those links carry for ids, a video cover and a URL.
 */
package it.obvara.tgcom.application;

public class RTIApplinkSchema {

    /**
     * Bare scheme names rather than full URIs; http is also the first four letters of https, so a
     * prefix test against LINK alone accepts both.
     */
    public static final String LINK = "http";
    public static final String LINKS = "https";
    /**
     * Every destination URI here shares one scheme and host and differs only in its path segment,
     * so the path alone tells destinations apart.
     */
    public static final String WEB = "tgcom24://app.tgcom24.it/weblink";
    public static final String VIDEO = "tgcom24://app.tgcom24.it/video";
    public static final String LIVE = "tgcom24://app.tgcom24.it/live";
    public static final String LATEST_NEWS = "tgcom24://app.tgcom24.it/latestnews";
    public static final String ARTICOLO = "tgcom24://app.tgcom24.it/articolo";
    public static final String MENU = "tgcom24://app.tgcom24.it/sezione";
    public static final String PHOTOGALLERY = "tgcom24://app.tgcom24.it/fotogallery";
    public static final String RICETTA = "tgcom24://app.tgcom24.it/ricetta";
    public static final String VALUTA_APP = "tgcom24://app.tgcom24.it/rateit";
    public static final String IMPOSTAZIONI = "tgcom24://app.tgcom24.it/impostazioni";
    public static final String PROFILO_MEDIASET = "tgcom24://app.tgcom24.it/profilomediaset";
    public static final String LOGIN = "tgcom24://app.tgcom24.it/login";
    public static final String LOGOUT = "tgcom24://app.tgcom24.it/logout";
    public static final String USERVOICE = "tgcom24://app.tgcom24.it/uservoice";
    public static final String NOTIFICHE = "tgcom24://app.tgcom24.it/notifiche";
    public static final String VEDI_DOPO = "tgcom24://app.tgcom24.it/vedidopo";
    public static final String SEARCH = "tgcom24://app.tgcom24.it/shortcut_search";
    public static final String INFORMATIVA_CONDITION = "tgcom24://app.tgcom24.it/informativcondition";
    public static final String INFORMATIVA_PRIVACY = "tgcom24://app.tgcom24.it/informativaprivacy";
    public static final String INFOGRAFICA = "tgcom24://app.tgcom24.it/infografica";
    public static final String CUSTOMER_VERIFIED = "tgcom24://app.tgcom24.it/customerverified";

    /**
     * Parameter names, not URIs; the photogallery, infographic and video ids each use a key of
     * their own.
     */
    public static final String PHOTOGALLERY_ID = "idFotogallery";
    public static final String INFOGRAFICA_ID = "idInfografica";

    public static final String VIDEO_ID = "idVideo";
    public static final String VIDEO_COVER = "coverVideo";

    public static final String CONTENT_URL = "url";
}
