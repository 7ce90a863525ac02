/*
 * Passes the playback position and duration captured at construction to onProgressChanged of each
 * AdProvider it receives, so one instance reports the same pair to every provider.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;

public final class AdPositionConsumer implements Consumer {
    public final long position;
    public final long duration;

    public AdPositionConsumer(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ((AdProvider) obj).onProgressChanged(this.position, this.duration);
    }
}
