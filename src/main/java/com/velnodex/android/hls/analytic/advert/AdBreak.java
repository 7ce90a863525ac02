package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * A class for modelling a collection of adverts, i.e. an ad break.
 *
 * @package com.velnodex.android.hls.analytic.advert
 */
public class AdBreak
{
    /** an array of advert of this break */
    // @formatter:off
    public final ArrayList<Advert> adverts = new ArrayList<Advert>();
    // @formatter:on

    /** start time of the ad break in milliseconds */
    public final long start;

    /** duration of the break */
    public final int duration;

    /** associated collection of tracking reports */
    public Map<String, TrackingReport> trackingReports;

    /**
     * Constructor.
     *
     * @param start    a start offset of the adbreak within the content.
     * @param duration the duration of the adbreak within the content..
     */
    public AdBreak(final long start, final int duration)
    {
        // start is in milliseconds and is the base for the advert offsets computed in addAdverts.
        this.start    = start;
        this.duration = duration;

        // assign placeholder map
        this.trackingReports = Collections.emptyMap();
    }

    /**
     * Provide access to the advert active at supplied offset.
     *
     * @param offset a time offset into the adbreak.
     * @return the advert active at the supplied offset, null otherwise.
     */
    public final Advert getAdvertAt(final Integer offset)
    {
        Advert activeAdvert = null;

        // obtain the current advert to process..
        for (Advert advert : adverts) {
            // The range is half-open, so an offset equal to offset plus duration belongs to the
            // next advert; the first match wins and null comes back when none covers it. A null
            // offset throws on unboxing.
            final long boundary = advert.offset + advert.duration;
            if (advert.offset <= offset && offset < boundary) {
                activeAdvert = advert;
                break;
            }
        }

        return activeAdvert;
    }

    /**
     * Returns the tracking report for the supplied key
     *
     * @param key the key for the associated tracking report
     * @return the tracking report for the supplied key
     */
    public final TrackingReport getTrackingReport(final String key)
    {
        // Returns null for an unknown key; the constructor leaves an immutable empty map, so
        // adding reports needs a new map assigned.
        return trackingReports.get(key);
    }

    /**
     * @return true if the adverts list contains at least one active Advert instance
     */
    public final boolean hasActiveAdvert()
    {
        boolean isActive = false;

        // obtain the current advert to process..
        for (Advert advert : adverts) {
            // is this the active advert..
            if (advert.active) {
                // Stops at the first active advert; an empty list gives false.
                isActive = true;
                break;
            }
        }

        return isActive;
    }

    /**
     * Assigns a list of adverts to this adbreak.
     *
     * @param adverts the list of adverts..
     */
    public final void addAdverts(final ArrayList<Advert> adverts)
    {
        // New adverts are appended, then offsets are recomputed for all adverts from start, so
        // earlier offsets are reset too.
        this.adverts.addAll(adverts);

        // calculate advert offsets within content
        long position = start;
        for (Advert advert : this.adverts) {
            // Adverts sit back to back: with start 10000 and durations 15000 and 20000, the
            // offsets become 10000 and 25000.
            advert.offset = position;
            position += advert.duration;
        }
    }

    @Override
    public final String toString()
    {
        return "\n-----\nAdbreak\n-----\n- start:" + start + " milliseconds, duration:" + duration
                + "\n- Number of adverts:" + Integer.toString(adverts.size());
    }
}
