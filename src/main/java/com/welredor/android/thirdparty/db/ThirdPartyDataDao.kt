/*
 * Room DAO that stores, watches and deletes third-party data usage rows, and caps the table size
 * when inserting.
 */
package com.welredor.android.thirdparty.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Flowable

/**
 * Stores the third-party data usages until they are reported.
 */
@Dao
abstract class ThirdPartyDataDao {
    /**
     * All stored usages, again on every change of the table.
     */
    @Query("SELECT * FROM third_party_data_usage")
    abstract fun observeUsages(): Flowable<List<ThirdPartyDataUsageEntity>>

    @Delete
    abstract fun delete(usage: ThirdPartyDataUsageEntity)

    @Query("DELETE FROM third_party_data_usage")
    abstract fun deleteAll()

    @Insert
    abstract fun insert(usage: ThirdPartyDataUsageEntity): Long

    /**
     * Keeps the limit rows with the highest ids and deletes the rest; with ids 1 to 5 and a limit
     * of 3, rows 1 and 2 are deleted.
     */
    @Query("DELETE FROM third_party_data_usage WHERE id NOT IN (SELECT id FROM third_party_data_usage ORDER BY id DESC LIMIT :limit)")
    abstract fun deleteOldestBeyond(limit: Int)

    /**
     * Stores [usage], then keeps only the newest [limit] usages when [limit] is above 0; the row id of [usage].
     */
    @Transaction
    open fun insertUsage(limit: Int, usage: ThirdPartyDataUsageEntity): Long {
        val id = insert(usage)
        // Skipped at 0, where LIMIT 0 would select no ids and so delete every row.
        if (limit > 0) deleteOldestBeyond(limit)
        return id
    }
}
