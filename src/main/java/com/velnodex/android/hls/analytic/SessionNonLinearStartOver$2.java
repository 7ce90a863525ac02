/*
 * Handles each payload from the analytics poller. Under the session's lock it stores the payload's
 * ttl as the next timeout and appends each ad break that has adverts or tracking reports to the
 * session's pending list. It then passes the VMAP to every listener registered under "vmap".
 * SessionNonLinearStartOver$3$1 attaches it once the session reaches INITIALISED.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.xml.AnalyticPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

class SessionNonLinearStartOver$2 implements EventListener<AnalyticPayload> {
    public final SessionNonLinearStartOver owner;

    public SessionNonLinearStartOver$2(final SessionNonLinearStartOver owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(final Event event) {
        final Session owner = this.owner;
        final AnalyticPayload payload = (AnalyticPayload) event.payload;
        final int offset = SessionNonLinearStartOver.DEFAULT_OFFSET;

        // Locking the session makes the timeout and pendingEvents updates and the listener
        // dispatch atomic against other code synchronised on the same session, such as
        // resumePlayback.
        synchronized (owner) {
            // Update timeout information for next request
            owner.timeout = payload.ttl;

            // obtain list of ad breaks into supplied payload
            final VmapPayload vmap = (VmapPayload) payload;
            final List<AdBreak> adBreaks = vmap.adBreaks;

            // log the number of ad breaks received
            if (adBreaks.isEmpty()) {
                Constant.logCaller();
            } else {
                Constant.logCaller();
                adBreaks.size();
            }

            // retrieve ad breaks
            if (!adBreaks.isEmpty()) {
                for (final AdBreak adBreak : adBreaks) {
                    // A break qualifies if it has at least one advert or a non-empty tracking map.
                    // A break with no adverts and the default empty map is only logged. Qualifying
                    // breaks are appended to a list, so a break that arrives in two polls is added
                    // twice.
                    if (Collections.unmodifiableList(adBreak.adverts).size() != 0 || !adBreak.trackingReports.isEmpty()) {
                        // update collection..
                        owner.pendingEvents.add(adBreak);
                    } else {
                        // empty adbreak?
                        Constant.logCaller();
                    }
                }
            }

            // dispatch analytic content
            for (final AnalyticEventListener listener : (Collection<AnalyticEventListener>) owner.getListeners("vmap"))
                listener.onVmapReceived(vmap);
        }
    }
}
