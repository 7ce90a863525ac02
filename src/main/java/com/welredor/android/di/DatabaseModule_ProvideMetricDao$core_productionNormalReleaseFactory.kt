/*
 * Dagger factory that returns the MetricDao of the provided WelredorDb. The database is fetched on
 * each get, and checkNotNullFromProvides turns a null DAO into an exception instead of a null
 * return.
 */
package com.welredor.android.di

import com.welredor.android.common.room.WelredorDb
import com.welredor.android.metrics.db.MetricDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory`(
    private val database: Provider<WelredorDb>
) : Factory<MetricDao> {
    public override fun `get`(): MetricDao = Preconditions.checkNotNullFromProvides(database.get().metricDao())
}
