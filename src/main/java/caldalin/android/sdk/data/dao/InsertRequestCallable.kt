package caldalin.android.sdk.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import caldalin.android.sdk.data.entity.TrackRequest

/**
 * Inserts a single request and returns the Long from the statement call.
 */
internal class InsertRequestCallable(
  outer: TrackRequestDao_Impl,
  request: TrackRequest,
) : Callable<Long> {
  private val outer: TrackRequestDao_Impl

  private val request: TrackRequest

  public override fun call(): Long {
    val __db: RoomDatabase = outer.__db
    __db.beginTransaction()
    try {
      val _adapter: TrackRequestInsertionAdapter = outer.__insertionAdapterOfTrackRequest
      val _stmt: SupportSQLiteStatement = _adapter.acquire()
      // The statement goes back to the adapter even when binding or running it throws.
      val _result: Long = try {
        _adapter.bind(_stmt, request)
        _stmt.executeInsert()
      } finally {
        _adapter.release(_stmt)
      }
      // Runs only after the insert succeeded. The final call in finally runs on both the success
      // and the failure path.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  init {
    this.outer = outer
    this.request = request
  }
}
