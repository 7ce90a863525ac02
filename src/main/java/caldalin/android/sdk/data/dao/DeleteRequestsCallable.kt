/*
 * Deletes a list of TrackRequest rows by id in one transaction, reusing a single compiled
 * statement from the DAO's deletion adapter.
 */
package caldalin.android.sdk.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import caldalin.android.sdk.data.entity.TrackRequest

internal class DeleteRequestsCallable(
  outer: TrackRequestDao_Impl,
  requests: List<TrackRequest>,
) : Callable<Unit> {
  private val outer: TrackRequestDao_Impl

  private val requests: List<TrackRequest>

  public override fun call() {
    val __db: RoomDatabase = outer.__db
    __db.beginTransaction()
    try {
      val _adapter: TrackRequestDeletionAdapter = outer.__deletionAdapterOfTrackRequest
      val _stmt: SupportSQLiteStatement = _adapter.acquire()
      try {
        // Each bind overwrites the one id parameter. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the deletes already made. An empty list commits
        // with no change.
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
