/*
 * Tracks non-linear content against the ad breaks that SessionNonLinear$2 loads from the analytics
 * URL. Every playhead update from onPlayerStateChanged goes to updatePlayhead. It opens a break
 * when the playhead enters it, switches adverts inside it, closes it on leaving, and reports
 * zero-length breaks the playhead jumps over. Break start and end reports are sent only for breaks
 * with an active advert, and advert trackers only for active adverts, while listeners are notified
 * in every case. dispatchTracking fills in tracking URLs and sends them.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Analytic session which tracks the playhead against advert breaks of non-linear content.
 */
public class SessionNonLinear
        extends Session
{
    public static final Pattern SCHEME_PATTERN = Pattern.compile("(.+?://)");

    public SessionNonLinear (Session.SessionProperties sessionProperties)
    {
        super(sessionProperties);
    }

    /**
     * Works like SessionLivePause.updatePlayhead, but also reports zero-length breaks that were
     * crossed and lets a break without adverts start a null advert.
     */
    public final void updatePlayhead (long msec)
    {
        synchronized (this)
        {
            // The previous playhead is needed to tell whether this update crossed a zero-length
            // break.
            long previous = timestamp;
            timestamp = msec;

            // Find the break that contains the playhead, if any
            AdBreak active = null;
            synchronized (this)
            {
                for (AdBreak adBreak : pendingEvents)
                {
                    if (adBreak.start <= msec && msec < adBreak.start + adBreak.duration)
                    {
                        active = adBreak;
                        break;
                    }
                }
            }

            if (getCurrentAdBreak() == null)
            {
                if (active == null)
                {
                    // A break of duration 0 never holds the playhead in the half-open range above,
                    // so it is reported here once the playhead passes it. E.g. start 120000,
                    // previous 119500 and msec 120250 send breakStart and then breakEnd. Only the
                    // first such break per update is reported, and a backward jump reports none.
                    for (AdBreak non : pendingEvents)
                    {
                        if ((non.duration == 0) && (previous < non.start) && (msec >= non.start + non.duration))
                        {
                            scheduleReport(non.getTrackingReport("breakStart"));
                            scheduleReport(non.getTrackingReport("breakEnd"));
                            break;
                        }
                    }
                }
                else
                {
                    Constant.logCaller();
                    // Make sure we didn't get the overlap flag wrong.
                    if (getCurrentAdBreak() == null)
                    {
                        // An empty break still becomes current. startAdvert then receives null,
                        // which notifies advertstart listeners with null but sends no reports.
                        setCurrentAdBreak(active);
                        // breakStart is scheduled only when the break has an active advert, and
                        // endAdBreak checks the same condition before scheduling breakEnd.
                        if (active.hasActiveAdvert())
                        {
                            scheduleReport(active.getTrackingReport("breakStart"));
                        }
                        for (AnalyticEventListener listener : getListeners("breakstart"))
                        {
                            listener.onAdvertBreakStart(active);
                        }
                    }
                    // Start the first advert of the break
                    startAdvert(active.adverts.isEmpty() ? null : active.adverts.get(0));
                }
            }
            else
            {
                // Playhead has left the current break - close it off
                if (active == null)
                {
                    // endAdvert accepts a null current advert, so leaving a break without one
                    // still closes the break.
                    Constant.logCaller();
                    // Send advert and break close immediately
                    endAdvert(getCurrentAdvert());
                    endAdBreak(getCurrentAdBreak());
                }
                else
                {
                    // Overlap with existing break - common case.
                    long millisecond = msec;
                    // getAdvertAt takes an int, so the playhead is narrowed here.
                    Advert candidate = getCurrentAdBreak().getAdvertAt((int) millisecond);

                    if (candidate == null)
                    {
                        // No advert at this position
                    }
                    else if (candidate != getCurrentAdvert())
                    {
                        Constant.logCaller();
                        // Ending first clears the current advert; otherwise startAdvert would
                        // return without starting the candidate.
                        endAdvert(getCurrentAdvert());
                        startAdvert(candidate);
                    }
                    else
                    {
                        // Overlap with existing advert - common case.
                        long delta = millisecond - getCurrentAdvert().offset;
                        // Time into the advert, clamped at 0, e.g. playhead 32500 and offset 30000
                        // give 2500.
                        fireTimedTracking(Math.max(delta, 0));
                    }
                }
            }
        }
    }

    @Override
    public final synchronized void onPlayerStateChanged (PlayerState state)
    {
        // Unlike SessionLivePause, every playhead update reaches updatePlayhead, with no window
        // filter, before the base class handles the state.
        if (state.state == PlaybackState.PLAYHEAD_UPDATE)
        {
            long index = state.index.intValue();
            updatePlayhead(index);
        }
        super.onPlayerStateChanged(state);
    }

    @Override
    public final void dispatchTracking (Advert advert, String target, String url, Session.SessionProperties sessionProperties, int progress)
    {
        // Fills the same macros as SessionLivePause.dispatchTracking: the encoded asset URI and
        // playhead timecode, a cache buster from 10000000 to 109999999, and the unencoded timecode
        // of progress. An empty target or URL sends nothing.
        if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(url))
        {
            String encodedVastUri = advert.survey;
            // Format the playhead as a timecode.
            String yoTimeString = ConversionUtils.formatTimecode(timestamp);
            try
            {
                encodedVastUri = URLEncoder.encode(encodedVastUri, "UTF-8");
                yoTimeString = URLEncoder.encode(yoTimeString, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }

            int cachebust = new Random().nextInt(100000000) + 10000000;

            String actualDuration = ConversionUtils.formatTimecode(progress);

            String composedUrl = url.replace("[ASSETURI]",encodedVastUri).replace(
                    "[CACHEBUSTING]",Integer.toString(cachebust)).replace("[CONTENTPLAYHEAD]",yoTimeString).
                replace("[YO:ACTUAL_DURATION]",actualDuration);

            Constant.logCaller();

            // Assemble HttpRequest and submit for processing
            HttpRequest request = new HttpRequest(composedUrl,null);

            // Sent with no response listener, so the result is not observed.
            HttpConnection.send(request,null);
        }
    }

    public final synchronized void endAdBreak(AdBreak adBreak)
    {
        // Mirrors the start condition, so a break that got breakStart gets breakEnd as long as it
        // still has an active advert.
        if (adBreak!=null && adBreak.hasActiveAdvert())
        {
            scheduleReport(adBreak.getTrackingReport("breakEnd"));
        }

        for (AnalyticEventListener listener : getListeners("breakend"))
        {
            listener.onAdvertBreakEnd(adBreak);
        }
        setCurrentAdBreak(null);
    }

    public final synchronized void endAdvert(Advert advert)
    {
        // Null or inactive adverts skip the catch-up trackers, but listeners still hear of the end
        // and the current advert is cleared.
        if (advert != null && advert.active)
        {
            /* Force any missing trackers to fire */
            fireTimedTracking(getCurrentAdvert().offset + getCurrentAdvert().duration * 1000);
        }

        /* Fire the advert end event */
        for (AnalyticEventListener listener : getListeners("advertend"))
        {
            listener.onAdvertEnd(advert);
        }

        if(advert!=null)
        {
            advert.active = false;
        }
        setCurrentAdvert(null);
    }

    /**
     * Does nothing while another advert is current. A null or inactive advert still becomes
     * current and is announced to listeners, but only an active one sends its own report and the
     * time-zero trackers.
     */
    public final void startAdvert(Advert advert)
    {
        if (getCurrentAdvert() != null) return;
        setCurrentAdvert(advert);
        for (AnalyticEventListener listener : getListeners("advertstart"))
        {
            listener.onAdvertStart(advert);
        }
        if (advert != null && advert.active)
        {
            // Send any advert specific trackers when advert starts
            Advert ad = currentAdvert;
            if (ad != null)
            {
                sendReport(ad, ad.trackingReport);
            }
            fireTimedTracking(0);
        }
    }
}
