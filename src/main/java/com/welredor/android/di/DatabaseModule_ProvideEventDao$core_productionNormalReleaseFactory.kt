/*
 * Dagger factory that gives out the EventDao of the WelredorDb its provider yields. A null DAO
 * makes checkNotNullFromProvides throw, so callers never see null.
 */
package com.welredor.android.di

import com.welredor.android.common.room.WelredorDb
import com.welredor.android.event.db.EventDao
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
public class `DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory`(
    private val database: Provider<WelredorDb>
) : Factory<EventDao> {
    public override fun `get`(): EventDao = Preconditions.checkNotNullFromProvides(database.get().eventDao())
}
