package com.veldevik.tgcom.ui.main;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/**
 * Each subscription defers the Nielsen metadata work to the view model with the subscriber's
 * observer.
 */
public final class MainCompletableSource implements CompletableSource {

    @Override // io.reactivex.CompletableSource
    public final void subscribe(CompletableObserver completableObserver) {
        MainViewModel.runNielsenMetadata(completableObserver);
    }
}
