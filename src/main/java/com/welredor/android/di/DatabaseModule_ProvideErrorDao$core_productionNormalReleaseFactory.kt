/*
 * Internal Dagger factory that returns the ErrorDao of the provided WelredorDb. It reads the
 * database from its provider on every get, and checkNotNullFromProvides throws if the DAO comes
 * back null.
 */
package com.welredor.android.di

import com.welredor.android.common.room.WelredorDb
import com.welredor.android.internal.errorreporting.db.ErrorDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
internal class `DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory`(
    private val database: Provider<WelredorDb>
) : Factory<ErrorDao> {
    public override fun `get`(): ErrorDao = Preconditions.checkNotNullFromProvides(database.get().errorDao())
}
