package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Tracking Reports for video events - from the 'TrackingEvents' segment of the document.
 *
 */
@SuppressWarnings("unused")
public class TrackingReport
{
    /** Event identifier for the report */
    public final String event;    
    /** Tracking Identifier represented as a String in the content.*/
    public final String trackingId;
    // Tracking events require a one-to-many mapping from event to URLs...    
    /** List&lt;String&gt; of tracking urls for the event report. */
    public final ArrayList<String> urls = new ArrayList<String>();  
    /** Flag marking whether the report has been sent */
    public boolean sent;
    
    /**
     * Starts with an empty URL list; URLs are added to the public list afterwards.
     */
    public TrackingReport(String event, String trackingId)
    {
        this.event = event;
        this.trackingId = trackingId;
    }
    
    /**
     * Copies the given URLs into this report's own list; a null urls throws NullPointerException.
     */
    public TrackingReport(String event, String trackingId, List urls)
    {
        this.event = event;
        this.trackingId = trackingId;        
        this.urls.addAll(urls);
    }    
    
    /**
     * Checks whether the event is one of the standard VAST tracking events.
     * @param event the event name
     * @return true if the event is a standard event.
     */
    public static boolean isStandardEvent(String event)
    {
        // The match is case-sensitive. Any event name containing "progress", such as
        // "progress-10", counts as standard. A null event throws NullPointerException.
        return (event.equals("impression") 
                || event.equals("creativeView") 
                || event.equals("start") 
                || event.equals("firstQuartile") 
                || event.equals("midpoint") 
                || event.equals("thirdQuartile") 
                || event.equals("complete")
                || event.contains("progress")
                );
    }
    
    
}
