/*
 * Reads the lazy list state afresh on each call and returns, by variant, whether the list has
 * reached its bottom, the index of the most visible item, or what
 * SliderItemNewsCollectionViewModelFactory.readListState gives; any variant other than 0 or 1
 * takes the last branch.
 */
package com.veldevik.tgcom.ui.readLater;

import androidx.compose.foundation.lazy.LazyListState;

import it.mediaset.rtiuikitcore.view.utils.LazyListStateUtilsKt;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.SliderItemNewsCollectionViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Supplies a value derived from the list state, chosen by {@code variant}.
 */
public final class ReadLaterScrollStateSupplier implements Function0 {
    public final int variant;
    /**
     * Kept by reference, so each invoke sees the list's scroll position at call time rather than
     * at construction.
     */
    public final LazyListState listState;

    public ReadLaterScrollStateSupplier(LazyListState listState, int variant) {
        this.variant = variant;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        LazyListState listState = this.listState;
        switch (variant) {
            case 0:
                {
                    KProperty[] delegatedProperties = ReadLaterFragment.$$delegatedProperties;
                    return LazyListStateUtilsKt.reachedBottom(listState, 1);
                }
            case 1:
                return LazyListStateUtilsKt.findMostVisibleItemIndex(listState);
            default:
                return SliderItemNewsCollectionViewModelFactory.readListState(listState);
        }
    }
}
