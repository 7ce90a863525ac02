/*
 * Lets one object act as both an RxJava filter and an RxJava mapper over a TLruCache. test checks,
 * by mode, either whether the whole cache is full or whether one timestamped entry has expired.
 * apply ignores the mode and turns an entry into a deferred Completable for that entry's key.
 */
package it.mediaset.lab.sdk;

import android.util.LruCache;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.AbstractMap;
import java.util.Map;

public final class CacheEvictionPredicate implements Predicate, Function {
    public final TLruCache cache;
    public final int mode;

    public CacheEvictionPredicate(TLruCache tLruCache, int mode) {
        this.mode = mode;
        this.cache = tLruCache;
    }

    @Override
    public Object apply(final Object obj) {
        AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) obj;
        TLruCache tLruCache = this.cache;
        Object key = entry.getKey();
        CompletableFromCallable callable;
        synchronized (tLruCache) {
            callable = new CompletableFromCallable(new AdvertisingIdCallable(1, tLruCache, key));
        }
        return callable;
    }

    // Mode 0: the cache is full. Otherwise: the entry's timestamp is older than the expiry.
    @Override
    public boolean test(final Object obj) {
        switch (this.mode) {
            case 0:
                LruCache lruCache = this.cache.cache;
                // Mode 0 ignores its argument and looks only at the shared LruCache.
                return lruCache.size() == lruCache.maxSize();
            default:
                Map.Entry entry = (Map.Entry) obj;
                TLruCache tLruCache = this.cache;
                // Any non-zero mode: with expiryMillis 60000, a value stored at 30000 and tested
                // at 100000 gives 70000 ≥ 60000, so it has expired; the entry's value must be a
                // Long.
                return System.currentTimeMillis() - ((Long) entry.getValue()).longValue() >= tLruCache.expiryMillis;
        }
    }
}
