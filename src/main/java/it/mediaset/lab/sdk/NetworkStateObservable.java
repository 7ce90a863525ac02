package it.mediaset.lab.sdk;

import android.content.Context;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.network.NetworkObservingStrategyImpl;

import java.util.concurrent.TimeUnit;

/**
 * Use this class to know if there is a connection or not
 */
public class NetworkStateObservable {

    /**
     * Volatile since there can be multiple thread that can access
     */
    public static volatile NetworkStateObservable instance;

    /**
     * this is alway up to date
     */
    public final BehaviorSubject stateSubject;

    {
        // A BehaviorSubject replays the latest state to each new subscriber.
        stateSubject = BehaviorSubject.create();
    }

    /**
     * This class is singleton
     */
    public NetworkStateObservable(final Context context) {
        final NetworkObservingStrategyImpl networkObservingStrategy = new NetworkObservingStrategyImpl();

        // Subscribes in the constructor, so the subject starts tracking right away and never
        // unsubscribes.
        networkObservingStrategy.observeConnectivity(context)
                // Debounce status changes
                .throttleWithTimeout(850, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .doOnNext(new RxDispatchFunctions(0))
                .map(new RxDispatchFunctions(this, 1))
                // associate to subject
                .doOnNext(new SubjectForwardingConsumer(stateSubject))
                .ignoreElements()
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
        // We are observing as soon as we instantiate the class, the subject will always be up to date
    }

    /**
     * It must be initialized only inside RtiLabSdk
     */
    public static NetworkStateObservable getInstance() {
        // Throws IllegalArgumentException while no instance has been assigned.
        if (instance == null) {
            new Exception("NetworkStateObservable not initialized");
            throw new IllegalArgumentException("NetworkStateObservable must initialize inside RtiLabSdk");
        } else {
            return instance;
        }
    }


}
