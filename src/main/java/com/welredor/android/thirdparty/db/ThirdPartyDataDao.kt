package com.welredor.android.thirdparty.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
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
}
