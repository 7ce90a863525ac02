/*
 * Listener that Session.attachEventSource registers; it casts each event payload to PlayerState
 * and passes it to Session.onPlayerStateChanged, so any other payload type throws
 * ClassCastException.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

class Session$3 implements EventListener<PlayerState> {
    public final Session session;

    public Session$3(Session session) {
        this.session = session;
    }

    @Override
    public final void handle(Event event) {
        PlayerState state = (PlayerState) event.payload;
        session.onPlayerStateChanged(state);
    }
}
