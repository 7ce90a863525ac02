/*
 * Collects video and ad playback details through chained setters and turns them into a string map
 * for analytics. Setters only store values; nothing is converted until create(). create() builds a
 * fresh HashMap keyed by KeyManager constants, turning numbers, flags, enums and the air date into
 * strings. getVideoProperties returns that map, so the intended order is to set values, call
 * create(), then read the map; calling create() again rebuilds the map from the current fields.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RTIAnalyticsVideoBuilder
{
    /**
     * Pattern for the air date; it has no time-zone part, so the text reflects the JVM default
     * zone that SimpleDateFormat uses.
     */
    public static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private String videoId;
    private RTIAnalytics.VideoType videoType;
    private String brand;
    private String subBrand;
    private String area;
    private RTIAnalytics.VideoTypology typology;
    private String title;
    private String publisher;
    private String mp4Url;
    private String thumbnailUrl;
    /**
     * Numeric fields are nullable Integers, so an unset value ends up as a null map entry rather
     * than "0".
     */
    private Integer position;
    private Integer duration;
    private Integer adPosition;
    /**
     * Unlike the Integer fields, this flag and isStreaming default to false, so they are written
     * as "0" when never set.
     */
    private boolean mute;
    private Integer volume;
    private Integer bandwidth;
    private String codiceF;
    private Date airDate;
    private String adTitle;
    private String adId;
    private RTIAnalytics.AdLoadType adLoadType;
    private String channeName;
    private boolean isStreaming;
    /**
     * Stored and output as given; unlike airDate, it is never formatted.
     */
    private String startTime;
    private String fullContent; //comscore cmt
    private String chLinear; //comscore cdm
    private String cuStremingUrl; //comscore cu


    /**
     * Null until create() runs; each create() replaces it with a new map.
     */
    private Map<String, String> videoProperties;
    public RTIAnalyticsVideoBuilder(){}

    public RTIAnalyticsVideoBuilder setVideoId(String videoId)
    {
        this.videoId = videoId;
        return this;
    }

    public RTIAnalyticsVideoBuilder setVideoType(RTIAnalytics.VideoType videoType)
    {
        this.videoType = videoType;
        return this;
    }

    public RTIAnalyticsVideoBuilder setBrand(String brand)
    {
        this.brand = brand;
        return this;
    }

    public RTIAnalyticsVideoBuilder setSubBrand(String subBrand)
    {
        this.subBrand = subBrand;
        return this;
    }

    public RTIAnalyticsVideoBuilder setArea(String area)
    {
        this.area = area;
        return this;
    }

    public RTIAnalyticsVideoBuilder setTypology(RTIAnalytics.VideoTypology typology)
    {
        this.typology = typology;
        return this;
    }

    public RTIAnalyticsVideoBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public RTIAnalyticsVideoBuilder setPublisher(String publisher)
    {
        this.publisher = publisher;
        return this;
    }

    public RTIAnalyticsVideoBuilder setMp4Url(String mp4Url)
    {
        this.mp4Url = mp4Url;
        return this;
    }

    public RTIAnalyticsVideoBuilder setThumbnailUrl(String thumbnailUrl)
    {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public RTIAnalyticsVideoBuilder setPosition(Integer position)
    {
        this.position = position;
        return this;
    }

    public RTIAnalyticsVideoBuilder setDuration(Integer duration)
    {
        this.duration = duration;
        return this;
    }

    public RTIAnalyticsVideoBuilder setAdPosition(Integer adPosition)
    {
        this.adPosition = adPosition;
        return this;
    }

    public RTIAnalyticsVideoBuilder setMute(boolean mute)
    {
        this.mute = mute;
        return this;
    }

    public RTIAnalyticsVideoBuilder setVolume(Integer volume) {
        this.volume = volume;
        return this;
    }

    public RTIAnalyticsVideoBuilder setBandwidth(Integer bandwidth)
    {
        this.bandwidth = bandwidth;
        return this;
    }

    public RTIAnalyticsVideoBuilder setCodiceF(String codiceF)
    {
        this.codiceF = codiceF;
        return this;
    }

    public RTIAnalyticsVideoBuilder setAirDate(Date airDate)
    {
        // Only the reference is kept, and it is formatted in create(), so changing the same Date
        // object before then changes the output.
        this.airDate = airDate;
        return this;
    }

    public RTIAnalyticsVideoBuilder setAdTitle(String adTitle)
    {
        this.adTitle = adTitle;
        return this;
    }

    public RTIAnalyticsVideoBuilder setAdId(String adId)
    {
        this.adId = adId;
        return this;
    }

    public RTIAnalyticsVideoBuilder setAdLoadType(RTIAnalytics.AdLoadType adLoadType)
    {
        this.adLoadType = adLoadType;
        return this;
    }

    public RTIAnalyticsVideoBuilder setChannelName(String channeName)
    {
        this.channeName = channeName;
        return this;
    }

    public RTIAnalyticsVideoBuilder setIsStreaming(boolean isStreaming)
    {
        this.isStreaming = isStreaming;
        return this;
    }

    public RTIAnalyticsVideoBuilder setStartTime(String startTime)
    {
        this.startTime = startTime;
        return this;
    }

    public RTIAnalyticsVideoBuilder setFullContent(String fullContent)
    {
        this.fullContent = fullContent;
        return this;
    }

    public RTIAnalyticsVideoBuilder setChLinear(String chLinear)
    {
        this.chLinear = chLinear;
        return this;
    }

    public RTIAnalyticsVideoBuilder setCuStremingUrl(String cuStremingUrl)
    {
        this.cuStremingUrl = cuStremingUrl;
        return this;
    }

    /**
     * HashMap accepts null values, so the keys written unconditionally are always present even
     * when their field is null. Only video type, typology, ad load type and air date are left out
     * entirely when unset.
     */
    public RTIAnalyticsVideoBuilder create()
    {
        videoProperties = new HashMap<String, String>();
        videoProperties.put(KeyManager.VIDEOID, videoId);
        videoProperties.put(KeyManager.BRAND, brand);
        videoProperties.put(KeyManager.SUBBRAND, subBrand);
        videoProperties.put(KeyManager.AREA, area);
        videoProperties.put(KeyManager.TITLE, title);
        videoProperties.put(KeyManager.PUBLISHER, publisher);
        videoProperties.put(KeyManager.MP4URL, mp4Url);
        videoProperties.put(KeyManager.TBURL, thumbnailUrl);
        videoProperties.put(KeyManager.MUTE, mute ? "1" : "0");
        // Integers are converted with toString, so 90 gives "90", while null stays a null value
        // instead of the text "null".
        videoProperties.put(KeyManager.POSITION, position == null ? null : position.toString());
        videoProperties.put(KeyManager.DURATION, duration == null ? null : duration.toString());
        videoProperties.put(KeyManager.ADPOSITION, adPosition == null ? null :  adPosition.toString());
        videoProperties.put(KeyManager.VOLUME, volume == null ? null : volume.toString());
        videoProperties.put(KeyManager.BANDWITH, bandwidth == null ? null : bandwidth.toString());
        videoProperties.put(KeyManager.CODICEF, codiceF);
        videoProperties.put(KeyManager.CHNAME, channeName);
        videoProperties.put(KeyManager.STREAMING, isStreaming ? "1" : "0");

        // Because the map is new on each create(), a type cleared to null does not keep the value
        // from an earlier create().
        if(videoType != null)
            switch (videoType)
            {
                case Clip:
                    videoProperties.put(KeyManager.VIDEOTYPE, "clip");
                    break;
                case Fep:
                    videoProperties.put(KeyManager.VIDEOTYPE, "fep");
                    break;
            }

        if(typology != null)
            switch (typology)
            {
                case VOD:
                    videoProperties.put(KeyManager.TYPOLOGY, "vod");
                    break;
                case Live:
                    videoProperties.put(KeyManager.TYPOLOGY, "live");
                    break;
            }

        // Sent as a numeric code rather than a name, with Unknow as "0".
        if(adLoadType != null)
            switch (adLoadType)
            {
                case Linear:
                    videoProperties.put(KeyManager.ADLOADTYPE, "1");
                    break;
                case DAI:
                    videoProperties.put(KeyManager.ADLOADTYPE, "2");
                    break;
                case Unknow:
                    videoProperties.put(KeyManager.ADLOADTYPE, "0");
                    break;
            }


        if(airDate != null)
        {
            // A new formatter is built on each call, with Locale.ITALY fixing number and text
            // conventions. The pattern has no zone, so the default time zone decides the clock
            // values.
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.ITALY);
            String date = sdf.format(airDate);
            videoProperties.put(KeyManager.AIRDATE, date);
        }

        // Ad and COMSCORE entries are written for every video and hold null when not set.
        videoProperties.put(KeyManager.ADTITLE, adTitle);
        videoProperties.put(KeyManager.ADID, adId);
        videoProperties.put(KeyManager.COMSCORE_CU, cuStremingUrl);
        videoProperties.put(KeyManager.COMSCORE_TM, startTime);
        videoProperties.put(KeyManager.COMSCORE_CDM, chLinear);
        videoProperties.put(KeyManager.COMSCORE_CMT, fullContent);

        // Returning the builder lets a caller chain create().getVideoProperties().
        return this;
    }

    public Map<String, String> getVideoProperties()
    {
        // Returns the map itself, not a copy, and null if create() was never called.
        return videoProperties;
    }
}
