/*
 * Deletion adapter that matches a TrackRequest by its id alone. bind fills the single placeholder,
 * and all other fields are ignored.
 */
package caldalin.android.sdk.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import caldalin.android.sdk.data.entity.TrackRequest

internal class TrackRequestDeletionAdapter(
  __db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<TrackRequest>(__db) {
  public override fun createQuery(): String =
      "DELETE FROM `tracking_data` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: TrackRequest) {
    statement.bindLong(1, entity.id)
  }
}
