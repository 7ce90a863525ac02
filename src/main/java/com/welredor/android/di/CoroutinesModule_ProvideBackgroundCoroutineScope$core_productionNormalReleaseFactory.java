/*
 * Dagger factory that returns a new CoroutineScope running on the default dispatcher each time get
 * is called.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CoroutinesModule_ProvideBackgroundCoroutineScope$core_productionNormalReleaseFactory implements Factory<CoroutineScope> {
    @Override
    public CoroutineScope get() {
        // CoroutineScope attaches a fresh Job when the context has none, so each scope returned
        // here can be cancelled without affecting the others.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    public static final class InstanceHolder {}
}
