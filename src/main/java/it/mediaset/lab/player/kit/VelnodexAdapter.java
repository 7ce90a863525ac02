/*
 * Groups a VideoPlayer with two event sources, one for analytics events and one for ad events,
 * plus a CompositeDisposable and an int state that starts at 1.
 */
package it.mediaset.lab.player.kit;

import com.velnodex.util.event.EventSourceImpl;

import io.reactivex.disposables.CompositeDisposable;

class VelnodexAdapter {

    public final VideoPlayer player;

    public final EventSourceImpl analyticsEvents =
            new EventSourceImpl<>();

    public final EventSourceImpl adEvents =
            new EventSourceImpl<>();

    /**
     * SSAISessionManager.release clears this container without disposing it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public int state = 1;

    public VelnodexAdapter(final VideoPlayer player) {
        this.player = player;
    }
}
