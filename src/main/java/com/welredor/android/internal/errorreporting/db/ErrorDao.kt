/*
 * Room data access for the errors table, covering a live Flow of all rows, an insert that aborts
 * on conflict, time-based delete and count, and a bulk publish flag. cullAndAttemptToReportError
 * runs delete, count and insert in one transaction, so the cap check and the insert see the same
 * rows.
 */
package com.welredor.android.internal.errorreporting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ErrorDao {

    @Query("SELECT * FROM errors")
    abstract fun observeErrors(): Flow<List<ErrorEntity>>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertError(errorEntity: ErrorEntity): Long

    // Drops errors older than minTime, then inserts the new one only while the count stays below capSize.
    @Transaction
    open suspend fun cullAndAttemptToReportError(errorEntity: ErrorEntity, minTime: Date, capSize: Int): Long? {
        deleteErrorsBefore(minTime)
        // Only rows stamped strictly after minTime are counted. With capSize 10, 9 such rows lets
        // the insert run and returns its row id, while 10 returns null and inserts nothing.
        return countErrorsBefore(minTime)
            .takeIf { it < capSize }
            ?.let { insertError(errorEntity) }
    }

    @Query("SELECT COUNT(*) FROM errors WHERE timeStamp > :minTime")
    abstract suspend fun countErrorsBefore(minTime: Date): Int

    @Query("DELETE FROM errors WHERE timeStamp < :minTime")
    abstract suspend fun deleteErrorsBefore(minTime: Date)

    @Query(
        """
        UPDATE errors SET isPublished = 1
        WHERE id IN (:ids)
        """
    )
    /**
     * Returns how many rows changed; ids with no matching row add nothing.
     */
    abstract suspend fun markErrorsPublished(ids: LongArray): Int
}
