/*
 * Holds the app's deep-link addresses as fixed strings in one singleton with no behaviour. Each
 * value names one destination, such as search, login, an article, a video or settings. Nothing
 * here parses, matches or builds links; the values are only read.
 */
package it.obvara.tgcom.module.rtisdkconfig

/**
 * Base applink schema and paths
 * */

object RTIApplinkSchema {
    /**
     * Most entries share one scheme and host and differ only in their final path segment.
     */
    val SEARCH = "sportsapp://app.sportsapp.example/search"
    val LOGIN = "sportsapp://app.sportsapp.example/login"
    val LOGOUT = "sportsapp://app.sportsapp.example/logout"
    val CUSTOMER_VERIFIED = "sportsapp://app.sportsapp.example/customerverified"
    val USERPROFILE = "sportsapp://app.sportsapp.example/profilomediaset"
    val USERVOICE = "sportsapp://app.sportsapp.example/feedback"
    val SECTION = "sportsapp://app.sportsapp.example/section"
    val BLOG = "sportsapp://app.sportsapp.example/blog"
    val MYTEAMS ="sportsapp://app.sportsapp.example/preferito"
    val ARTICLE = "sportsapp://app.sportsapp.example/article"
    val VIDEO = "sportsapp://app.sportsapp.example/video"
    val VIDEOLIVE = "sportsapp://app.sportsapp.example/live"
    val FOTOGALLERY = "sportsapp://app.sportsapp.example/fotogallery"
    /**
     * LIVE and RESULT put their name where the others have the host, so under standard URI parsing
     * their host is that name and their path is empty.
     */
    val LIVE = "sportsapp://livescore"
    val RESULT = "sportsapp://results"
    val WEBLINK = "sportsapp://app.sportsapp.example/weblink"
    val SPECIALE = "sportsapp://app.sportsapp.example/mondiali"
    val FIFAPLAYER = "sportsapp://app.sportsapp.example/videofifa"
    val SETTINGS ="sportsapp://app.sportsapp.example/impostazioni"


}
