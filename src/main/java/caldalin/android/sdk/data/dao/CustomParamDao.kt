/*
 * Inserts custom parameters in one call, returning their new row ids in input order.
 */
package caldalin.android.sdk.data.dao

import androidx.room.Dao
import androidx.room.Insert
import caldalin.android.sdk.data.entity.CustomParam

@Dao
internal interface CustomParamDao {
    @Insert()
    suspend fun insertAll(params: List<CustomParam>): List<Long>
}
