/*
 * Shared statement with one placeholder and no WHERE clause, so each run sets ever_id on all rows.
 */
package caldalin.android.sdk.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateEverIdStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE tracking_data SET ever_id=?"
}
