/*
 * Holds string constants used as map keys and values for analytics data.
 * RTIAnalyticsVideoBuilder.create writes the video, advertising and COMSCORE keys below into its
 * property map.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

public class KeyManager
{
    public static final String PROVIDER_NAME = "provider-name";
    public static final String PROPERTY_NAME = "property-name";
    public static final String DEFAULT_CS4 = "default";

    //Notification
    public static final String PUSH_CS4 = "notifica push";
    public static final String ID = "notificationId";
    public static final String TIME = "time";
    public static final String TYPE = "notificationType";
    public static final String SUBTYPE = "notificationSubtype";
    public static final String APPNAME = "appName";

    //ADVERTISING KEYS
    public static final String ADTITLE = "adTitle";
    /**
     * AREA, PUBLISHER, ADPOSITION and BRAND sit under this heading, but the video builder writes
     * them for every video, not only for ads.
     */
    public static final String ADID = "adId";
    public static final String AREA = "video_area";
    public static final String PUBLISHER = "video_publisher";
    public static final String ADPOSITION = "video_adPosition";
    public static final String BRAND = "video_brand";

    //VIDEO KEYS
    public static final String CODICEF = "codiceF";
    /**
     * The video builder writes VIDEOTYPE, TYPOLOGY, AIRDATE and ADLOADTYPE only when their source
     * field is non-null. It writes the other keys here every time, possibly with a null value, and
     * MUTE and STREAMING are always "1" or "0".
     */
    public static final String CHNAME = "live_channel_name";
    public static final String MP4URL = "video_mp4Url";
    public static final String TBURL = "video_thumbnailUrl";
    public static final String POSITION = "video_position";
    public static final String STREAMING = "audiweb_streaming";
    public static final String SUBBRAND = "video_subBrand";
    public static final String TITLE = "video_title";
    public static final String TYPOLOGY = "video_tipology";
    public static final String AIRDATE = "airDate";
    public static final String VIDEOID = "video_id";
    public static final String VIDEOTYPE = "video_type";
    public static final String MUTE = "video_mute";
    public static final String BANDWITH = "video_bandwith";
    public static final String DURATION = "video_duration";
    public static final String VOLUME ="video_volume";
    public static final String ADLOADTYPE = "adloadtype";

    /**
     * Filled from the builder's fullContent, chLinear, startTime and cuStremingUrl fields, each
     * stored as given without formatting.
     */
    public static final String COMSCORE_CMT = "audiweb_COMSCORE_cmt";
    public static final String COMSCORE_CDM = "audiweb_COMSCORE_cdm";
    public static final String COMSCORE_TM = "audiweb_COMSCORE_tm";
    public static final String COMSCORE_CU = "audiweb_COMSCORE_cu";
}
