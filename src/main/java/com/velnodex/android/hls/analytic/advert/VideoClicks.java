package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Video Clicks object for an Ad definition that wraps up Click Through and Click Tracking URLs.
 * 
 */
@SuppressWarnings("unused")
public class VideoClicks
{
    /** String Click through URL */
    public final String clickThroughUrl;
    /** Unmodifiable List&lt;String&gt; of click tracking URLs */
    public final List clickTrackingUrls;
    /** Unmodifiable List&lt;String&gt; of custom click URLs */
    public final List customClickUrls;
       
    /**
     * A null or empty click-through URL becomes "". Null lists become immutable empty lists; other
     * lists are wrapped as unmodifiable views, so changes to the caller's ArrayList still show
     * through.
     */
    public VideoClicks(final String clickThroughUrl, final ArrayList clickTrackingUrls,
            final ArrayList customClickUrls)
    {
        this.clickThroughUrl = TextUtils.isEmpty(clickThroughUrl) ? "" : clickThroughUrl;
        this.clickTrackingUrls = clickTrackingUrls == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(clickTrackingUrls);   
        this.customClickUrls = customClickUrls == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(customClickUrls);
    }
    

}
