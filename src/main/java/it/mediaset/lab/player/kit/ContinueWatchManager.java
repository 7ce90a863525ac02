/*
 * Tracks continue-watching progress for played content. The constructor clamps the minimum seconds
 * and starts a pipeline on Schedulers.io() that filters play requests, expands each through the
 * handler, filters again and runs a Completable per item through ContinueWatchOperator, which
 * receives this manager. Position and duration subjects start at 0. updateLocalContinueWatch
 * routes local entries to the handler's delete or store call.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.sdk.ContinueWatchHandler;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Continue watching handler
 */

public class ContinueWatchManager {

    public final ContinueWatchHandler handler;
    public final long minSeconds;
    public final OkHttpClient httpClient;
    public final Observable requests;
    /**
     * Both subjects start at 0L, so a subscriber gets a value at once even before any position or
     * duration is pushed.
     */
    public final BehaviorSubject positionSubject = BehaviorSubject.createDefault(0L);
    public final BehaviorSubject durationSubject = BehaviorSubject.createDefault(0L);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean paused;
    /**
     * Volatile so a write from one thread is seen by reads on others, since request processing
     * runs on Schedulers.io().
     */
    public volatile ContinueWatchInfo info;
    /** The player's play request changes, bound when continue-watch tracking starts. */
    public Observable updates;
    /** The player's state events, bound when continue-watch tracking starts. */
    public Observable ticks;

    public ContinueWatchManager(ContinueWatchHandler handler,
                                OkHttpClient httpClient,
                                Long minSeconds,
                                Observable requests) {

        this.handler = handler;
        // A null value or anything below 30 becomes 30; for example 10 gives 30 and 45 stays 45.
        // The null check comes first so the Long is never unboxed when null.
        this.minSeconds = minSeconds != null && minSeconds >= 30 ? minSeconds : 30; // 30 secs min
        this.httpClient = httpClient;
        this.requests = requests;

        // Requests are processed on Schedulers.io(). The returned disposable is not added to
        // disposables.
        requests
                .observeOn(Schedulers.io())
                .filter(new MultiCaseFunction(28))
                .flatMap(new MultiPurposeFunction(handler, 6))
                .filter(new AdFlowStep(3))
                .flatMapCompletable(new ContinueWatchOperator(this, 4))
                .subscribe(
                        new AnalyticsCallbacks(14),
                        Functions.EMPTY_ACTION)
        ;
    }

    public static long getTypeDurationMillis(String contextType) {
        // Matching is exact and case-sensitive, and a null contextType makes the switch throw
        // NullPointerException. "Movie" gives 180000 ms, "Full Episode" gives 120000 ms, and any
        // other value gives 60000 ms.
        switch (contextType) {
            case "Movie":
                return TimeUnit.SECONDS.toMillis(180); //3 minutes
            case "Full Episode":
                return TimeUnit.SECONDS.toMillis(120); //2 minutes
            default:
                return TimeUnit.SECONDS.toMillis(60); //1 minute
        }
    }

    /**
     * Deletes completed or discarded data, stores it otherwise
     */

    public final Completable updateLocalContinueWatch(LocalContinueWatchData data, boolean synced) {
        // An entry that is completed or flagged for deletion is removed rather than stored; the
        // returned Completable does nothing until subscribed.
        if (data.completed() ||
                data.toBeDelete()

        ) {
            return handler.deleteLocalContinueWatch(data);
        } else {
            // The sync flag (whether the remote entry was saved) is written into the stored copy;
            // the data passed in is not changed.
            return handler.setLocalContinueWatch(
                    data.toBuilder().setSync(synced)
                            .build()
            );
        }
    }

    /**
     * AutoValue generates the implementation; no builder or factory is declared here.
     */
    @AutoValue
    public abstract static class ContinueWatchInfo {

        public abstract String getTitle();

        public abstract String getContentType();

        public abstract String getContentId();

        public abstract boolean isCompleted();

        public abstract boolean isToBeDeleted();

        public abstract Long getPosition();

        public abstract Long getDuration();

        public abstract String getImageUrl();

        public abstract String getChannel();

    }

}
