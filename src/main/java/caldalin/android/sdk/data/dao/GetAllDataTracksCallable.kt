/*
 * Loads every tracking_data row, ordered by time_stamp then ever_id, and pairs each row with its
 * custom_params rows as a DataTrack. The cursor is walked twice. The first pass collects the row
 * ids. TrackRequestDao_Impl.loadCustomParams then fills one list per id with a batched IN query.
 * The second pass maps each row to a TrackRequest and attaches its list. Both queries run in one
 * transaction opened here, which is committed only after every row is mapped. The pooled
 * RoomSQLiteQuery passed in is released once the cursor is closed, so each instance serves a
 * single call.
 */
package caldalin.android.sdk.data.dao

import android.database.Cursor

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import java.util.concurrent.Callable

import caldalin.android.sdk.data.entity.CustomParam
import caldalin.android.sdk.data.entity.DataTrack
import caldalin.android.sdk.data.entity.TrackRequest
import caldalin.android.sdk.data.entity.TrackRequest.RequestState

internal class GetAllDataTracksCallable(
  outer: TrackRequestDao_Impl,
  query: RoomSQLiteQuery,
) : Callable<List<DataTrack>> {
  private val outer: TrackRequestDao_Impl

  private val query: RoomSQLiteQuery

  public override fun call(): List<DataTrack> {
    // The DAO's database is shared by every callable. The transaction opened on it must be ended
    // in the outer finally, whatever happens below.
    val __db: RoomDatabase = outer.__db
    __db.beginTransaction()
    try {
      val _stmt: RoomSQLiteQuery = query
      val _cursor: Cursor = androidx.room.util.query(__db, _stmt, true, null)
      try {
        // Column positions are looked up by name once per call. getColumnIndexOrThrow fails here,
        // before any row is read, if the result lacks one of the expected columns.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfContextName: Int = getColumnIndexOrThrow(_cursor, "context_name")
        val _cursorIndexOfApiLevel: Int = getColumnIndexOrThrow(_cursor, "api_level")
        val _cursorIndexOfOsVersion: Int = getColumnIndexOrThrow(_cursor, "os_version")
        val _cursorIndexOfDeviceManufacturer: Int = getColumnIndexOrThrow(_cursor, "device_manufacturer")
        val _cursorIndexOfDeviceModel: Int = getColumnIndexOrThrow(_cursor, "device_model")
        val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
        val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
        val _cursorIndexOfScreenResolution: Int = getColumnIndexOrThrow(_cursor, "screen_resolution")
        val _cursorIndexOfTimeZone: Int = getColumnIndexOrThrow(_cursor, "time_zone")
        val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "time_stamp")
        val _cursorIndexOfForceNewSession: Int = getColumnIndexOrThrow(_cursor, "force_new_session")
        val _cursorIndexOfAppFirstOpen: Int = getColumnIndexOrThrow(_cursor, "app_first_open")
        val _cursorIndexOfCaldalinVersion: Int = getColumnIndexOrThrow(_cursor, "caldalin_version")
        val _cursorIndexOfAppVersionName: Int = getColumnIndexOrThrow(_cursor, "app_version_name")
        val _cursorIndexOfAppVersionCode: Int = getColumnIndexOrThrow(_cursor, "app_version_code")
        val _cursorIndexOfRequestState: Int = getColumnIndexOrThrow(_cursor, "request_state")
        val _cursorIndexOfEverId: Int = getColumnIndexOrThrow(_cursor, "ever_id")
        // Keyed by tracking_data id. Each value starts as an empty list that loadCustomParams
        // appends to.
        val _collectionCustomParamList: LongSparseArray<ArrayList<CustomParam>> =
            LongSparseArray<ArrayList<CustomParam>>()
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
          // The presence check keeps one list per id even if an id appears twice. Example: rows
          // with ids 4 and 9 give the map {4: [], 9: []}.
          if (_collectionCustomParamList.indexOfKey(_tmpKey) < 0) {
            _collectionCustomParamList.put(_tmpKey, ArrayList<CustomParam>())
          }
        }
        // Rewinds to before the first row so the mapping loop starts with moveToNext on row one;
        // without this the second pass would see no rows.
        _cursor.moveToPosition(-1)
        outer.loadCustomParams(_collectionCustomParamList)
        // Capacity is the row count. Rows are added in cursor order, so the result keeps the SQL
        // ordering.
        val _result: ArrayList<DataTrack> = ArrayList<DataTrack>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: DataTrack
          val _tmpRequest: TrackRequest
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          // Each nullable text column is tested with isNull first, so a SQL NULL becomes a Kotlin
          // null instead of being read as text.
          val _tmpContextName: String?
          if (_cursor.isNull(_cursorIndexOfContextName)) {
            _tmpContextName = null
          } else {
            _tmpContextName = _cursor.getString(_cursorIndexOfContextName)
          }
          val _tmpApiLevel: String?
          if (_cursor.isNull(_cursorIndexOfApiLevel)) {
            _tmpApiLevel = null
          } else {
            _tmpApiLevel = _cursor.getString(_cursorIndexOfApiLevel)
          }
          val _tmpOsVersion: String?
          if (_cursor.isNull(_cursorIndexOfOsVersion)) {
            _tmpOsVersion = null
          } else {
            _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion)
          }
          val _tmpDeviceManufacturer: String?
          if (_cursor.isNull(_cursorIndexOfDeviceManufacturer)) {
            _tmpDeviceManufacturer = null
          } else {
            _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer)
          }
          val _tmpDeviceModel: String?
          if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
            _tmpDeviceModel = null
          } else {
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel)
          }
          val _tmpCountry: String?
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
          }
          val _tmpLanguage: String?
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
          }
          val _tmpScreenResolution: String?
          if (_cursor.isNull(_cursorIndexOfScreenResolution)) {
            _tmpScreenResolution = null
          } else {
            _tmpScreenResolution = _cursor.getString(_cursorIndexOfScreenResolution)
          }
          val _tmpTimeZone: String?
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone)
          }
          val _tmpTimeStamp: String?
          if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
            _tmpTimeStamp = null
          } else {
            _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp)
          }
          val _tmpForceNewSession: String?
          if (_cursor.isNull(_cursorIndexOfForceNewSession)) {
            _tmpForceNewSession = null
          } else {
            _tmpForceNewSession = _cursor.getString(_cursorIndexOfForceNewSession)
          }
          val _tmpAppFirstOpen: String?
          if (_cursor.isNull(_cursorIndexOfAppFirstOpen)) {
            _tmpAppFirstOpen = null
          } else {
            _tmpAppFirstOpen = _cursor.getString(_cursorIndexOfAppFirstOpen)
          }
          val _tmpCaldalinVersion: String?
          if (_cursor.isNull(_cursorIndexOfCaldalinVersion)) {
            _tmpCaldalinVersion = null
          } else {
            _tmpCaldalinVersion = _cursor.getString(_cursorIndexOfCaldalinVersion)
          }
          val _tmpAppVersionName: String?
          if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
            _tmpAppVersionName = null
          } else {
            _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName)
          }
          val _tmpAppVersionCode: String?
          if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
            _tmpAppVersionCode = null
          } else {
            _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode)
          }
          val _tmp: String
          // Unlike the other columns, request_state has no null branch. The stored text must be
          // present and must be a name that RequestState.valueOf accepts; otherwise mapping fails
          // and the transaction is not committed.
          _tmp = _cursor.getString(_cursorIndexOfRequestState)
          val _tmpRequestState: RequestState
          _tmpRequestState = RequestState.valueOf(_tmp)
          val _tmpEverId: String?
          if (_cursor.isNull(_cursorIndexOfEverId)) {
            _tmpEverId = null
          } else {
            _tmpEverId = _cursor.getString(_cursorIndexOfEverId)
          }
          _tmpRequest = TrackRequest(_tmpId, _tmpContextName, _tmpApiLevel, _tmpOsVersion,
              _tmpDeviceManufacturer, _tmpDeviceModel, _tmpCountry, _tmpLanguage, _tmpScreenResolution,
              _tmpTimeZone, _tmpTimeStamp, _tmpForceNewSession, _tmpAppFirstOpen,
              _tmpCaldalinVersion, _tmpAppVersionName, _tmpAppVersionCode, _tmpRequestState,
              _tmpEverId)
          // Every id was put in the map during the first pass, so this lookup yields a list. With
          // the example above, a row with id 9 and no custom_params gets an empty list, not null.
          val _tmpCustomParamsCollection: ArrayList<CustomParam>? =
              _collectionCustomParamList.get(_cursor.getLong(_cursorIndexOfId))
          _item = DataTrack(_tmpRequest, _tmpCustomParamsCollection)
          _result.add(_item)
        }
        // Marked successful only after the last row is mapped. Any earlier exception leaves the
        // transaction to roll back in the outer finally.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Returns the query object to Room's pool; it must not be used after this call.
        query.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  init {
    this.outer = outer
    this.query = query
  }
}
