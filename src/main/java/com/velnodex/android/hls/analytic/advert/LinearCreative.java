package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.xml.XmlNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 
 * Linear Creative Object to hold linear properties. 
 * 
 */
@SuppressWarnings("unused")
public class LinearCreative extends Creative
{
    /** Map&lt;String,{@link TrackingReport}&gt; of standard event key to {@link TrackingReport} */
    public final Map trackingEvents;
    /** Map&lt;String, {@link TrackingReport}&gt; of time based event, key to {@link TrackingReport}. */
    public final Map timeBasedEvents;
    /** List&lt;{@link IndustryIcon}&gt; of Industry Icons. */
    public final List industryIcons;
    /** String uniform resource identifier (uri) of the video asset */
    public final String assetUri;    
    /** {@link InteractiveUnit} reference */
    public final InteractiveUnit interactiveUnit;
    /** String skip offset for the creative. */
    public final String skipOffset;
    
    /**
     * Null event maps become empty maps, and a null industryIcons becomes an empty list, so
     * toString can read them safely.
     */
    public LinearCreative(String sequence, String id, int duration, String skipOffset, String type,
            HashMap timeBasedEvents, HashMap trackingEvents, VideoClicks clicks,
            ArrayList industryIcons, String assetUri, InteractiveUnit interactiveUnit, XmlNode node)
    {
        super(sequence, id, duration, type, clicks, node);
        this.trackingEvents = (trackingEvents == null) ? Collections.EMPTY_MAP : trackingEvents;
        this.timeBasedEvents = (timeBasedEvents == null) ? Collections.EMPTY_MAP : timeBasedEvents;
        this.industryIcons = (industryIcons == null) ? Collections.EMPTY_LIST : industryIcons;
        this.assetUri = assetUri;
        this.interactiveUnit = interactiveUnit;
        this.skipOffset = skipOffset;        
    }

    /**
     * Return printable properties of Linear Creative, including tracking events,
     * industry icons and the details from the {@link Creative} superclass.
     */
    public String toString()
    {
        StringBuilder str = new StringBuilder();

        // List tracking events
        if (timeBasedEvents.size() > 0)
        {
            str.append("\n  **Time-based tracking events - ");
            Set<Entry<String, TrackingReport>> entrySet = timeBasedEvents.entrySet();
            for (Iterator<Entry<String, TrackingReport>> iterator = entrySet.iterator(); iterator.hasNext();)
            {
                Entry<String, TrackingReport> event = iterator.next();
                // Wrapping the list only guards against changes during this read; the loop never
                // writes to it.
                List<String> urls = Collections.unmodifiableList(((TrackingReport) event.getValue()).urls);
                for (Iterator<String> iterator2 = urls.iterator(); iterator2.hasNext();)
                {
                    String url = iterator2.next();
                    str.append("\n    (").append(event.getKey()).append(") Url:").append(url);
                }
            }
        }

        if (trackingEvents.size() > 0)
        {
            str.append("\n  **Tracking events - ");
            Set<Entry<String, TrackingReport>> entrySet = trackingEvents.entrySet();
            for (Iterator<Entry<String, TrackingReport>> iterator = entrySet.iterator(); iterator.hasNext();)
            {
                Entry<String, TrackingReport> event = iterator.next();
                List<String> urls = Collections.unmodifiableList(((TrackingReport) event.getValue()).urls);
                for (Iterator<String> iterator2 = urls.iterator(); iterator2.hasNext();)
                {
                    String url = iterator2.next();
                    str.append("\n    (").append(event.getKey()).append(") Url:").append(url);
                }
            }
        }
        
        // List Industry Icons 
        StringBuilder strIcon = new StringBuilder();
        // industryIcons is never null; the constructor stores an empty list in place of null.
        if (industryIcons.size() > 0)
        {
            strIcon.append("\n  **Industry Icon(s) - ");
            for (Iterator<IndustryIcon> iterator = industryIcons.iterator(); iterator.hasNext();)
            {  
                // print out icon details
                strIcon.append(((IndustryIcon) iterator.next()).toString());
            }
        }
        
        // Consolidate with the base class version
        StringBuilder strTmp = new StringBuilder("\n*Linear Creative:");
        strTmp.append("\n - assetUri:").append(assetUri);
        // The skip offset is printed only when it is present.
        if (TextUtils.isEmpty(skipOffset) == false)
        {
            strTmp.append(" SkipOffset:");
            strTmp.append(skipOffset);
        }

        // The events and icons were built separately so they can follow the header and come before
        // the base class text.
        return strTmp.append(str).append(strIcon).append(super.toString()).toString();

    }
}
