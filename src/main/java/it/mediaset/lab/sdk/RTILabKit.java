/*
 * Base of every kit. The SDK constructs subclasses by reflection and calls start, which runs
 * initialize until it has once succeeded, then setup or its offline variant. Readiness lives in
 * volatile flags plus a CompletableSubject that ready() exposes. notifyReady completes that
 * subject and handleInitError fails it; after a failure, the next success swaps in a fresh
 * subject, so later waiters are not stuck with the old error.
 */
package it.mediaset.lab.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

/**
 * Base class of the kits. The SDK builds each kit with the application context and the bridges,
 * then runs {@link #initialize} and {@link #setup} with the kit's config; when both complete the
 * kit is ready.
 *
 * @param <C> the kit's config
 */
public abstract class RTILabKit<C> {

    private static final String TAG = "RTILabKit";

    /** Thrown by kit calls made before the kit is ready. */
    public static class NotReadyException extends Exception {
        public NotReadyException() {
            super("Kit not ready");
        }
    }

    private final Context context;
    private final InternalBridge internalBridge;
    private final AnalyticsBridge analyticsBridge;
    /**
     * Not final because notifyReady swaps in a fresh subject after a failure; ready() defers, so
     * each subscriber reads the current subject.
     */
    private volatile CompletableSubject readySubject = CompletableSubject.create();
    private volatile boolean ready;
    private volatile boolean offline;
    private volatile boolean initialized;
    /**
     * Set only after initialize completes, so a failed initialize is retried by the next start
     * while a successful one is not repeated.
     */
    private volatile boolean initializeDone;

    public RTILabKit(Context context, InternalBridge internalBridge, AnalyticsBridge analyticsBridge) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.internalBridge = internalBridge;
        this.analyticsBridge = analyticsBridge;
    }

    /** Applies the kit's config. */
    public abstract Completable setup(@NonNull C config);

    /** Runs once, before the first setup. */
    public abstract Completable initialize();

    /** Setup used when the device is offline; by default the same as {@link #setup}. */
    public Completable initializeOffline(@NonNull C config) {
        return setup(config);
    }

    /** Whether the kit must be set up again when the SDK is configured again. */
    public boolean needsReinit() {
        return false;
    }

    public Context getContext() {
        return context;
    }

    public InternalBridge getInternalBridge() {
        return internalBridge;
    }

    public AnalyticsBridge getAnalyticsBridge() {
        return analyticsBridge;
    }

    public boolean isReady() {
        return ready;
    }

    /** Whether the kit was last started with the offline setup. */
    public boolean isOffline() {
        return offline;
    }

    /** Whether a start of the kit has completed before (a re-init keeps what it made). */
    public boolean isInitialized() {
        return initialized;
    }

    /** Completes when the kit is ready (at once if it already is); fails if its start failed. */
    public Completable ready() {
        return Completable.defer(() -> readySubject.hide());
    }

    /**
     * Initialize (once: it makes what setup reads, such as the consent bridge or the Gigya instance),
     * then setup; marks the kit ready when both complete.
     */
    final Completable start(@NonNull C config, boolean offline) {
        // Recorded before anything runs, so isOffline reflects the mode of the latest attempt even
        // if that attempt fails.
        this.offline = offline;
        // Both steps are deferred, so no kit code runs until subscription. The chain stops at an
        // error, so setup never runs after a failed initialize.
        return (initializeDone ? Completable.complete()
                        : Completable.defer(this::initialize).doOnComplete(() -> initializeDone = true))
                .andThen(Completable.defer(() -> offline ? initializeOffline(config) : setup(config)))
                .doOnComplete(this::notifyReady)
                .doOnError(throwable -> handleInitError(this, true, throwable));
    }

    final void notifyReady() {
        ready = true;
        initialized = true;
        // A CompletableSubject cannot complete after an error, so a fresh one is made; waiters
        // already subscribed to the failed subject keep its error.
        if (readySubject.hasThrowable()) {
            readySubject = CompletableSubject.create();
        }
        readySubject.onComplete();
    }

    /**
     * A failed start: the kit stays not ready. When fatal is set, those waiting on
     * {@link #ready()} get the error.
     */
    public static void handleInitError(RTILabKit kit, boolean fatal, Throwable throwable) {
        Log.e(TAG, "Init error of " + kit.getClass().getSimpleName(), throwable);
        kit.ready = false;
        // A subject that has already completed or failed is left alone, since it accepts only one
        // terminal event. A failure after a success therefore reaches no waiters, though ready
        // still becomes false.
        if (fatal && !kit.readySubject.hasComplete() && !kit.readySubject.hasThrowable()) {
            kit.readySubject.onError(throwable);
        }
    }
}
