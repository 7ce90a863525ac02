/*
 * Defines the analytics map keys that AnalyticsVideoEvent imports statically and uses in
 * analyticsData(). Each value starts with "video_", and changing a value changes the key that is
 * sent for that field.
 */
package it.mediaset.lab.sdk;

/**
 * Fields in an interface are implicitly public static final, so each of these is a compile-time
 * String constant.
 */
public interface AnalyticsVideoEventConstants {

  String EVENT_TYPE = "video_event_type";
  String PLAYER_NAME = "video_player";
  String PLAYER_VERSION = "video_player_version";
  String PLAYER_ID = "video_player_id";
  String PLAY_REQUEST_ID = "video_play_request_id";
  String AUTOPLAY = "video_autoplay";
  String ERROR_CODE = "video_error_code";
  String ERROR_MESSAGE = "video_error_message";
  String VOLUME = "video_volume";
  String BANDWIDTH = "video_bandwidth";
  /**
   * Holds the content type, which is written only when content is present.
   */
  String PLAY_REQUEST_TYPE = "video_type";
  String ID_CODE = "video_id";
  String NAME = "video_name";
  String PLAYHEAD = "video_playhead";
  /**
   * Receives the content's url(), while URL receives mediaPublicUrl().
   */
  String ASSET_URL = "video_asset_url";
  String URL = "video_url";
  String PAGE_URL = "video_page_url";
  /**
   * Receives the player-reported duration (durationFromPlayer), while ASSET_DURATION receives the
   * content's own duration().
   */
  String DURATION = "video_duration";
  String ASSET_DURATION = "video_asset_duration";
  String PARENTAL_RATING = "video_parental_rating";
  String TRAFFIC_LIGHT = "video_traffic_light";
  String AREA = "video_area";
  String GENRE = "video_genre";
  String CATEGORY = "video_category";
  String CHANNEL_ID = "video_channel_id";
  String EPISODE_ID = "video_episode_id";
  String EPISODE_NUMBER = "video_episode_number";
  String SUB_BRAND_ID = "video_subbrand_id";
  String SUB_BRAND_TITLE = "video_subbrand_title";
  String BRAND_ID = "video_brand_id";
  String BRAND_TITLE = "video_brand_title";
  String SEASON_NUMBER = "video_season_number";
  String SERIES_ID = "video_series_id";
  String THUMBNAIL = "video_thumb";
  String CHANNEL_NAME = "video_channel_name";
  String COMSCORE_CHANNEL_ID = "video_comscore_channel_id";
  String COMSCORE_CHANNEL_NAME = "video_comscore_channel_name";
  String COMSCORE_VOD_CHANNEL_ID = "video_comscore_vod_channel_id";
  /**
   * Receives the content's security() value.
   */
  String SECURITY = "video_drm";
  String MIME_TYPE = "video_mimetype";
  String DIGITAL_AIRDATE = "video_digital_airdate";
  String LIVE_PROGRAM_START_TIME = "video_live_program_start_time";
  String LIVE_PROGRAM_END_TIME = "video_live_program_end_time";
  String AD_SLOT_ID = "video_ad_slot_id";
  /**
   * Receives the ad's slotPositionClass().
   */
  String AD_SLOT_TYPE = "video_ad_slot_type";
  String AD_SLOT_PLAYHEAD = "video_ad_slot_playhead";
  String AD_INSTANCE_ID = "video_ad_instance_id";
  String AD_CREATIVE_PLAYHEAD = "video_ad_creative_playhead";
  String AD_CREATIVE_DURATION = "video_ad_creative_duration";
  String AD_TOTAL_SLOT_COUNT = "video_ad_total_slot_count";
  String AD_INSTANCES_COUNT = "video_ad_instances_count";
  String AD_CURRENT_INSTANCES_INDEX = "video_ad_current_instance_index";
  String AD_CREATIVE_API = "video_ad_creative_api";
  /**
   * Its value is the referer object as a whole, not a string.
   */
  String REFERRER = "video_referrer";
  String VIEW_MODE = "video_view_mode";
  String REASON = "video_event_reason";
  String FROM_USER_INTERACTION = "video_is_from_user_interaction";
}
