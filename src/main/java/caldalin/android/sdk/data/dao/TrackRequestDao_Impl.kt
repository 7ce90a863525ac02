/*
 * Implements TrackRequestDao over Room. Each suspend method hands a Callable to
 * CoroutinesRoom.execute with the transaction flag set, and suspends until it returns. The
 * adapters and shared statements are built once in init and held as fields, which the callables in
 * this package read through their outer reference, so every call reuses them. Queries returning
 * DataTrack rely on loadCustomParams to fill each row's custom_params list. The last few
 * convenience methods delegate to the other calls.
 */
package caldalin.android.sdk.data.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders

import caldalin.android.sdk.data.CaldalinDatabase
import caldalin.android.sdk.data.entity.CustomParam
import caldalin.android.sdk.data.entity.DataTrack
import caldalin.android.sdk.data.entity.TrackRequest

/**
 * Callables reach the database and statement objects through these fields via their outer
 * reference, so the fields are not private.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "UNCOVERED_CODE")
internal class TrackRequestDao_Impl(
  __db: CaldalinDatabase,
) : TrackRequestDao {
  val __db: RoomDatabase

  /**
   * INSERT OR REPLACE adapter, used only by insertRequest.
   */
  val __insertionAdapterOfTrackRequest: TrackRequestInsertionAdapter

  /**
   * INSERT OR ABORT adapter, used by insertArray, insertList and insert, so a conflicting id in
   * any of those calls fails the whole transaction.
   */
  val __insertionAdapterOfTrackRequest_1: TrackRequestInsertionAdapter

  val __deletionAdapterOfTrackRequest: TrackRequestDeletionAdapter

  val __updateAdapterOfTrackRequest: TrackRequestUpdateAdapter

  val __preparedStmtOfUpdateEverId: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTrackRequest = TrackRequestInsertionAdapter(__db, "REPLACE")
    this.__insertionAdapterOfTrackRequest_1 = TrackRequestInsertionAdapter(__db, "ABORT")
    this.__deletionAdapterOfTrackRequest = TrackRequestDeletionAdapter(__db)
    this.__updateAdapterOfTrackRequest = TrackRequestUpdateAdapter(__db)
    this.__preparedStmtOfUpdateEverId = UpdateEverIdStatement(__db)
    this.__preparedStmtOfDeleteAll = DeleteAllStatement(__db)
  }

  public override suspend fun updateRequests(requests: Array<TrackRequest>): Unit =
      CoroutinesRoom.execute(__db, true, UpdateRequestsCallable(this, requests))

  /**
   * Builds one placeholder per entry of states, then binds the entries from index 1 in list order.
   * For example, ["A", "B"] gives "... request_state IN (?,?) ORDER BY time_stamp, ever_id".
   */
  public override suspend fun getTrackRequestsByStates(states: ArrayList<String>): List<DataTrack> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM tracking_data WHERE request_state IN (")
    val _inputSize: Int = states.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY time_stamp, ever_id")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    for (_item: String? in states) {
      // A null entry is bound as NULL, which matches no row in an IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,
        GetTrackRequestsByStatesCallable(this, _statement))
  }

  /**
   * Returns the row id from the REPLACE adapter. An existing row with the same id is overwritten
   * rather than causing a failure.
   */
  public override suspend fun insertRequest(request: TrackRequest): Long =
      CoroutinesRoom.execute(__db, true, InsertRequestCallable(this, request))

  /**
   * A null everId clears ever_id on all rows.
   */
  public override suspend fun updateEverId(everId: String?): Unit =
      CoroutinesRoom.execute(__db, true, UpdateEverIdCallable(this, everId))

  public override suspend fun getAllDataTracks(): List<DataTrack> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM tracking_data ORDER BY time_stamp, ever_id", 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,
        GetAllDataTracksCallable(this, _statement))
  }

  public override suspend fun deleteAllRequests(): Unit =
      CoroutinesRoom.execute(__db, true, DeleteAllRequestsCallable(this))

  public override suspend fun deleteRequests(requests: List<TrackRequest>): Unit =
      CoroutinesRoom.execute(__db, true, DeleteRequestsCallable(this, requests))

  public override suspend fun insertArray(vararg requests: TrackRequest): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        // All elements are inserted in one transaction. If one throws, endTransaction runs without
        // success and none of them are kept.
        __db.beginTransaction()
        try {
          __insertionAdapterOfTrackRequest_1.insert(requests.asList())
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun insertList(requests: ArrayList<TrackRequest>): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          __insertionAdapterOfTrackRequest_1.insert(requests)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun insert(request: TrackRequest): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          __insertionAdapterOfTrackRequest_1.insert(request)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun deleteByEverId(everId: String): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        // Compiles a new statement on each call instead of using a shared one. The bound everId
        // removes every row with that ever_id.
        val _stmt = __db.compileStatement("DELETE FROM tracking_data where ever_id = ?")
        _stmt.bindString(1, everId)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  /**
   * These three delegate to the calls above: getAll keeps each DataTrack's TrackRequest and drops
   * its custom params, and updateAll copies the list into an array.
   */
  public override suspend fun deleteAll(): Unit = deleteAllRequests()

  public override suspend fun getAll(): List<TrackRequest> = getAllDataTracks().map { it.trackRequest }

  public override suspend fun updateAll(requests: List<TrackRequest>): Unit =
      updateRequests(requests.toTypedArray())

  /**
   * Fills the lists in _map, which is keyed by tracking_data id, with the custom_params rows whose
   * track_id matches. It changes the lists in place and returns nothing. An empty map issues no
   * query.
   */
  fun loadCustomParams(_map: LongSparseArray<ArrayList<CustomParam>>) {
    if (_map.size() == 0) {
      return
    }
    if (_map.size() > 999) {
      // Too many keys for one query: fetch them in chunks of 999
      val fetchBlock: (LongSparseArray<ArrayList<CustomParam>>) -> Unit = { tmpMap ->
        loadCustomParams(tmpMap)
      }
      // The chunk map shares its value lists with _map, so rows added in a recursive call land in
      // the caller's lists. Example: 2500 keys run as chunks of 999, 999 and 502.
      val _tmpMap: LongSparseArray<ArrayList<CustomParam>> =
          LongSparseArray<ArrayList<CustomParam>>(999)
      val _mapSize: Int = _map.size()
      var _index: Int = 0
      var _count: Int = 0
      while (_index < _mapSize) {
        _tmpMap.put(_map.keyAt(_index), _map.valueAt(_index))
        _index++
        _count++
        if (_count == 999) {
          // Each full chunk holds at most 999 keys, so the recursive call takes the single-query
          // path below.
          fetchBlock(_tmpMap)
          _tmpMap.clear()
          _count = 0
        }
      }
      if (_count > 0) {
        fetchBlock(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `custom_id`,`track_id`,`param_key`,`param_value` FROM `custom_params` WHERE `track_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Opens no transaction of its own; the DataTrack callables call this inside theirs.
    val _cursor: Cursor = androidx.room.util.query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "track_id")
      // Without a track_id column no row can be matched, so the lists stay empty; the finally
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<CustomParam>? = _map.get(_tmpKey)
        // Rows whose ids are not in this map are skipped.
        if (_tmpRelation != null) {
          val _item_1: CustomParam
          val _tmpCustomId: Long
          // Columns are read by positions 0 to 3, which match the SELECT list order: custom_id,
          // track_id, param_key, param_value.
          _tmpCustomId = _cursor.getLong(0)
          val _tmpTrackId: Long
          _tmpTrackId = _cursor.getLong(1)
          val _tmpKey_1: String?
          if (_cursor.isNull(2)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _cursor.getString(2)
          }
          val _tmpValue: String?
          if (_cursor.isNull(3)) {
            _tmpValue = null
          } else {
            _tmpValue = _cursor.getString(3)
          }
          _item_1 = CustomParam(_tmpKey_1, _tmpValue, _tmpCustomId, _tmpTrackId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
