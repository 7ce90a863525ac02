package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;


import com.velnodex.android.xml.XmlNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A class for modelling an advert within the ad break.
 *
 * @package com.velnodex.android.hls.analytic.advert
 */
public class Advert
{
    /** offset of the advert within content */
    public long offset;

    /** advert linear creative */
    public final LinearCreative linear;

    /** advert nonlinear ads */
    public final NonLinearAds nonLinear;

    /** advert duration */
    public final int duration;

    /** advert identifier */
    public final String id;

    /** tracking report relating to this advert */
    public TrackingReport trackingReport;

    /** advert creative identifier */
    public final String creativeId;

    /** advert wrapper sequence identifier */
    public final String sequenceId;

    /** advert sequence (position) within break */
    public final int sequence;

    /** advert pricing */
    public final Pricing pricing;

    /** advert description */
    public final String description;

    /** advert title */
    public final String adTitle;

    /** advert advertiser */
    public final String advertiser;

    /** advert survey */
    public final String survey;

    /** error url for this advert */
    public final String errorUrl;

    /** advert system */
    public final AdSystem adSystem;

    /** advert filler */
    public final boolean filler;

    /** advert wrapper */
    public final AdvertWrapper wrapper;

    /** advert extensions */
    public final XmlNode extensions;

    /** advert wrapper depth */
    public final int wrapperDepth;

    /** a boolean vale to determine if this instance is active */
    public boolean active;

    /** advert epoch for determining how long advert is active for */
    public long startedAt;

    /**
     * linear progress events
     *
     * start, firstQuartile, midpoint, thirdQuartile, complete custom trackingEvents.
     */
    // @formatter:off
    public final TreeMap<Integer, String> trackingEvents = new TreeMap<Integer, String>();
    // @formatter:on

    /**
     * Constructor
     *
     * @param id             the id for the advert
     * @param sequenceId     the sequence id for the advert
     * @param creativeId     the creative id for the advert
     * @param duration       the duration for the advert
     * @param linear         an advert linear creative
     * @param nonLinear      an advert non linear creative
     * @param trackingReport a collection of tracking reports for the advert
     * @param sequence       the sequence of the advert
     * @param pricing        the pricing for the advert
     * @param description    the description of the advert
     * @param adTitle        the adTitle of the advert
     * @param advertiser     the advertiser for the advert
     * @param survey         the survey for the advert
     * @param errorUrl       the errorUrl for the advert
     * @param adSystem       the adSystem for the advert
     * @param filler         set to true when advert is for filler end break
     * @param wrapper        an advert wrapper
     * @param extensions     advert extension(s) if any
     * @param wrapperDepth   the wrapper nest depth of the advert
     */
    public Advert(final String id, final String sequenceId, final String creativeId, final int duration, final LinearCreative linear, final NonLinearAds nonLinear, final TrackingReport trackingReport, final int sequence, final Pricing pricing, final String description, final String adTitle, final String advertiser, final String survey, final String errorUrl, final AdSystem adSystem, final boolean filler, final AdvertWrapper wrapper, final XmlNode extensions, final int wrapperDepth)
    {
        super();

        // simplify logic..
        this.startedAt = -1;

        this.linear = linear;
        // A null nonLinear becomes an empty NonLinearAds, so toString and the background loader
        // can use it without null checks.
        this.nonLinear = (nonLinear == null) ? new NonLinearAds() : nonLinear;

        this.duration       = duration;
        // getClass() throws NullPointerException here when linear is null; prepareTracking and
        // toString dereference it.
        this.linear.getClass();
        // Optional text fields turn null or empty into ""; sequenceId, pricing, adSystem, wrapper
        // and extensions keep null as given.
        this.id             = TextUtils.isEmpty(id) ? "" : id;
        this.trackingReport = trackingReport;
        this.creativeId     = (TextUtils.isEmpty(creativeId)) ? "" : creativeId;
        this.sequenceId     = sequenceId;
        this.sequence       = sequence;
        this.pricing        = pricing;
        this.description    = TextUtils.isEmpty(description) ? "" : description;
        this.adTitle        = TextUtils.isEmpty(adTitle) ? "" : adTitle;
        this.advertiser     = TextUtils.isEmpty(advertiser) ? "" : advertiser;
        this.survey         = TextUtils.isEmpty(survey) ? "" : survey;
        this.errorUrl       = TextUtils.isEmpty(errorUrl) ? "" : errorUrl;
        this.adSystem       = adSystem;
        this.filler         = filler;
        this.wrapper        = wrapper;
        this.extensions     = extensions;
        this.wrapperDepth   = wrapperDepth;
        // A new advert starts active with startedAt -1, meaning no viewing interval is open.
        this.active         = true;
    }


    /**
     * Copy constructor
     *
     * @param copy the advert instance to 'copy construct' from
     */
    public Advert(final Advert copy)
    {
        // Shallow copy: linear, nonLinear, trackingReport and the other references are shared,
        // while offset, startedAt and trackingEvents start fresh, and the copy is active.
        this(
                copy.id, copy.sequenceId, copy.creativeId, copy.duration, copy.linear, copy.nonLinear,
                copy.trackingReport, copy.sequence, copy.pricing, copy.description, copy.adTitle,
                copy.advertiser, copy.survey, copy.errorUrl, copy.adSystem, copy.filler, copy.wrapper,
                copy.extensions, copy.wrapperDepth
        );
    }

    /**
     * Adds the time elapsed since the start epoch to the offset and resets the start epoch.
     */
    public final synchronized void accumulateTime(final long epoch)
    {
        // startedAt -1 means no interval is open, so a second call adds nothing.
        if (startedAt != -1) {
            // accumulate viewed time ?
            final long nextOffset = epoch - startedAt;
            // A clock that went backwards adds 0 instead of reducing the offset, e.g. startedAt
            // 5000 and epoch 4000.
            final long accumulated = Math.max(nextOffset, 0);

            // reset the start epoch
            offset += accumulated;
            startedAt = -1;
        }
    }

    /**
     * Adds a new tracking event item based on the particular breaks in the advert duration.
     *
     * @param item     the tracking event to add.
     * @param position the position in the break within the advert between 0 and 1.
     */
    public final void addTrackingEvent(final String item, final double position)
    {
        // push events on the tree
        int index = (int) (position * duration);
        while (trackingEvents.containsKey(index)) ++index;
        // Keys are position times duration, truncated and moved up by one until free, so no event
        // overwrites another: with duration 30, creativeView takes 0, start 1, firstQuartile 7,
        // midpoint 15, thirdQuartile 22 and complete 30.
        trackingEvents.put(index, item);
    }

    /**
     * Adds standard tracking events to an advert. Commences adding progress tracking events based on a standard tracking duration.
     */
    public final void prepareTracking()
    {
        // standard progress tracking events
        addTrackingEvent("creativeView", 0.0);
        // Shares position 0.0 with creativeView; it lands on the next free key, so both are kept
        // and start sorts after creativeView.
        addTrackingEvent("start", 0.0);
        addTrackingEvent("firstQuartile", 0.25);
        addTrackingEvent("midpoint", 0.5);
        addTrackingEvent("thirdQuartile", 0.75);
        addTrackingEvent("complete", 1.0);

        // establish references for time base tracking events
        final LinearCreative creative = linear;
        // Both maps belong to the creative and are cleared below when an interactive unit takes
        // them over.
        final Map<String, String> events = creative.timeBasedEvents;
        final Map<String, String> trackingEvents = creative.trackingEvents;

        // iterate through the map of events produced..
        // @formatter:off
        for (Map.Entry<String, String> it : events.entrySet()) {
            String key = it.getKey();

            // is this an event based on progress
            if (key.contains("progress")) {
                // a little string parsing can achieve the desired result..
                double position = 0;
                // Keys such as "progress-0.1" split into exactly two tokens; other keys are
                // skipped, and a non-numeric second token leaves position 0. With duration 30,
                // "progress-0.1" lands on key 3.
                String[] token = key.split("-");
                if (token.length == 2) {
                    String value = token[1];

                    // attempt to convert string into a numeric value
                    Double dblpos = null;
                    try {
                        dblpos = Double.parseDouble(value);
                    } catch (final Exception e) {
                    }

                    // add a new tracking event..
                    if (dblpos != null) position = dblpos.doubleValue();
                    addTrackingEvent(it.getKey(), position);
                }
            }
        }
        // @formatter:on

        // now delegate to nested interactive unit..
        if (creative.interactiveUnit != null) {
            InteractiveUnit unit = creative.interactiveUnit;
            unit.getClass();

            // trackingReport must be non-null here whenever an interactive unit is present, or
            // this line throws.
            final TrackingReport iteration = new TrackingReport(trackingReport.event, trackingReport.trackingId, Collections.unmodifiableList(trackingReport.urls));

            // delegated to the linked interactive unit
            iteration.sent = true;

            // The unit gets copies made before the clear below, so clearing the creative's maps
            // leaves the unit's data intact.
            unit.parameters = (trackingEvents == null) ? Collections.<String, String>emptyMap() : new HashMap<String, String>(trackingEvents);
            unit.events = (events == null) ? Collections.<String, String>emptyMap() : new HashMap<String, String>(events);

            // remove all events as interactive unit holds a reference
            trackingEvents.clear();
            events.clear();

            // remove the reference to the pending report
            trackingReport = null;
        }

        // load the static non linear resources in the background
        final Runnable yz = new Advert$1(this);

        // A one-shot executor per call: the task runs once on its own thread at delay 0, and
        // shutdown lets that thread end afterwards without cancelling the task.
        final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(yz, 0, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    @Override
    public final String toString()
    {
        // Filler adverts print only their duration.
        if (filler) return "\n-----\nAdvert\n-----\n - Filler duration:" + duration + "\n";

        // dump impressions and metrics..
        final StringBuilder impressions = new StringBuilder("\n*Impression(s):");
        // A null trackingReport, as after an interactive unit takes over, prints "NONE".
        if (trackingReport != null) {
            for (final Object impression : Collections.unmodifiableList(trackingReport.urls))
                impressions.append("\n - ").append(impression);
        } else {
            impressions.append("NONE");
        }

        String lf = " ";

        // pricing
        final StringBuilder price = new StringBuilder(lf);
        if (pricing != null) {
            // @formatter:off
            price.append("Pricing:")
                 .append(pricing.value)
                 .append("(")
                 .append(pricing.currency)
                 .append(",")
                 .append(pricing.model)
                 .append(")");
            // @formatter:on
        }

        // adSystem
        final StringBuilder system = new StringBuilder(lf);
        if (adSystem != null) {
            // @formatter:off
            system.append("AdSystem:")
                  .append(adSystem.name)
                  .append("(")
                  .append(adSystem.id)
                  .append(")");
            // @formatter:on
        }

        // @formatter:off
        final StringBuilder sb = new StringBuilder("\n-----\nAdvert\n-----\n ID:").append(id)
                .append("(")
                .append(creativeId)
                .append(")").append(" duration:")
                .append(duration)
                .append(" sequence:")
                .append(sequence)
                .append(TextUtils.isEmpty(adTitle) ? " " : " AdTitle:".concat(adTitle))
                .append(TextUtils.isEmpty(description) ? " " : " Description:".concat(description))
                .append(system.toString())
                .append(TextUtils.isEmpty(advertiser) ? " " : " Advertiser:".concat(advertiser))
                .append(TextUtils.isEmpty(survey) ? lf : " Survey:".concat(survey));
        // @formatter:on
        if (extensions != null) sb.append("\n *Extensions:").append(extensions.toString());
        if (wrapper != null) sb.append("\n *Wrappers -\n").append(wrapper.toString());
        // linear must be non-null here; nonLinear never is, and price and system are a single
        // space when absent.
        sb.append(price).append(impressions.toString()).append(linear.toString()).append(nonLinear.toString());

        return sb.toString();
    }

    /**
     * The position of an advert within its ad break.
     */
    public enum PositionInBreak
    {
        /** the final advert within a break */
        END,
        /** a middle advert within a break */
        MID,
        /** the only advert within a break */
        SOLE,
        /** first advert within a break */
        START;

        PositionInBreak()
        {
        }
    }
}
