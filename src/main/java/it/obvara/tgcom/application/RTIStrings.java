/*
 * Groups key names for push notification data: analytics labels, full and abbreviated notification
 * field names, and referrer_app_ keys.
 */
package it.obvara.tgcom.application;

public class RTIStrings {

    /**
     * The share label is the base label with a hyphen suffix, so a test that checks only the
     * prefix matches both.
     */
    public static final String RTIANALYTICSKEY = "notifica push";
    public static final String RTIANALYTICSKEYSHARE = "notifica push-share";

    public static final String ID = "notificationId";
    public static final String TYPE = "notificationType";
    public static final String SUBTYPE = "notificationSubtype";
    public static final String ISNOTIF = "is_notify";

    /**
     * Short forms; n_id, n_t and n_st pair by name with the id, type and subtype keys above.
     */
    public static final String N_ID = "n_id";
    public static final String N_T = "n_t";
    public static final String N_ST = "n_st";
    public static final String CS4 = "cs4";
    public static final String A_N = "a_n";
    public static final String E_T = "e_t";
    public static final String APPNAME = "appName";

    public static final String DATA_KEY_REFERRER_APP_ID = "referrer_app_id";
    public static final String DATA_KEY_REFERRER_APP_CAUSE = "referrer_app_cause";
    public static final String DATA_KEY_REFERRER_APP_DETAIL_1 = "referrer_app_detail_1";
    public static final String DATA_KEY_REFERRER_APP_DETAIL_2 = "referrer_app_detail_2";
}
