/*
 * Forwards each timed-metadata event to the session's handleMetadata while holding the session's
 * lock, so it never interleaves with poller updates or playback calls; setEventSource registers
 * it.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.hls.TimedMetadata;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import java.util.Objects;

class SessionLive$5 implements EventListener<TimedMetadata> {
    public final SessionLive session;

    public SessionLive$5(SessionLive session) {
        this.session = session;
    }

    @Override
    public final void handle(Event<TimedMetadata> event) {
        final TimedMetadata metadata = event.payload;
        synchronized (session) {
            // handle next metadata
            Constant.logCaller();
            Integer.toHexString(System.identityHashCode(session));
            Objects.toString(metadata);
            long createdAt = metadata.createdAt;
            session.handleMetadata(metadata);
        }
    }
}
