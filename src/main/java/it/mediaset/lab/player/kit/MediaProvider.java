/*
 * Groups the now/next and media source handlers with the current request and an optional expiring
 * LRU cache, which follows network state once it is created.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.sdk.MediaSourceHandler;
import it.mediaset.lab.sdk.NetworkStateObservable;
import it.mediaset.lab.sdk.internal.NetworkStateEvent;
import it.mediaset.lab.sdk.NowNextHandler;
import it.mediaset.lab.sdk.TLruCache;
import it.mediaset.lab.sdk.internal.Functions;

/**
 * A provider of media to play and related information.
 */
class MediaProvider {

    public final NowNextHandler nowNextHandler;
    public final MediaSourceHandler mediaSourceHandler;
    public PlayRequest currentRequest;
    public TLruCache cache; // null unless both the cache size and the expiration time are positive

    public MediaProvider(NowNextHandler nowNextHandler, MediaSourceHandler mediaSourceHandler, Integer cacheSize, Integer expirationTimeoutInSecs) {
        this.nowNextHandler = nowNextHandler;
        this.mediaSourceHandler = mediaSourceHandler;

        // Both limits are Integer, so a null one throws NullPointerException on unboxing; a zero
        // or negative value leaves no cache.
        if (cacheSize > 0 && expirationTimeoutInSecs > 0) {
            // Seconds become milliseconds as a long, so 30 gives 30000.
            cache = new TLruCache<>(cacheSize, expirationTimeoutInSecs * 1000L);

            // A connection event resizes the cache back to cacheSize and any other state clears
            // it; distinctUntilChanged skips repeated states.
            NetworkStateObservable.getInstance().stateSubject
                    .distinctUntilChanged()
                    .flatMapCompletable((state) -> ("connection".equals(((NetworkStateEvent) state).value()) ? cache.resize(cacheSize) : cache.clear()))
                    .subscribe(() -> {}, Functions.ERROR_CONSUMER);
        }
    }

}
