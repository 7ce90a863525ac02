/*
 * Dagger factory for RepositoryImpl that never returns an instance. Each get call ends by
 * throwing, so anything resolving RepositoryImpl through this factory receives an exception
 * instead of a value.
 */
package com.welredor.android.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryImpl_Factory implements Factory<RepositoryImpl> {
    @Override
    public RepositoryImpl get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
