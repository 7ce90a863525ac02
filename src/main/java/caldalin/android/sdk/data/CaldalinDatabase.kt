/*
 * Declares the Room database over the tracking_data and custom_params tables at schema version 8,
 * with RequestStateConverter storing request states as text; the two abstract getters hand out the
 * DAOs that CaldalinDatabase_Impl supplies.
 */
package caldalin.android.sdk.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import caldalin.android.sdk.data.converter.RequestStateConverter
import caldalin.android.sdk.data.dao.CustomParamDao
import caldalin.android.sdk.data.dao.TrackRequestDao
import caldalin.android.sdk.data.entity.CustomParam
import caldalin.android.sdk.data.entity.TrackRequest

@Database(
    entities = [TrackRequest::class, CustomParam::class], version = 8
)
@TypeConverters(value = [RequestStateConverter::class])
internal abstract class CaldalinDatabase : RoomDatabase() {

    internal abstract fun getRequestDao(): TrackRequestDao

    internal abstract fun getParamsDao(): CustomParamDao

    companion object
}
