/*
 * Binds callbacks to a MediaProvider. The consumer records each incoming PlayRequest as the
 * provider's current request (any kind but 1) or ignores an error (kind 1). The function, whatever
 * the kind, answers a network-state event by clearing the provider's cache.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import it.mediaset.lab.sdk.TLruCache;
import it.mediaset.lab.sdk.internal.NetworkStateEvent;

public final class MediaProviderStep implements Function, Consumer {
    public final int kind;
    public final MediaProvider provider;

    public MediaProviderStep(MediaProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final void accept(Object item) {
        if(this.kind != 1) {
            this.provider.currentRequest = (PlayRequest) item;
        }
        else {
            Throwable error = (Throwable) item;
            // With kind 1, the error is dropped without being rethrown.
            this.provider.getClass();
        }
    }

    @Override
    public final Object apply(Object item) {
        MediaProvider provider = this.provider;
        NetworkStateEvent event = (NetworkStateEvent) item;
        TLruCache cache = provider.cache;
        // With no cache there is nothing to clear, so the empty Completable completes at once.
        if(cache == null) {
            return CompletableEmpty.INSTANCE;
        }

        Completable completable;
        // Only the call to clear() runs under the lock on the cache object.
        synchronized (cache) {
            completable = cache.clear();
        }
        return completable;
    }
}
