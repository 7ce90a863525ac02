/*
 * Bridges a Compose callback to a coroutine. On invoke it hands the scope to BuildersKt.c together
 * with a newly built block object that holds the card's view model and the fragment, then returns
 * Unit. Variant 0 uses the first of the two block classes and every other variant the second.
 */
package com.veldevik.tgcom.ui.readLater;

import it.mediaset.rtiuikitnews.viewmodel.BoxReadLaterCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches one of the read-later card coroutines, chosen by {@code variant}.
 */
public final class ReadLaterCardLauncher implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final BoxReadLaterCardViewModel model;
    /**
     * Passed to the block together with model; all four fields are fixed at construction, so each
     * invoke acts on the same scope, card and fragment.
     */
    public final ReadLaterFragment fragment;

    public ReadLaterCardLauncher(CoroutineScope scope, BoxReadLaterCardViewModel model, ReadLaterFragment fragment, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ReadLaterFragment fragment = this.fragment;
        BoxReadLaterCardViewModel model = this.model;
        CoroutineScope scope = this.scope;
        switch (variant) {
            case 0:
                {
                    KProperty[] delegatedProperties = ReadLaterFragment.$$delegatedProperties;
                    BuildersKt.c(scope, null, null, new ReadLaterFragment$BoxReadLaterCard$1$1$1(model, fragment, null), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    KProperty[] delegatedProperties = ReadLaterFragment.$$delegatedProperties;
                    BuildersKt.c(scope, null, null, new ReadLaterFragment$BoxReadLaterCard$2$1$1(model, fragment, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
