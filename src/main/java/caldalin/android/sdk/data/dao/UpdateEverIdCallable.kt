/*
 * Writes one ever_id value into every tracking_data row inside a transaction, using the DAO's
 * shared update statement.
 */
package caldalin.android.sdk.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

internal class UpdateEverIdCallable(
  outer: TrackRequestDao_Impl,
  everId: String?,
) : Callable<Unit> {
  private val outer: TrackRequestDao_Impl

  private val everId: String?

  public override fun call() {
    val __preparedStmtOfUpdateEverId: SharedSQLiteStatement = outer.__preparedStmtOfUpdateEverId
    val __db: RoomDatabase = outer.__db
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateEverId.acquire()
    // A null everId binds NULL, which clears ever_id on all rows. The statement goes back to the
    // shared statement in the outer finally.
    if (everId == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, everId)
    }
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateEverId.release(_stmt)
    }
  }

  init {
    this.outer = outer
    this.everId = everId
  }
}
