/*
 * Holds a set of nonlinear creatives together with two maps from event keys to TrackingReport
 * objects, and renders them as readable text. Both constructors replace null inputs with empty
 * collections, so validate and toString can iterate without null checks. The creatives list is
 * wrapped as unmodifiable, while the two maps are kept as the references passed in. toString
 * prints the creatives first, then the time-based events, then the standard events, one line per
 * URL.
 */
package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

/**
 * 
 * Nonlinear container for {@link NonLinearCreative} objects and tracking
 * properties.
 * 
 */
@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public class NonLinearAds
{
    /**
     * Map&lt;String, {@link TrackingReport}&gt; of standard event keys to
     * {@link TrackingReport} objects.
     */
    public final Map              trackingEvents;
    /**
     * Map&lt;String,{@link TrackingReport}&gt; of time-based event keys to
     * {@link TrackingReport} objects.
     */
    public final Map              timeBasedEvents;
    /** List&lt;{@link NonLinearCreative}&gt; */
    public final List<NonLinearCreative> creatives;

    // Builds an instance with no creatives and no events.
    public NonLinearAds()
    {
        trackingEvents = Collections.EMPTY_MAP;
        // Both fields point to the same empty map, which is harmless because that map cannot be
        // modified.
        timeBasedEvents = trackingEvents;
        creatives = Collections.EMPTY_LIST;
    }

    public NonLinearAds(ArrayList creatives,
            HashMap trackingEvents, HashMap timeBasedEvents)
    {
        this.trackingEvents = (trackingEvents == null) ? Collections.EMPTY_MAP
                : trackingEvents;
        this.timeBasedEvents = (timeBasedEvents == null) ? Collections.EMPTY_MAP
                : timeBasedEvents;
        // unmodifiableList is a read-only view and not a copy, so later additions to the caller's
        // ArrayList still appear here.
        this.creatives = (creatives == null) 
                ? Collections.EMPTY_LIST : Collections.unmodifiableList(creatives);
    }

    // Walks every creative and throws NullPointerException at the first null element. An empty
    // list passes.
    public void validate()
    {
        Iterator iterator = creatives.iterator();
        while (iterator.hasNext())
        {
            NonLinearCreative creative = (NonLinearCreative) iterator.next();
            // Fails on a missing creative
            Objects.requireNonNull(creative);
        }
    }

    /**
     * Return printable information about the nonlinear creatives and tracking
     * properties.
     */
    public String toString()
    {
        StringBuilder str = new StringBuilder("");

        // Event sections are nested inside this check, so with no creatives the result is an empty
        // string even if events exist.
        if (creatives.size() > 0)
        {
            // Get non-linear creatives
            str.append("\n*NonLinear Creatives:");
            Iterator iterator = creatives.iterator();

            while (iterator.hasNext())
            {
                NonLinearCreative c = (NonLinearCreative) iterator.next();
                str.append(c.toString());
            }

            if (timeBasedEvents.size() > 0)
            {
                str.append("\n  **Time-based tracking events - ");
                Set<Entry<String, TrackingReport>> set = timeBasedEvents
                        .entrySet();
                Iterator<Entry<String, TrackingReport>> iterator2 = set
                        .iterator();
                while (iterator2.hasNext())
                {
                    Entry<String, TrackingReport> entry = iterator2.next();
                    // Each URL of an entry gets its own line. For example, key "start" with two
                    // URLs yields "(start) Url:a" and "(start) Url:b".
                    List<String> urls = Collections
                            .unmodifiableList(entry.getValue().urls);
                    Iterator<String> iterator3 = urls.iterator();
                    while (iterator3.hasNext())
                    {
                        String url = iterator3.next();
                        str.append("\n    (").append(entry.getKey())
                                .append(") Url:").append(url);
                    }
                }
            }
            // Standard events are listed after the time-based ones, in the map's iteration order.
            if (trackingEvents.size() > 0)
            {
                str.append("\n  **Tracking events - ");
                Set<Entry<String, TrackingReport>> set = trackingEvents
                        .entrySet();
                Iterator<Entry<String, TrackingReport>> iterator2 = set
                        .iterator();
                while (iterator2.hasNext())
                {
                    Entry<String, TrackingReport> entry = iterator2.next();
                    List<String> urls = Collections
                            .unmodifiableList(entry.getValue().urls);
                    Iterator<String> iterator3 = urls.iterator();
                    while (iterator3.hasNext())
                    {
                        String url = iterator3.next();
                        str.append("\n    (").append(entry.getKey())
                                .append(") Url:").append(url);
                    }
                }
            }
        }
        return str.toString();
    }
}
