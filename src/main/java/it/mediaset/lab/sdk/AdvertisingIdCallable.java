/*
 * Callable that drops one key from a TLruCache when it is called.
 */
package it.mediaset.lab.sdk;

import java.util.concurrent.Callable;

/**
 * Callable over a {@link TLruCache}; kind 1 removes one key (value and timestamp).
 */
public final class AdvertisingIdCallable implements Callable {
    public final int kind;
    public final TLruCache cache;
    public final Object key;

    public AdvertisingIdCallable(int kind, TLruCache cache, Object key) {
        this.kind = kind;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1:
            default:
                // Removes the key from both the cache and entries maps under the cache's lock, so
                // code locking the same object never sees one removed without the other. Every
                // kind takes this branch and returns null.
                synchronized (cache) {
                    cache.cache.remove(key);
                    cache.entries.remove(key);
                }
                return null;
        }
    }
}
