/*
 * Binds a fixed index to an AdProvider: as a Function it requests the ad at that index, and as a
 * Consumer it updates the provider's polling with the same index.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class AdProviderIndexAction implements Function, Consumer {
    public final int index;

    public AdProviderIndexAction(int index) {
        this.index = index;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.index;
        return ((AdProvider) obj).requestAd(i);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        ((AdProvider) obj).updatePolling(i);
    }
}
