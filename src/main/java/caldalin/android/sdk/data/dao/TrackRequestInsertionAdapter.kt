/*
 * Supplies the INSERT statement and the parameter binding that Room's EntityInsertionAdapter uses
 * to write TrackRequest rows into tracking_data. createQuery builds the SQL with the conflict
 * keyword passed in, and bind maps each entity field to its numbered placeholder. The DAO keeps
 * one REPLACE instance and one ABORT instance.
 */
package caldalin.android.sdk.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import caldalin.android.sdk.data.entity.TrackRequest

/**
 * Writes one TrackRequest into tracking_data. If a row with the same id already exists, onConflict
 * decides: "REPLACE" overwrites it, "ABORT" fails with a conflict error.
 */
internal class TrackRequestInsertionAdapter(
  __db: RoomDatabase,
  private val onConflict: String,
) : EntityInsertionAdapter<TrackRequest>(__db) {
  /**
   * The conflict word is spliced straight into the SQL, so it must be a valid SQLite conflict
   * clause such as REPLACE or ABORT. nullif(?, 0) writes NULL instead of an id of 0; for an
   * INTEGER PRIMARY KEY column, this lets SQLite assign a new rowid.
   */
  public override fun createQuery(): String =
      "INSERT OR $onConflict INTO `tracking_data` (`id`,`context_name`,`api_level`,`os_version`,`device_manufacturer`,`device_model`,`country`,`language`,`screen_resolution`,`time_zone`,`time_stamp`,`force_new_session`,`app_first_open`,`caldalin_version`,`app_version_name`,`app_version_code`,`request_state`,`ever_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder numbers follow the column list in createQuery: 1 is id, 2 to 16 are the nullable
   * text fields, 17 is request_state and 18 is ever_id. A nullable field binds NULL when it is
   * absent.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: TrackRequest) {
    statement.bindLong(1, entity.id)
    if (entity.contextName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.contextName)
    }
    if (entity.apiLevel == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.apiLevel)
    }
    if (entity.osVersion == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.osVersion)
    }
    if (entity.deviceManufacturer == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.deviceManufacturer)
    }
    if (entity.deviceModel == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.deviceModel)
    }
    if (entity.country == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.country)
    }
    if (entity.language == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.language)
    }
    if (entity.screenResolution == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.screenResolution)
    }
    if (entity.timeZone == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.timeZone)
    }
    if (entity.timeStamp == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.timeStamp)
    }
    if (entity.forceNewSession == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, entity.forceNewSession)
    }
    if (entity.appFirstOpen == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, entity.appFirstOpen)
    }
    if (entity.caldalinVersion == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, entity.caldalinVersion)
    }
    if (entity.appVersionName == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, entity.appVersionName)
    }
    if (entity.appVersionCode == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, entity.appVersionCode)
    }
    // request_state is stored as RequestState's value text and has no NULL case.
    val _tmp: String = entity.requestState.value
    statement.bindString(17, _tmp)
    if (entity.everId == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, entity.everId)
    }
  }
}
