/*
 * Turns a lookup in a TLruCache into the RxJava Maybe that call returns. The TLruCache keeps
 * values in an LruCache and per-key timestamps in a separate map. The two are read one after the
 * other, the timestamp map under the cache's lock, and the result decides which of three Maybes
 * comes back.
 */
package it.mediaset.lab.sdk;

import io.reactivex.Maybe;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeFromCompletable;

import java.util.concurrent.Callable;

public final class CacheLookupCallable implements Callable {
    public final TLruCache cache;
    public final String key;
    public final long minTimestamp;

    public CacheLookupCallable(TLruCache tLruCache, String key, long minTimestamp) {
        this.cache = tLruCache;
        this.key = key;
        this.minTimestamp = minTimestamp;
    }

    // Emits the cached value when its timestamp is at least minTimestamp; otherwise
    // runs AdvertisingIdCallable for the key and completes without a value.
    @Override
    public final Object call() {
        boolean contains;
        final TLruCache tLruCache = this.cache;
        final String key = this.key;
        final long j = this.minTimestamp;
        synchronized (tLruCache) {
            contains = tLruCache.entries.containsKey(key);
        }
        // Unknown keys give an empty Maybe without touching the LruCache or running anything.
        if (!contains) {
            return MaybeEmpty.INSTANCE;
        }
        Object obj = tLruCache.cache.get(key);
        Long l = (Long) tLruCache.entries.get(key);
        // obj can be null when the LruCache has dropped the value while its timestamp stays in the
        // map; with minTimestamp 5000, a stamp of 4000 is too old.
        if (l.longValue() >= j && obj != null) {
            return Maybe.just(obj);
        }
        CompletableFromCallable callable;
        synchronized (tLruCache) {
            callable = new CompletableFromCallable(new AdvertisingIdCallable(1, tLruCache, key));
        }
        // Either path yields a Maybe that completes empty once the callable has run on
        // subscription.
        if ((Object) callable instanceof FuseToMaybe) {
            return ((FuseToMaybe) (Object) callable).fuseToMaybe();
        }
        return new MaybeFromCompletable<>(callable);
    }
}
