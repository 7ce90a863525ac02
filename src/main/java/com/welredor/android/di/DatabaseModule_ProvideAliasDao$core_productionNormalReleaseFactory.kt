/*
 * Dagger factory that returns the AliasDao of the provided WelredorDb. The DAO belongs to
 * whichever database instance the provider yields, and checkNotNullFromProvides throws rather than
 * let a null DAO through.
 */
package com.welredor.android.di

import com.welredor.android.common.room.WelredorDb
import com.welredor.android.identify.db.AliasDao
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
public class `DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory`(
  private val database: Provider<WelredorDb>,
) : Factory<AliasDao> {
  public override fun `get`(): AliasDao =
      Preconditions.checkNotNullFromProvides(database.get().aliasDao())
}
