/*
 * Supplies the predicates and mapping functions of the continue-watch pipeline; each instance is
 * bound to one manager and one info and picks its behaviour by variant. Variant 2 builds the save
 * stream: interval ticks every minSeconds merged with player events in states 4 and 1, paired with
 * the latest position and turned by variant 5 into a save completable. Most predicates pass only
 * while the manager's info field equals the bound info, so clearing or replacing that field stops
 * the stream for this info. Variants 0 and 1 test a position pair against the threshold for the
 * content type.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.completable.CompletableToObservable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;

import java.util.concurrent.TimeUnit;

public final class ContinueWatchOperator2 implements Predicate, Function {
    /**
     * apply handles 2 and 5 and sends any other value to its default branch (variant 6 in the
     * shown code). test handles 0, 1, 3 and 4 and sends any other value to its default branch
     * (variant 7).
     */
    public final int variant;
    public final ContinueWatchManager manager;
    public final ContinueWatchManager.ContinueWatchInfo info;

    public ContinueWatchOperator2(ContinueWatchManager continueWatchManager, ContinueWatchManager.ContinueWatchInfo info, int variant) {
        this.variant = variant;
        this.manager = continueWatchManager;
        this.info = info;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            // takeUntil stops the interval when a tick passes AdFlowStep(2), and repeatWhen
            // (variant 6) restarts it. The event branch keeps only states 4 and 1 for this info
            // (variant 3) and drops consecutive repeats with distinctUntilChanged.
            case 2: {
                ContinueWatchManager continueWatchManager = this.manager;
                ContinueWatchManager.ContinueWatchInfo info = this.info;
                // Periodic ticks merged with pause/stop events, for as long as this info is the current one
                return Observable.merge(Observable.interval(0L, continueWatchManager.minSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .takeUntil(continueWatchManager.ticks.filter(new AdFlowStep(2)))
                                .repeatWhen(new ContinueWatchOperator2(continueWatchManager, info, 6)),
                        continueWatchManager.ticks.filter(new ContinueWatchOperator2(continueWatchManager, info, 3))
                                .doOnNext(new ContinueWatchOperator(continueWatchManager, 3)).distinctUntilChanged())
                        .takeWhile(new ContinueWatchOperator2(continueWatchManager, info, 4))
                        .withLatestFrom(continueWatchManager.positionSubject, new AdFlowStep(1))
                        .flatMap(new ContinueWatchOperator2(continueWatchManager, info, 5));
            }
            case 5: {
                ContinueWatchManager continueWatchManager2 = this.manager;
                ContinueWatchManager.ContinueWatchInfo info2 = this.info;
                Pair pair = (Pair) obj;
                // pair.second is the latest value from positionSubject, read as a Long.
                long longValue = (Long) pair.second;
                // Close enough to the end counts as fully watched
                boolean complete = longValue >= info2.getPosition() - ContinueWatchManager.getTypeDurationMillis(info2.getContentId());
                // For example, if getPosition() is 3,000,000 and the threshold is 60,000, a
                // position of 2,950,000 counts as complete and is saved as 3,000,000, while a
                // position of 1,000 is saved as 1,000.
                int intValue = complete ? info2.getPosition().intValue() : (int) longValue;
                // Clearing the manager's info makes the variant 4 takeWhile fail on the next item,
                // so the stream for this info ends after this save.
                if (complete) {
                    continueWatchManager2.info = null;
                }
                Completable completable;
                // A position of 0 or less becomes an error, which the onErrorComplete below turns
                // into completion: nothing is saved, but the completion action still runs.
                if (intValue > 0) {
                    // Infos marked for deletion take the first value of requests, pair it through
                    // LocalContinueWatchPairFunction, and let LocalResumeFunction choose the
                    // completable. All other infos save directly through ContinueWatchSave.
                    if (info2.isToBeDeleted()) {
                        Single single = continueWatchManager2.requests.firstOrError();
                        SingleMap map = new SingleMap<>(single, new LocalContinueWatchPairFunction(info2, intValue, complete));
                        completable = new SingleFlatMapCompletable<>(map, new LocalResumeFunction(continueWatchManager2, info2, intValue));
                    } else {
                        completable = new CompletableDefer(new ContinueWatchSave(continueWatchManager2, info2.getImageUrl(), info2.getTitle(), intValue, info2.getPosition().intValue()));
                    }
                } else {
                    completable = Completable.error(new Exception("invalid current position"));
                }
                // Every error becomes completion, so ActionRunner(0) runs after a failed save as
                // well, and a single failure never ends the outer flatMap.
                Completable peek = new CompletableOnErrorComplete(completable, Functions.alwaysTrue()).doOnComplete(new ActionRunner(0, continueWatchManager2, info2));
                // The completable is turned into an Observable to fit the flatMap in variant 2; if
                // it already supports fusing, it is converted without an extra wrapper.
                return ((Object) peek) instanceof FuseToObservable ? ((FuseToObservable) (Object) peek).fuseToObservable()
                        : new CompletableToObservable<>(peek);
            }
            default: {
                ContinueWatchManager continueWatchManager3 = this.manager;
                ContinueWatchManager.ContinueWatchInfo info3 = this.info;
                // repeatWhen uses this branch: each debounced event that passes variant 7
                // resubscribes the interval ticks.
                return continueWatchManager3.ticks.filter(new ContinueWatchOperator2(continueWatchManager3, info3, 7)).debounce(continueWatchManager3.minSeconds, TimeUnit.SECONDS);
            }
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0: {
                ContinueWatchManager continueWatchManager = this.manager;
                ContinueWatchManager.ContinueWatchInfo info = this.info;
                Pair pair = (Pair) obj;
                long longValue = (Long) pair.second;
                // Passes when this info is no longer the manager's current one, or when the larger
                // of duration and position reaches the threshold for the content type.
                return !(continueWatchManager.info != null && continueWatchManager.info.equals(info))
                        || Math.max(info.getDuration().longValue(), longValue) >= ContinueWatchManager.getTypeDurationMillis(info.getContentId());
            }
            case 1: {
                ContinueWatchManager.ContinueWatchInfo info2 = this.info;
                Pair pair2 = (Pair) obj;
                long longValue2 = (Long) pair2.second;
                // The larger of duration and position must reach the threshold. In addition, the
                // content id must be "Movie" or "Full Episode", or getPosition() must be above
                // 180000.
                return Math.max(info2.getDuration().longValue(), longValue2) >= ContinueWatchManager.getTypeDurationMillis(info2.getContentId()) && (info2.getContentId().equals("Movie") || info2.getContentId().equals("Full Episode") || info2.getPosition().longValue() > 180000);
            }
            case 3: {
                ContinueWatchManager continueWatchManager3 = this.manager;
                ContinueWatchManager.ContinueWatchInfo info3 = this.info;
                PlayerStateEvent event = (PlayerStateEvent) obj;
                // Only event states 4 and 1 pass, and only while this info is still the manager's
                // current one.
                return (4 == event.getState() || 1 == event.getState()) && continueWatchManager3.info != null && continueWatchManager3.info.equals(info3);
            }
            case 4:
                // Ends the merged stream once the manager's info is cleared or replaced by one
                // that is not equal.
                return this.manager.info != null && this.manager.info.equals(this.info);
            default: {
                ContinueWatchManager continueWatchManager4 = this.manager;
                ContinueWatchManager.ContinueWatchInfo info4 = this.info;
                PlayerStateEvent event2 = (PlayerStateEvent) obj;
                // State 3 while playing, for the current info, is the event that restarts the
                // periodic ticks through variant 6.
                return 3 == event2.getState() && event2.isPlaying() && continueWatchManager4.info != null && continueWatchManager4.info.equals(info4);
            }
        }
    }
}
