/*
 * Central list of string keys and values used in analytics property maps, notification data and
 * video tracking. The strings themselves are what gets written into those maps, so changing a
 * value changes what consumers receive under it. For example, RTIAnalyticsBuilder.create stores
 * codiceF under CODICEF.
 */
package it.mediaset.rtisdk.modules.analytics;

public class KeyManager {

    /**
     * Keys for notification fields.
     */
    public final static String ID = "notificationId";
    public final static String SUBTYPE = "notificationSubtype";
    public final static String TYPE = "notificationType";
    public final static String TIME = "time";

    /**
     * Keys for ad and video playback properties. Several constant names differ from their values;
     * for example, TITLE holds "video_title".
     */
    public final static String ADLOADTYPE = "adloadtype";
    public final static String AIRDATE = "airDate";
    public final static String CODICEF = "codiceF";
    public final static String ADID = "adId";
    public final static String ADTITLE = "adTitle";
    public final static String VIDEOID = "video_id";
    public final static String TITLE = "video_title";
    public final static String VIDEOTYPE = "video_type";
    public final static String PUBLISHER = "video_publisher";
    public final static String TYPOLOGY = "video_tipology";
    public final static String BRAND = "video_brand";
    public final static String SUBBRAND = "video_subBrand";
    public final static String CHNAME = "live_channel_name";
    public final static String POSITION = "video_position";
    public final static String MP4URL = "video_mp4Url";
    public final static String TBURL = "video_thumbnailUrl";
    public final static String ADPOSITION = "video_adPosition";

    public final static String VOLUME = "video_volume";

    /**
     * PUSH_CS4 contains a space, unlike the key constants around it.
     */
    public final static String PUSH_CS4 = "notifica push";
    public static final String DEFAULT_CS4 = "default";

    /**
     * Keys for comScore-related audience properties.
     */
    public static final String COMSCORE_CDM = "audiweb_COMSCORE_cdm";
    public static final String COMSCORE_CMT = "audiweb_COMSCORE_cmt";
    public static final String COMSCORE_CU = "audiweb_COMSCORE_cu";
    public static final String COMSCORE_TM = "audiweb_COMSCORE_tm";

    public static final String STREAMING = "audiweb_streaming";
    public static final String APPNAME = "appName";

    public static final String AREA = "video_area";
    public static final String BANDWITH = "video_bandwith";
    public static final String DURATION = "video_duration";

    public static final String MUTE = "video_mute";

    /**
     * These use hyphens, unlike the underscore or camelCase keys above.
     */
    public static final String PROPERTY_NAME = "property-name";
    public static final String PROVIDER_NAME = "provider-name";
}
