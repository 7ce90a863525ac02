/*
 * Shared statement with no WHERE clause, so each run empties tracking_data entirely.
 */
package caldalin.android.sdk.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM tracking_data"
}
