/*
 * Declares the suspend queries over tracking_data: inserts, updates and deletes of TrackRequest
 * rows, plus ordered reads returning DataTrack.
 */
package caldalin.android.sdk.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import caldalin.android.sdk.data.entity.DataTrack
import caldalin.android.sdk.data.entity.TrackRequest

@Dao
internal interface TrackRequestDao {
    @Insert
    suspend fun insertArray(vararg requests: TrackRequest)

    @Insert
    suspend fun insertList(requests: ArrayList<TrackRequest>)

    @Insert
    suspend fun insert(request: TrackRequest)

    /**
     * Rows with a NULL ever_id never match, since = NULL is never true in SQL.
     */
    @Query("DELETE FROM tracking_data where ever_id = :everId")
    suspend fun deleteByEverId(everId: String)

    @Query("DELETE FROM tracking_data")
    suspend fun deleteAll()

    @Query("SELECT * FROM tracking_data")
    suspend fun getAll(): List<TrackRequest>

    @Update
    suspend fun updateAll(requests: List<TrackRequest>)

    @Update
    suspend fun updateRequests(requests: Array<TrackRequest>)

    @Transaction
    @Query("SELECT * FROM tracking_data WHERE request_state IN (:states) ORDER BY time_stamp, ever_id")
    suspend fun getTrackRequestsByStates(states: ArrayList<String>): List<DataTrack>

    /**
     * Returns the row id; a request whose id already exists replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequest(request: TrackRequest): Long

    /**
     * Has no WHERE clause, so every row gets the same ever_id, or NULL when null is passed.
     */
    @Query("UPDATE tracking_data SET ever_id=:everId")
    suspend fun updateEverId(everId: String?)

    @Transaction
    @Query("SELECT * FROM tracking_data ORDER BY time_stamp, ever_id")
    suspend fun getAllDataTracks(): List<DataTrack>

    @Query("DELETE FROM tracking_data")
    suspend fun deleteAllRequests()

    @Delete
    suspend fun deleteRequests(requests: List<TrackRequest>)
}
