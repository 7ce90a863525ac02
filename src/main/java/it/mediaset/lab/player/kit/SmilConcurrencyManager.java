/*
 * Holds the shared state for SMIL concurrency locks: an OkHttp client, maps of active and pending
 * locks, a PublishSubject for events, and a Gson set up for AutoValue types.
 */
package it.mediaset.lab.player.kit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;

import java.util.HashMap;

import okhttp3.OkHttpClient;

class SmilConcurrencyManager {

    public static SmilConcurrencyManager instance;

    public final OkHttpClient okHttpClient;
    /**
     * volatile makes a swapped map reference visible to other threads, but HashMap itself is
     * unsynchronized.
     */
    public volatile HashMap activeLocks;
    public volatile HashMap pendingLocks;
    public final PublishSubject events;
    public final Gson gson;

    public SmilConcurrencyManager(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        activeLocks = new HashMap<>();
        pendingLocks = new HashMap<>();
        events = PublishSubject.create();
        gson = new GsonBuilder().registerTypeAdapterFactory(new AutoValueAdapterFactory()).create();
    }

    public static class InvalidLockRequest extends Exception {
    }
}
