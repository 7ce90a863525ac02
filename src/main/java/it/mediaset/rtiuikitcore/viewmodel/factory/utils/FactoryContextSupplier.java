/*
 * Two-slot Kotlin supplier. Kind 0 passes an Android Context and a ViewModelFactory to
 * FactoryExtsKt.showFactoryNameToast$lambda$5. Any other kind passes a List and a PageInfo to
 * PagingUtilsKt.createLoadMoreDataBundle$lambda$11.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import android.content.Context;

import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FactoryContextSupplier implements Function0 {
    public final Object first;
    public final Object second;
    // Selects which lambda body invoke() runs.
    public final int id;

    /**
     * Here the id comes first. first and second must already have the types the chosen kind casts
     * them to.
     */
    public FactoryContextSupplier(int kind, Object first, Object second) {
        this.id = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (id) {
            case 0:
                return FactoryExtsKt.showFactoryNameToast$lambda$5((Context) first, (ViewModelFactory) second);
            default:
                return PagingUtilsKt.createLoadMoreDataBundle$lambda$11((List) first, (PageInfo) second);
        }
    }
}
