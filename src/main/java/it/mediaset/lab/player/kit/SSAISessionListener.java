/*
 * Receives SSAI session events, keeps the latest live session on the manager and, while that
 * session is in its first state, wires the adapter to it. Wiring attaches the adapter's ad and
 * analytics event sources and adds the manager as a session listener. It then starts two
 * subscriptions that feed the player's position and state to VelnodexErrorConsumer. The adapter is
 * read from the manager at each event, so it must be set before a first-state event arrives.
 */
package it.mediaset.lab.player.kit;

import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.SessionLive;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import io.reactivex.disposables.CompositeDisposable;

import it.mediaset.lab.core.player.PlayerPositionMapper;

/**
 * Session listener that points manager.liveSession at the session carried by each event. On the
 * first state it connects the adapter to that session.
 */
class SSAISessionListener implements EventListener<Session> {

    public final SSAISessionManager manager;

    public SSAISessionListener(final SSAISessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(Event event) {
        // Read once into a local so all of case 0 works on the same adapter; the event payload
        // must be a SessionLive, or the cast below throws ClassCastException.
        final VelnodexAdapter velnodexAdapter = manager.adapter;
        // The session is stored before its state is checked, so liveSession also holds sessions
        // that land in the other branches.
        manager.liveSession = (SessionLive) event.payload;
        // Branches on the ordinal of the session state
        switch (manager.liveSession.state.ordinal()) {
            // Registers the adapter's ad and analytics sources and the manager as listener. Then
            // it streams player position and state updates to the adapter, with one shared error
            // consumer. Both subscriptions live in the adapter's disposables.
            case 0:
                // The analytics source attached here is the one VelnodexErrorConsumer dispatches
                // player position and state on, so those updates reach this session.
                manager.liveSession.setEventSource(velnodexAdapter.adEvents);
                manager.liveSession.attachEventSource(velnodexAdapter.analyticsEvents);
                // The manager joins the session's listeners only after both event sources are in
                // place.
                manager.liveSession.listeners.add(manager);
                final VideoPlayer player = velnodexAdapter.player;
                final CompositeDisposable d = velnodexAdapter.disposables;

                // Each position goes through PlayerPositionMapper and must come out as a
                // PlayerState, since consumer kind 0 casts it to one. An error ends this
                // subscription after kind 1 logs it.
                d.add(player.corePlayer.positionUpdates
                        .map(new PlayerPositionMapper(player.corePlayer))
                        .subscribe(new VelnodexErrorConsumer(velnodexAdapter, 0),
                                new VelnodexErrorConsumer(velnodexAdapter, 1)));

                // State events go unmapped to kind 2, which turns the numeric player state into a
                // PlaybackState and records the raw number on the adapter.
                d.add(player.corePlayer.stateUpdates
                        .subscribe(new VelnodexErrorConsumer(velnodexAdapter, 2),
                                new VelnodexErrorConsumer(velnodexAdapter, 1)));
                break;
            case 1:
                int error = manager.liveSession.errorCode;
                break;
            case 2:
                error = manager.liveSession.errorCode;
                break;
        }
    }
}
