package com.welredor.android.di

import com.welredor.android.common.room.WelredorDb
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory`(
    private val provider: Provider<WelredorDb>
) : Factory<ThirdPartyDataDao> {

    /**
     * The DAO comes from the WelredorDb instance supplied by the provider.
     * checkNotNullFromProvides throws NullPointerException rather than returning a null DAO.
     */
    override fun get(): ThirdPartyDataDao {
        val dao = provider.get().thirdPartyDataDao()
        return Preconditions.checkNotNullFromProvides(dao)
    }
}
