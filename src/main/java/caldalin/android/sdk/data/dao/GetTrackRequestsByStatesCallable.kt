/*
 * Runs a SELECT over tracking_data that TrackRequestDao_Impl.getTrackRequestsByStates has already
 * built and bound, with one placeholder per wanted request_state. It returns the matching rows as
 * DataTrack objects with their custom_params attached. The flow is two cursor passes. The first
 * gathers ids into a map. loadCustomParams then fills each id's list with a batched query. The
 * second pass builds the entities and attaches the lists. Everything runs inside one transaction
 * begun here. The caller hands the query over, and it is released at the end, so each call needs a
 * new one.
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

internal class GetTrackRequestsByStatesCallable(
  outer: TrackRequestDao_Impl,
  query: RoomSQLiteQuery,
) : Callable<List<DataTrack>> {
  private val outer: TrackRequestDao_Impl

  private val query: RoomSQLiteQuery

  public override fun call(): List<DataTrack> {
    // The transaction is ended in the outer finally, so it closes even when the query or the
    // mapping throws.
    val __db: RoomDatabase = outer.__db
    __db.beginTransaction()
    try {
      val _stmt: RoomSQLiteQuery = query
      // The caller has already bound the statement's placeholders; this line only executes it.
      val _cursor: Cursor = androidx.room.util.query(__db, _stmt, true, null)
      try {
        // Looked up by name once, before any row is read. A missing column makes
        // getColumnIndexOrThrow throw instead of mapping a partial row.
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
        // Holds one list per distinct row id. loadCustomParams fills these later through the
        // shared list objects.
        val _collectionCustomParamList: LongSparseArray<ArrayList<CustomParam>> =
            LongSparseArray<ArrayList<CustomParam>>()
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
          // Example: rows with ids 2, 5 and 8 leave keys 2, 5 and 8, each with an empty list; a
          // repeated id keeps its first list.
          if (_collectionCustomParamList.indexOfKey(_tmpKey) < 0) {
            _collectionCustomParamList.put(_tmpKey, ArrayList<CustomParam>())
          }
        }
        // Moves back to position -1 so the next moveToNext lands on the first row again for the
        // mapping pass.
        _cursor.moveToPosition(-1)
        // Ids that have no custom_params rows keep their empty list, not null.
        outer.loadCustomParams(_collectionCustomParamList)
        // Capacity equals the cursor row count. Rows keep the ORDER BY time_stamp, ever_id set by
        // the caller.
        val _result: ArrayList<DataTrack> = ArrayList<DataTrack>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: DataTrack
          val _tmpRequest: TrackRequest
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          // Nullable text columns are read through an isNull test, which keeps a SQL NULL as null
          // in the TrackRequest.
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
          // There is no isNull test here. The value goes straight to RequestState.valueOf, so a
          // NULL or an unrecognised name in request_state aborts the call and the transaction
          // rolls back.
          _tmp = _cursor.getString(_cursorIndexOfRequestState)
          val _tmpRequestState: RequestState
          _tmpRequestState = RequestState.valueOf(_tmp)
          val _tmpEverId: String?
          if (_cursor.isNull(_cursorIndexOfEverId)) {
            _tmpEverId = null
          } else {
            _tmpEverId = _cursor.getString(_cursorIndexOfEverId)
          }
          // Arguments follow TrackRequest's constructor order and end with request_state and
          // ever_id.
          _tmpRequest = TrackRequest(_tmpId, _tmpContextName, _tmpApiLevel, _tmpOsVersion,
              _tmpDeviceManufacturer, _tmpDeviceModel, _tmpCountry, _tmpLanguage, _tmpScreenResolution,
              _tmpTimeZone, _tmpTimeStamp, _tmpForceNewSession, _tmpAppFirstOpen,
              _tmpCaldalinVersion, _tmpAppVersionName, _tmpAppVersionCode, _tmpRequestState,
              _tmpEverId)
          // The id is read again from the cursor to find the list made for this row in the first
          // pass.
          val _tmpCustomParamsCollection: ArrayList<CustomParam>? =
              _collectionCustomParamList.get(_cursor.getLong(_cursorIndexOfId))
          _item = DataTrack(_tmpRequest, _tmpCustomParamsCollection)
          _result.add(_item)
        }
        // Reached only after every row has been mapped.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the query released even when mapping throws.
        _cursor.close()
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
