package com.veldevik.tgcom.ui.main;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposables;
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit;

/**
 * Each subscription defers the Nielsen metadata work to the view model with the subscriber's
 * observer.
 */
public final class MainCompletableSource implements CompletableSource {

    @Override // io.reactivex.CompletableSource
    public final void subscribe(CompletableObserver completableObserver) {
        // The Nielsen step of MainViewModel's init: it loads the Nielsen static metadata of the home
        // page and then completes the observer.
        completableObserver.onSubscribe(Disposables.empty());
        RTILabAnalyticsKit.getInstance().loadNielsenStaticMetadata("home", "home_NewsPortal_Android");
        completableObserver.onComplete();
    }
}
