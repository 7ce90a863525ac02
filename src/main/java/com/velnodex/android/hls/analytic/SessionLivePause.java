/*
 * Tracks a pausable live stream against ad breaks delivered by polling, and sends tracking URLs as
 * the playhead moves. Player updates arrive in onPlayerStateChanged, which passes the playhead to
 * updatePlayhead only when it is near a pending break with an active advert. updatePlayhead then
 * opens and closes breaks and adverts through startAdvert, endAdvert and endAdBreak, which notify
 * listeners and schedule reports. Pausing and resuming switch the PausePoller on and off, and
 * resuming starts the AnalyticPoller if it is not running. Most methods lock the session, the same
 * lock SessionLivePause$4 holds when it adds breaks.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.PausePoller;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

public class SessionLivePause
        extends Session
{
    /**
     * Created by SessionLivePause$3 from the manifest's tracking URL; its payloads reach
     * SessionLivePause$4.
     */
    public AnalyticPoller analyticPoller;
    /**
     * Null or empty when the manifest had no pause URL; pausePoller then stays null and the pause
     * handling below is skipped.
     */
    public String pauseUrl;
    public PausePoller pausePoller;
    /**
     * Window times from the latest VMAP payload, except startDate, which is kept from the first
     * one. A null date counts as 0 in getPauseDuration.
     */
    public Date startDate;
    public Date endDate;
    public Date currentDate;

    /**
     * Code passed to updateState on success.
     */
    public static final int SUCCESS_CODE = 0;

    public SessionLivePause (Session.SessionProperties sessionProperties)
    {
        super(sessionProperties);
    }

    /**
     * Records the playhead, finds the first pending break whose half-open range [start, start +
     * duration) holds msec, and then opens, closes or advances breaks and adverts depending on
     * whether a break was already current.
     */
    public final void updatePlayhead (long msec)
    {
        synchronized (this)
        {
            Constant.logCaller();
            // timestamp feeds the [CONTENTPLAYHEAD] macro in dispatchTracking.
            timestamp = msec;

            // Find the break that contains the playhead, if any
            AdBreak pausing = null;
            synchronized (this)
            {
                for (AdBreak adBreak : pendingEvents)
                {
                    // E.g. a break at 60000 lasting 30000 holds 60000 to 89999, and 90000 falls
                    // outside.
                    if (adBreak.start <= msec && msec < adBreak.start + adBreak.duration)
                    {
                        pausing = adBreak;
                        break;
                    }
                }
            }

            if (getCurrentAdBreak() == null)
            {
                // The break becomes current before its breakStart report and listeners run, so the
                // next update sees it as open. Its first advert is started only if the break has
                // adverts.
                if (pausing != null)
                {
                    Constant.logCaller();
                    // Make sure we didn't get the overlap flag wrong.
                    if (getCurrentAdBreak() == null)
                    {
                        setCurrentAdBreak(pausing);
                        scheduleReport(pausing.getTrackingReport("breakStart"));
                        for (AnalyticEventListener listener : getListeners("breakstart"))
                        {
                            listener.onAdvertBreakStart(pausing);
                        }
                    }
                    // Start the first advert of the break
                    if (!pausing.adverts.isEmpty()) startAdvert(pausing.adverts.get(0));
                }
            }
            else
            {
                // Playhead has left the current break - close it off
                if (pausing == null)
                {
                    // endAdvert is called only when an advert is current, but endAdBreak always
                    // runs and clears the current break.
                    Constant.logCaller();
                    // Send advert and break close immediately
                    if (getCurrentAdvert() != null) endAdvert(getCurrentAdvert());
                    endAdBreak(getCurrentAdBreak());
                }
                else
                {
                    // Overlap with existing pause - common case.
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
                        // The old advert is ended first because startAdvert does nothing while an
                        // advert is current.
                        endAdvert(getCurrentAdvert());
                        startAdvert(candidate);
                    }
                    else
                    {
                        // Overlap with existing advert - common case.
                        long delta = millisecond - getCurrentAdvert().offset;
                        // delta is the time into the advert, clamped at 0, e.g. playhead 32500
                        // with offset 30000 gives 2500.
                        fireTimedTracking(Math.max(delta, 0));
                    }
                }
            }
        }
    }

    @Override
    public final synchronized void pausePlayback ()
    {
        PlaybackState previous = playbackState;
        super.pausePlayback();
        // Under the poller's lock, a pause marks the poller active and polls at once. An already
        // active poller is left alone, so repeated pauses trigger only one poll.
        PausePoller poller = pausePoller;
        if (poller != null)
        {
            synchronized (poller)
            {
                if (!poller.active)
                {
                    poller.active = true;
                    poller.poller.pollNow();
                    Constant.logCaller();
                }
            }
        }
        Constant.logCaller();
        Objects.toString(previous);
        Objects.toString(playbackState);
    }

    @Override
    public final synchronized void resumePlayback ()
    {
        PlaybackState previous = playbackState;
        // A session already PLAYING changes nothing. Only a resume from PAUSED stops the pause
        // poller, and other states go straight to the super call.
        if (playbackState != PlaybackState.PLAYING)
        {
            if (playbackState == PlaybackState.PAUSED)
            {
                PausePoller poller = pausePoller;
                if (poller != null)
                {
                    // Under the poller lock, an active poller is stopped and marked inactive,
                    // undoing what pausePlayback set.
                    synchronized (poller)
                    {
                        if (poller.active)
                        {
                            poller.poller.stopPolling();
                            poller.active = false;
                            Constant.logCaller();
                        }
                    }
                }
            }
            super.resumePlayback();
            // The analytics poller is started here, not when it is created, and only if it is not
            // already running.
            if (analyticPoller != null && !analyticPoller.running)
            {
                // Start analytics
                analyticPoller.start();
            }
        }
        Constant.logCaller();
        Objects.toString(previous);
        Objects.toString(playbackState);
    }

    @Override
    public final void onPlayerStateChanged (PlayerState state)
    {
        synchronized (this)
        {
            if (state.state == PlaybackState.PLAYHEAD_UPDATE)
            {
                // The playhead is taken from the player's index through intValue.
                long msec = state.index.intValue();

                Iterator<AdBreak> iterator;

                synchronized (this)
                {
                    iterator = pendingEvents.iterator();
                }

                while (iterator.hasNext())
                {
                    AdBreak adBreak = iterator.next();
                    // Allows 1000 ms on either side, e.g. a break at 60000 lasting 30000 matches
                    // 59000 to 90999. updatePlayhead still uses the exact range, so at 59500 it
                    // finds no break and ends any current one.
                    long start = adBreak.start;
                    // A second of slack is allowed on either side of the break
                    if ((msec < start - 1000) || (msec >= start + adBreak.duration + 1000))
                    {
                        // Playhead is outside this break
                    }
                    else if (adBreak.hasActiveAdvert())
                    {
                        // Only the first matching break with an active advert triggers an update,
                        // and updatePlayhead rescans all pending breaks itself.
                        updatePlayhead(msec);
                        break;
                    }
                }
            }
            // The base class sees every player state, including playhead updates.
            super.onPlayerStateChanged(state);
        }
    }

    @Override
    public final void dispatchTracking (Advert advert, String target, String url, Session.SessionProperties sessionProperties, int progress)
    {
        // Nothing is sent when the target or URL is empty.
        if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(url))
        {
            String encodedVastUri = advert.survey;
            // Format the playhead as a timecode.
            String yoTimeString = ConversionUtils.formatTimecode(timestamp);
            try
            {
                // UTF-8 is a charset every Java platform must support, so the catch is not
                // expected to run; if it did, the unencoded values would be used.
                encodedVastUri = URLEncoder.encode(encodedVastUri, "UTF-8");
                yoTimeString = URLEncoder.encode(yoTimeString, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }

            // nextInt gives 0 to 99999999, so the cache buster lies between 10000000 and
            // 109999999.
            int cachebust = new Random().nextInt(100000000) + 10000000;

            String actualDuration = ConversionUtils.formatTimecode(progress);

            // Replaces each macro in the tracking URL. The actual-duration timecode goes in
            // without URL encoding, unlike the asset URI and the playhead.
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

    /**
     * Returns endDate minus startDate in milliseconds. A missing date counts as 0, so with only
     * endDate set the result is its epoch time.
     */
    public final long getPauseDuration ()
    {
        long end = endDate != null ? endDate.getTime() : 0;
        long start = startDate != null ? startDate.getTime() : 0;
        return end - start;
    }

    public final synchronized void endAdBreak(AdBreak adBreak)
    {
        // breakEnd is scheduled only for a real break, but listeners are told even when adBreak is
        // null, and the current break is always cleared.
        if (adBreak!=null)
        {
            scheduleReport(adBreak.getTrackingReport("breakEnd"));
        }

        for (AnalyticEventListener listener : getListeners("breakend"))
        {
            listener.onAdvertBreakEnd(adBreak);
        }
        setCurrentAdBreak(null);
    }

    /**
     * Trackers up to the current advert's offset + duration * 1000 fire first (offset 30000 and
     * duration 15 give 45000), then advertend listeners run, then the advert is marked inactive
     * and cleared as current. A current advert must exist because its fields are read.
     */
    public final synchronized void endAdvert(Advert advert)
    {
        /* Force any missing trackers to fire */
        fireTimedTracking(getCurrentAdvert().offset + getCurrentAdvert().duration * 1000);

        /* Fire the advert end event */
        for (AnalyticEventListener listener : getListeners("advertend"))
        {
            listener.onAdvertEnd(advert);
        }

        advert.active = false;
        setCurrentAdvert(null);
    }

    /**
     * Does nothing while another advert is current. Otherwise listeners hear of the advert before
     * its own tracking report and the time-zero trackers are sent.
     */
    public final void startAdvert(Advert advert)
    {
        if (getCurrentAdvert() != null) return;
        setCurrentAdvert(advert);
        for (AnalyticEventListener listener : getListeners("advertstart"))
        {
            listener.onAdvertStart(advert);
        }
        // Send any advert specific trackers when advert starts
        Advert ad = currentAdvert;
        if (ad != null)
        {
            sendReport(ad, ad.trackingReport);
        }
        fireTimedTracking(0);
    }
}
