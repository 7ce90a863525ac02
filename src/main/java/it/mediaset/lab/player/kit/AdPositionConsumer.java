package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;

public final class AdPositionConsumer implements Consumer {
    public final long position;
    public final long duration;

    public AdPositionConsumer(long j, long j2) {
        this.position = j;
        this.duration = j2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ((AdProvider) obj).onProgressChanged(this.position, this.duration);
    }
}
