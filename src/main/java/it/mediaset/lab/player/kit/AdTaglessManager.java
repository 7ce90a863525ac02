/*
 * Wires the player's event streams into overlay ad tasks as soon as it is constructed, and keeps
 * the current OverlayAdState in a BehaviorSubject that starts from an empty state. The constructor
 * starts three subscriptions and keeps them in one CompositeDisposable. Source and tag events,
 * paired with the latest state, feed the first AdTaglessCallback task. Playback and source events,
 * once filtered, feed the second. Ad-complete events feed the third. updateState publishes a new
 * state, and for a NONE state that has a type it deletes the file named by the state's text.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.player.kit.config.AdTagless;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.sdk.internal.Functions;

import java.io.File;
import java.util.Objects;

import okhttp3.OkHttpClient;

class AdTaglessManager {

    public final Context context;
    public final AdRequestHandler adRequestHandler;

    public final OkHttpClient httpClient;

    /** The play requests; an overlay ad is requested for the latest one. */
    public final Observable adEvents;
    public final Observable sourceEvents;
    public final Observable contentEvents;
    public final Observable tagEvents;
    public final Observable lifecycleEvents;
    public final AdTagless config;

    /**
     * Holds all three constructor subscriptions, so disposing it stops them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The default empty state lets withLatestFrom below pair the very first source/tag emission.
     * Without a starting value, emissions that came before the first updateState would be dropped.
     */
    public final BehaviorSubject stateSubject = BehaviorSubject.createDefault(OverlayAdState.createEmpty());

    public AdTaglessManager(@NonNull Context context, @NonNull AdRequestHandler adRequestHandler, OkHttpClient httpClient, @NonNull AdTagless config, Observable playbackEvents, Observable adEvents, Observable contentEvents, Observable sourceEvents, Observable tagEvents, Observable lifecycleEvents,
                     Observable adCompleteEvents) {
        this.context = context;
        this.adRequestHandler = adRequestHandler;
        this.adEvents = adEvents;
        this.contentEvents = contentEvents;
        this.sourceEvents = sourceEvents;
        this.tagEvents = tagEvents;
        this.lifecycleEvents = lifecycleEvents;
        this.config = config;
        this.httpClient = httpClient;
        // combineLatest waits until both sources and tags have emitted once, then fires again on
        // each new value from either.
        Completable imagesCompletable = Observable.combineLatest(sourceEvents, tagEvents, new MultiCaseFunction(10))
                .map(new MultiCaseFunction(15))
                .withLatestFrom(stateSubject, new MultiCaseFunction(17))
                .flatMapCompletable(new AdTaglessCallback(this, 3));
        // An error ends this chain and goes to this consumer; after that, later source or tag
        // events are no longer handled.
        AnalyticsCallbacks errorConsumer = new AnalyticsCallbacks(14);
        Action completeAction = Functions.EMPTY_ACTION;
        disposables.add(imagesCompletable.subscribe(completeAction, errorConsumer));
        // Same pattern with playback events in place of tags; only the pairs that pass the filter
        // start a task.
        disposables.add(Observable.combineLatest(playbackEvents, sourceEvents, new MultiCaseFunction(10))
                .filter(new MultiCaseFunction(18))
                .flatMapCompletable(new AdTaglessCallback(this, 4))
                .subscribe(completeAction, new AnalyticsCallbacks(14)));
        // Ad-complete events are handled one at a time, with no combining or filtering.
        disposables.add(adCompleteEvents.subscribe(new AdTaglessCallback(this, 5), new AnalyticsCallbacks(14)));
    }

    /**
     * The state is published first, so observers see it whether or not the file cleanup below
     * finds anything.
     */
    public final void updateState(OverlayAdState state) {
        stateSubject.onNext(state);
        // Cleanup runs only for a NONE state that still carries a type; its text is read as a file
        // path.
        if (state.getKind() == OverlayAdState.Kind.NONE && state.getType() != null) {
            try {
                String imagePath = state.getText();
                // TextUtils.isEmpty covers both null and "", so a missing path or a file that is
                // not there leaves nothing to delete.
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        file.delete();
                        return;
                    }
                }
            } catch (Exception e) {
                Objects.toString(state.getType());
            }
        }
    }
}
