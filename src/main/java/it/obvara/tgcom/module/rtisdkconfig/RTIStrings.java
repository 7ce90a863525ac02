/*
 * Shared string keys for the module: a configuration key, a shortcut category tag, and field names
 * used in push-notification and analytics payloads. The class holds only constants, so changing a
 * value changes the key that every user reads or writes.
 */
package it.obvara.tgcom.module.rtisdkconfig;

public class RTIStrings {
    public static final String RTICONFIG_KEY                = "app.shortcuts";


    public static final String SHORTCUTS_CATEGORY_RTICONFIG = "fromRTIConfig";


    public static final String RTIANALYTICSKEY = "notifica push";
    public static final String APPNAME = "appName";


    /**
     * Notification payload field names; abbreviated ones are kept exactly as their string values.
     */
    public static final String ISFBPUSHNOTIF = "is_fb_push_notify";
    public static final String ISNOTIF = "is_notify";
    public static final String ID = "notificationId";
    public static final String TYPE = "notificationType";
    public static final String SUBTYPE = "notificationSubtype";
    public static final String E_T = "e_t";
    public static final String A_N = "a_n";
    public static final String N_ST = "n_st";
    public static final String N_ID = "n_id";
    public static final String CS4 = "cs4";
    public static final String N_T = "n_t";
    public static final String FBPUSHPAYLOAD = "fb_push_payload";
    public static final String FBPUSHPAYLOADCAMPAIGN = "campaign";
    public static final String FBCAMPAINGID = "fb_campaing_id";
    public static final String ISFBCARDNOTIF = "is_fb_card_notify";

}
