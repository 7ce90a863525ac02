/*
 * Binds RxJava callbacks to one AdManager so that an ad-provider request updates the manager's
 * activeSubject flag and resolves its requestSubject. The kind selects what accept does; apply
 * behaves the same for every kind.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class AdManagerStep implements Consumer, Function {
    public final int kind;
    public final AdManager adManager;

    public AdManagerStep(AdManager adManager, int kind) {
        this.kind = kind;
        this.adManager = adManager;
    }

    @Override
    public void accept(Object item) {
        // Kind 0 receives the subscription's Disposable and marks the manager inactive. Kind 1
        // marks it active before handing the provider to requestSubject, so active observers see
        // TRUE before the request resolves.
        switch(this.kind) {
            case 0: {
                Disposable disposable = (Disposable) item;
                this.adManager.activeSubject.onNext(Boolean.FALSE);
                return;
            }
            case 1: {
                AdProvider provider = (AdProvider) item;
                this.adManager.activeSubject.onNext(Boolean.TRUE);
                this.adManager.requestSubject.onSuccess(provider);
                return;
            }
            default: {
                Throwable error = (Throwable) item;
                // Only AdProviderCreationException reaches requestSubject as an error. Any other
                // throwable leaves the request unresolved.
                if((error instanceof AdManager.AdProviderCreationException)) {
                    this.adManager.requestSubject.onError(error);
                    return;
                }

                this.adManager.getClass();
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // A true flag reuses the pending requestSubject result as an Observable. A false flag
        // defers a fresh AdSetupCallable (tag 0), so setup runs per subscription.
        if(((Boolean)value).booleanValue()) {
            return this.adManager.requestSubject.toObservable();
        }

        return Observable.defer(new AdSetupCallable(this.adManager, 0));
    }
}
