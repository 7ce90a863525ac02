/*
 * Holds a start and end offset and a state subject, and in its constructor wires a media-event
 * pipeline that filters events, drops consecutive duplicates, maps each remaining event to a
 * Single and acts on its result. The same BingeMediaInfoMapper type, given this manager, serves as
 * the duplicate comparator, the mapper and the per-item consumer.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.BehaviorSubject;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Functions;

/**
 * Binge handler
 */

class BingeManager {

    public final long startOffset;
    public final long endOffset;
    public final BehaviorSubject state;
    public final CompositeDisposable disposables;

    public BingeManager(long startOffset, long endOffset, BehaviorSubject mediaEvents) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // Starts as Optional.EMPTY, so a subscriber to state always receives a value at once, before
        // any media event arrives.
        state = BehaviorSubject.createDefault(Optional.EMPTY);
        disposables = new CompositeDisposable();
        // The pipeline emits nothing downstream because ignoreElements keeps only completion or
        // error; its subscription is kept in disposables, so disposing that container stops event
        // handling.
        disposables.add(mediaEvents
                .filter(new MultiCaseFunction(26))
                .distinctUntilChanged((BiPredicate) new BingeMediaInfoMapper(this))
                .flatMapSingle(new BingeMediaInfoMapper(this))
                .doOnNext(new BingeMediaInfoMapper(this))
                .ignoreElements()
                .subscribe(
                        new AnalyticsCallbacks(14),
                        Functions.EMPTY_ACTION)
        );
    }

}
