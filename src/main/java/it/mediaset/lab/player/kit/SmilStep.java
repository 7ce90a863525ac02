/*
 * Binds callbacks to a SmilManager. accept ignores errors for any kind. Kind 0 passes each SMIL
 * event downstream unless its error is an InvalidLockRequest, in which case it starts a new fetch
 * with the manager's stored parameters and authorization. Other kinds clear the manager's cache
 * when a network-state event arrives.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;

import it.mediaset.lab.sdk.TLruCache;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.NetworkStateEvent;

import java.util.Map;

public final class SmilStep implements Function, Consumer {
    public final int kind;
    public final SmilManager smilManager;

    public SmilStep(SmilManager smilManager, int kind) {
        this.kind = kind;
        this.smilManager = smilManager;
    }

    @Override
    public final void accept(Object item) {
        Throwable error = (Throwable) item;
        this.smilManager.getClass();
    }

    @Override
    public final Object apply(Object item) {
        switch(this.kind) {
            case 0: {
                SmilManager manager = this.smilManager;
                SmilEvent event = (SmilEvent)item;
                manager.getClass();
                Observable observable;
                // an invalid lock request triggers a new fetch and the event is dropped
                if(event.error() != null && (event.error() instanceof SmilConcurrencyManager.InvalidLockRequest)) {
                    Map params = manager.smilParams;
                    boolean authorized = manager.authorized;
                    // The refetch uses the event's SMIL name together with the manager's current
                    // params and authorized flag.
                    MaybeOnErrorNext fetch = manager.fetchSmil(event.smilName(), params, authorized);
                    Completable completable = new MaybeIgnoreElementCompletable<>(fetch);
                    Action action = Functions.EMPTY_ACTION;
                    // The fetch is subscribed here, inside apply, and its element is ignored.
                    // Errors go to SmilStep kind 2, which ignores them, and the Disposable is not
                    // kept, so this refetch cannot be cancelled from the stream.
                    completable.subscribe(action, new SmilStep(manager, 2));
                    observable = Observable.empty();
                }
                else {
                    // Any other event, with or without an error, is passed on unchanged.
                    observable = Observable.just(event);
                }

                return observable;
            }
            default: {
                SmilManager manager = this.smilManager;
                NetworkStateEvent event = (NetworkStateEvent)item;
                TLruCache cache = manager.cache;
                Completable completable;
                // With no cache there is nothing to clear, so the empty Completable completes at
                // once; otherwise only clear() is called under the cache lock.
                if(cache == null) {
                    completable = CompletableEmpty.INSTANCE;
                }
                else {
                    synchronized (cache) {
                        completable = cache.clear();
                    }
                }

                return completable;
            }
        }
    }
}
