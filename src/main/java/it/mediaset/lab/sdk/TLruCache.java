/*
 * Pairs an Android LruCache of values with a map of the time each key was stored, and keeps the
 * two in step under the monitor of this object. Every change is a lazy Completable that runs only
 * when subscribed. storeEntry may first purge entries chosen by CacheEvictionPredicate, then
 * stores the new value. Evictions that LruCache makes on its own drop the matching time through
 * entryRemoved.
 */
package it.mediaset.lab.sdk;

import android.util.LruCache;

import io.reactivex.Completable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An LRU cache whose entries carry the time they were stored; entries older than expiryMillis
 * count as stale. Callers lock on the cache around compound operations.
 */
public class TLruCache<K, V> {

    /** The values, at most maxSize of them. */
    public final LruCache<K, V> cache;

    /** Time each key was stored, in milliseconds. */
    public final Map<K, Long> entries = new HashMap<>();

    public final long expiryMillis;

    /** The same as expiryMillis. */
    public final long maxAge;

    public TLruCache(int maxSize, long expiryMillis) {
        this.expiryMillis = expiryMillis;
        this.maxAge = expiryMillis;
        this.cache = new LruCache<K, V>(maxSize) {
            @Override
            protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                // Only evictions, from a put over capacity, from resize or from evictAll, drop the
                // time. A replaced value reports evicted as false and keeps its time, which
                // storeEntry then overwrites. The monitor is reentrant, so this nested lock does
                // not block when storeEntry already holds it.
                if (evicted) {
                    synchronized (TLruCache.this) {
                        entries.remove(key);
                    }
                }
            }
        };
    }

    /**
     * Stores the value with the current time. When the cache is full, the expired entries are
     * dropped first (the LRU order drops the oldest used if none is expired).
     */
    public Completable storeEntry(K key, V value) {
        return Completable.fromAction(() -> {
            synchronized (TLruCache.this) {
                // The kind-0 predicate, tested with no argument, decides whether to purge first.
                // The kind-1 predicate then picks entries and supplies the Completable that is run
                // for each one it picked.
                CacheEvictionPredicate full = new CacheEvictionPredicate(this, 0);
                if (full.test(null)) {
                    CacheEvictionPredicate expired = new CacheEvictionPredicate(this, 1);
                    List<Map.Entry<K, Long>> stale = new ArrayList<>();
                    for (Map.Entry<K, Long> entry : entries.entrySet()) {
                        if (expired.test(entry)) {
                            // Copies are taken so that the Completables can change entries without
                            // disturbing the loop over it.
                            stale.add(new AbstractMap.SimpleEntry<>(entry));
                        }
                    }
                    // Each Completable is awaited in turn on the calling thread while the lock is
                    // still held.
                    for (Map.Entry<K, Long> entry : stale) {
                        ((Completable) expired.apply(entry)).blockingAwait();
                    }
                }
                // put may evict the least recently used key, whose time entryRemoved then drops.
                // The new key gets the current time afterwards, replacing any earlier time it had.
                cache.put(key, value);
                entries.put(key, System.currentTimeMillis());
            }
        });
    }

    /** Drops every entry when subscribed. */
    public Completable clear() {
        return Completable.fromAction(() -> {
            synchronized (TLruCache.this) {
                // evictAll reports each removal as an eviction, so entryRemoved has already
                // dropped those times. entries.clear also drops times of keys no longer in the
                // cache.
                cache.evictAll();
                entries.clear();
            }
        });
    }

    /**
     * Sets the maximum number of entries when subscribed, dropping the least recently used ones
     * over it.
     */
    public Completable resize(Integer maxSize) {
        return Completable.fromAction(() -> {
            synchronized (TLruCache.this) {
                // A null maxSize throws NullPointerException on unboxing. Entries over the new
                // size are evicted, and their times go through entryRemoved.
                cache.resize(maxSize);
            }
        });
    }
}
