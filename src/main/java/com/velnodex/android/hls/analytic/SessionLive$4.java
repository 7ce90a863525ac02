/*
 * Receives each analytics payload from the poller and folds it into the session's ad-break queue
 * while holding the session's lock. The payload's ttl becomes the session timeout, which
 * restartWatchdog halves. A VAST payload adds one break if it has adverts, replays metadata that
 * arrived before any break was known, then notifies the "vast" listeners. A VMAP payload queues
 * each break that has adverts and schedules the start and end reports of breaks that have only
 * tracking reports.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.xml.AnalyticPayload;
import com.velnodex.android.xml.VastPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

class SessionLive$4 implements EventListener<AnalyticPayload> {
    public final SessionLive session;

    public SessionLive$4(SessionLive session) {
        this.session = session;
    }

    @Override
    public final void handle(Event<AnalyticPayload> event) {
        AnalyticPayload result = event.payload;
        // Locking the session serialises this with handleMetadata and the other synchronized
        // methods, which read and prune adBreaks.
        synchronized (session) {
            session.timeout = result.ttl;
            // The vast flag chooses the cast, and any payload without it is treated as a
            // VmapPayload.
            if (result.vast) {
                final AdBreak adBreak = ((VastPayload) result).adBreak;
                // An empty VAST break returns early, so it is neither queued nor announced to the
                // "vast" listeners.
                if (! (adBreak.adverts.size() > 0)) {
                    return;
                }
                session.adBreaks.add(adBreak);
                Constant.logCaller();
                Collections.unmodifiableList(adBreak.adverts).size();
                session.adBreaks.size();
                // Metadata parked because no break matched it is handled again now that a break
                // exists, then cleared.
                if (session.pendingMetadata != null) {
                    Constant.logCaller();
                    Objects.toString(session.pendingMetadata);
                    session.handleMetadata(session.pendingMetadata);
                    session.pendingMetadata = null;
                }
                for (AnalyticEventListener listener : (Collection<AnalyticEventListener>) session.getListeners("vast")) {
                    listener.onVastReceived((VastPayload) result);
                }
            } else {
                final VmapPayload payload = (VmapPayload)result;
                for (AdBreak ad : (List<AdBreak>) payload.adBreaks) {
                    // Breaks with neither adverts nor tracking reports are skipped.
                    if ((!(ad.adverts.size() >0)) && (ad.trackingReports.size() <= 0)) {
                        Constant.logCaller();
                        continue;
                    }
                    if (! (ad.adverts.size() > 0)) {
                        session.scheduleReport(ad.getTrackingReport("breakStart"));
                        session.scheduleReport(ad.getTrackingReport("breakEnd"));
                    } else {
                        session.adBreaks.add(ad);
                    }
                }
            }
        }
    }
}
