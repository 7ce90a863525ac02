/*
 * Runs the DAO's shared statement that deletes every row inside one transaction; this is the body
 * of the suspend deleteAllRequests call.
 */
package caldalin.android.sdk.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

internal class DeleteAllRequestsCallable(
  outer: TrackRequestDao_Impl,
) : Callable<Unit> {
  private val outer: TrackRequestDao_Impl

  public override fun call() {
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement = outer.__preparedStmtOfDeleteAll
    val __db: RoomDatabase = outer.__db
    // The statement is acquired before the transaction begins and handed back in the outer
    // finally, so it is released even if beginTransaction or the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  init {
    this.outer = outer
  }
}
