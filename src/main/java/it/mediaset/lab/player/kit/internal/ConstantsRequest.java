/*
 * String constants shared as interface fields, which are implicitly public static final; the
 * explicit final on the HB_ entries changes nothing. As compile-time constants they are inlined
 * into code that uses them, so a changed value only takes effect in callers once they are
 * recompiled.
 */
package it.mediaset.lab.player.kit.internal;

public interface ConstantsRequest {
    String LIVE = "live";
    String VOD = "vod";
    String CAST_APPLICATION_ID_STORAGE = "castApplicationIdStorage";
    String RESTART = "restart";
    final String HB_DURATION_STREAM = "durationOfTheStream";
    final String HB_STREAM_TYPE = "type";
    final String HB_UXREFERENCE = "uxReference";
    final String HB_BRAND = "brand";
    final String HB_SUB_BRAND = "subBrand";
    final String HB_CHANNEL = "channel";
    final String HB_GENRE = "genre";
    final String HB_CONTENT_PUBLISH_DATE = "contentPublishingDate";
    final String HB_AB_LABEL = "abLabel";
    final String HB_TYPE_OF_VIDEO = "typeOfVideo";
    final String HB_TRACKID = "trackId";
    final String HB_CONTENT_ID = "contentId";
    final String HB_DEVICE_ID = "deviceId";
    final String HB_POSITION = "position";
    final String HB_TRAFFIC_LIGHT = "trafficLight";
    final String HB_DATE_BIRTH = "dateOfBirth";
    final String HB_PARENTAL_RATING = "parentalRating";
}
