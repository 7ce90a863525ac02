/*
 * Receives each payload from the session's AnalyticPoller and merges it into its SessionLivePause
 * while holding the session's lock throughout. The payload's start and end times become the
 * session's current and end dates, and the first payload also fixes the start date. Its non-empty
 * ad breaks join pendingEvents, where updatePlayhead and onPlayerStateChanged search for them.
 * Listeners registered for "vmap" then receive the payload.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class SessionLivePause$4 implements EventListener<AnalyticPayload>
{
    public final SessionLivePause session;

    public SessionLivePause$4 (SessionLivePause pause)
    {
        super();
        session = pause;
    }

    @Override
    public final void handle (Event event)
    {
        // Every payload is treated as a VmapPayload; any other AnalyticPayload subtype would throw
        // ClassCastException at the cast.
        AnalyticPayload payload = (AnalyticPayload) event.payload;
        VmapPayload vmap = (VmapPayload) payload;

        synchronized (session)
        {
            session.currentDate = vmap.startTime;
            session.endDate = vmap.endTime;

            // Only the first payload sets startDate, so getPauseDuration measures from the first
            // window's start to the latest end, e.g. 10:00:00 to 10:02:30 gives 150000 ms.
            if (session.startDate == null)
            {
                session.startDate = session.currentDate;
            }

            List<AdBreak> adBreaks = vmap.adBreaks;

            if (adBreaks.isEmpty())
            {
                Constant.logCaller();
                int version = vmap.version;
                Date currentDate = session.currentDate;
                long current = currentDate != null ? currentDate.getTime() : 0;
                Date startDate = session.startDate;
                long start = startDate != null ? startDate.getTime() : 0;
                session.getPauseDuration();
                session.getPauseDuration();
            }
            else
            {
                Constant.logCaller();
                int size = adBreaks.size();
                int version = vmap.version;
                Date currentDate = session.currentDate;
                long current = currentDate != null ? currentDate.getTime() : 0;
                Date startDate = session.startDate;
                long start = startDate != null ? startDate.getTime() : 0;
                session.getPauseDuration();
                session.getPauseDuration();
            }
            // Each payload's breaks are appended; nothing here removes breaks added by earlier
            // payloads or compares against them.
            for (AdBreak adBreak : adBreaks)
            {
                List<Advert> adverts = Collections.unmodifiableList(adBreak.adverts);
                // A break is kept if it has at least one advert or any tracking report.
                if ((adverts.size() == 0) && (adBreak.trackingReports.isEmpty()))
                {
                    // Skip breaks with neither adverts nor tracking
                    Constant.logCaller();
                }
                else
                {
                    session.pendingEvents.add(adBreak);
                }
            }
            // Listeners run while the session lock is held, so they see the updated dates and
            // breaks.
            for (AnalyticEventListener listener : session.getListeners("vmap"))
            {
                listener.onVmapReceived((VmapPayload) payload);
            }
        }
    }
}
