/*
 * Updates an array of TrackRequest rows by id in one transaction, reusing a single compiled
 * statement from the DAO's update adapter.
 */
package caldalin.android.sdk.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import caldalin.android.sdk.data.entity.TrackRequest

internal class UpdateRequestsCallable(
  outer: TrackRequestDao_Impl,
  requests: Array<TrackRequest>,
) : Callable<Unit> {
  private val outer: TrackRequestDao_Impl

  private val requests: Array<TrackRequest>

  public override fun call() {
    val __db: RoomDatabase = outer.__db
    __db.beginTransaction()
    try {
      val _adapter: TrackRequestUpdateAdapter = outer.__updateAdapterOfTrackRequest
      val _stmt: SupportSQLiteStatement = _adapter.acquire()
      try {
        // Rebinding overwrites all 19 parameters for each entity. If any update throws, the
        // transaction is not marked successful and every update in the batch is rolled back. An
        // empty array commits nothing.
        for (_entity in requests) {
          _adapter.bind(_stmt, _entity)
          _stmt.executeUpdateDelete()
        }
      } finally {
        _adapter.release(_stmt)
      }
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  init {
    this.outer = outer
    this.requests = requests
  }
}
