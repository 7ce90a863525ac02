/*
 * Dagger factory that opens the Room database for WelredorDb, one file per workspace id. Each get
 * builds a new database object, so sharing one instance depends on how the component scopes this
 * binding.
 */
package com.welredor.android.di

import android.content.Context
import androidx.room.Room
import com.welredor.android.common.room.WelredorDb
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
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
public class `DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory`(
    private val workspaceId: Provider<String>,
    private val context: javax.inject.Provider<Context>
) : Factory<WelredorDb> {
    /**
     * Example: workspace id abc gives the file abc.db. A version 1 file is dropped and recreated
     * instead of migrated, later versions step through the four listed migrations, and any
     * downgrade wipes the data instead of failing.
     */
    public override fun `get`(): WelredorDb = Room.databaseBuilder(context.get(),
            WelredorDb::class.java, "${workspaceId.get()}.db").fallbackToDestructiveMigrationFrom(1).addMigrations(WelredorDb.migration1,
            WelredorDb.migration2, WelredorDb.migration3,
            WelredorDb.migration4).fallbackToDestructiveMigrationOnDowngrade().build()
}
