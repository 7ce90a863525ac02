package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.NowNextHandler;
import it.mediaset.lab.sdk.internal.Functions;

import java.util.List;


/**
 * A provider of the now and next programs of the current live feed.
 */
public class LiveFeedInfoProvider {
    public final NowNextHandler nowNextHandler;
    /** The player states (local or cast) the polling stops on. */
    public final Observable liveFeed;

    public final BehaviorSubject<LiveFeedInfo> nowSubject = BehaviorSubject.create();
    public final BehaviorSubject<LiveFeedInfo> nextSubject = BehaviorSubject.create();
    /**
     * The live channels list (with the current one flagged) that the live skin's side menu
     * shows; the latest list is replayed to a new subscriber.
     */
    public final BehaviorSubject<List<ChannelInfo>> programChanges = BehaviorSubject.create();

    public LiveFeedInfoProvider(NowNextHandler nowNextHandler,
                                long updatePeriodMillis,
                                Observable playerStates,
                                BehaviorSubject<MediaInfo> mediaInfos) {

        this.nowNextHandler = nowNextHandler;
        this.liveFeed = playerStates;

        // Each new live media (told apart by its uuid) restarts the now/next polling, which
        // PlaybackWatcher runs every updatePeriodMillis into nowSubject until the player stops.
        mediaInfos
                .filter(info -> info.request instanceof BaseLivePlayRequest)
                .distinctUntilChanged((BiPredicate) new MultiPurposeFunction(this, 7))
                .switchMap(new PlaybackWatcher(this, updatePeriodMillis, 2))
                .ignoreElements()
                .subscribe(() -> {
                }, Functions.ERROR_CONSUMER);
    }

}
