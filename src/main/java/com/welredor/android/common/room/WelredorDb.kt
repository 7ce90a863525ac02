/*
 * Declares the Room database, with one DAO per kind of stored record; the generated subclass
 * supplies the DAO instances and the schema. The companion holds one migration for each step from
 * version 2 to 6. Each migration leaves the tables untouched, so opening an older database only
 * moves it to the newer version number.
 */
package com.welredor.android.common.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.thirdparty.db.ThirdPartyDataDao

/**
 * The SDK's database, one per workspace.
 */
abstract class WelredorDb : RoomDatabase() {
    abstract fun eventDao(): EventDao

    abstract fun metricDao(): MetricDao

    internal abstract fun errorDao(): ErrorDao

    abstract fun aliasDao(): AliasDao

    abstract fun thirdPartyDataDao(): ThirdPartyDataDao

    companion object {
        /**
         * The migrations from version 2 on. The schema changes they made are not in this tree, so
         * each one keeps the tables as they are.
         */
        @JvmField
        val migration1: Migration = KeepTables(2, 3)

        @JvmField
        val migration2: Migration = KeepTables(3, 4)

        @JvmField
        val migration3: Migration = KeepTables(4, 5)

        @JvmField
        val migration4: Migration = KeepTables(5, 6)
    }

    /**
     * migrate runs no SQL, and Room then checks the schema it finds against the one it expects.
     */
    private class KeepTables(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) = Unit
    }
}
