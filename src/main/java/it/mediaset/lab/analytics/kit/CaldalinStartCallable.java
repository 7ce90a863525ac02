/*
 * Captures every tracker setting when built and creates the tracker only when call runs, at
 * whatever time and on whatever thread the caller invokes it. call passes bridge.context and the
 * captured fields to the CaldalinVideoAnalytics constructor, stores the result in
 * bridge.caldalinAnalytics and returns a Completable that is already complete.
 */
package it.mediaset.lab.analytics.kit;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinVideoAnalytics;
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo;

import java.util.concurrent.Callable;

/**
 * Deferred start of the Caldalin tracker: builds the tracker from the Caldalin config values, in
 * the order its constructor takes them, and hands it to the bridge.
 */
public final class CaldalinStartCallable implements Callable<CompletableSource> {

    /**
     * Read only in call: its context at that moment feeds the tracker, and its caldalinAnalytics
     * field receives it.
     */
    public final FlavoredAdaptersBridge bridge;
    public final String trackId;
    public final String trackDomain;
    public final String everId;
    public final String customerIdPrefix;
    /**
     * Boxed, so requestInterval and batchSupportSize may be null and reach the tracker constructor
     * as such.
     */
    public final Long requestInterval;
    public final boolean batchSupportEnabled;
    public final Integer batchSupportSize;
    public final boolean sendAppVersionInEveryRequest;
    public final boolean enableUserMatching;
    public final boolean shouldMigrate;
    public final boolean videoEnabled;
    public final FixedEventInfo fixedEventInfo;
    public final boolean debug;
    public final boolean sendRequestsNowAndCleanEnabled;
    public final Observable userIdentityObservable;

    /**
     * Only copies the arguments; nothing is checked here, so a null bridge fails only when call
     * runs.
     */
    public CaldalinStartCallable(FlavoredAdaptersBridge bridge, String trackId, String trackDomain, String everId,
                              String customerIdPrefix, Long requestInterval, boolean batchSupportEnabled,
                              Integer batchSupportSize, boolean sendAppVersionInEveryRequest,
                              boolean enableUserMatching, boolean shouldMigrate, boolean videoEnabled,
                              FixedEventInfo fixedEventInfo, boolean debug,
                              boolean sendRequestsNowAndCleanEnabled, Observable userIdentityObservable) {
        this.bridge = bridge;
        this.trackId = trackId;
        this.trackDomain = trackDomain;
        this.everId = everId;
        this.customerIdPrefix = customerIdPrefix;
        this.requestInterval = requestInterval;
        this.batchSupportEnabled = batchSupportEnabled;
        this.batchSupportSize = batchSupportSize;
        this.sendAppVersionInEveryRequest = sendAppVersionInEveryRequest;
        this.enableUserMatching = enableUserMatching;
        this.shouldMigrate = shouldMigrate;
        this.videoEnabled = videoEnabled;
        this.fixedEventInfo = fixedEventInfo;
        this.debug = debug;
        this.sendRequestsNowAndCleanEnabled = sendRequestsNowAndCleanEnabled;
        this.userIdentityObservable = userIdentityObservable;
    }

    @Override
    public CompletableSource call() {
        // Argument order must match the CaldalinVideoAnalytics constructor exactly; seven boolean
        // parameters are interleaved, so a swap still compiles and quietly changes settings. If
        // the constructor throws, the exception leaves call before the assignment and the bridge
        // keeps its earlier tracker.
        bridge.caldalinAnalytics = new CaldalinVideoAnalytics(bridge.context, trackId, trackDomain, everId,
                customerIdPrefix, requestInterval, batchSupportEnabled, batchSupportSize,
                sendAppVersionInEveryRequest, enableUserMatching, shouldMigrate, videoEnabled, fixedEventInfo,
                debug, sendRequestsNowAndCleanEnabled, userIdentityObservable);
        // Each call builds a fresh tracker that replaces the one before; the empty Completable
        // completes on subscription, so whatever follows runs right after the tracker is set.
        return CompletableEmpty.INSTANCE;
    }
}
