package com.welredor.android.internal.errorreporting.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter
import java.util.Date
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
internal class ErrorDao_Impl(
  database: WelredorDb,
) : ErrorDao() {
  public val __db: RoomDatabase = database

  private val __insertAdapterOfErrorEntity: EntityInsertAdapter<ErrorEntity> = object :
      EntityInsertAdapter<ErrorEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`,`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`,`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ErrorEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.platform.value)
      val _tmpSdkVersion: String? = entity.sdkVersion
      if (_tmpSdkVersion == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpSdkVersion)
      }
      val _tmpQlRuntimeVersion: String? = entity.qlRuntimeVersion
      if (_tmpQlRuntimeVersion == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpQlRuntimeVersion)
      }
      val _tmpWelredorJavascriptVersion: String? = entity.welredorJavascriptVersion
      if (_tmpWelredorJavascriptVersion == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpWelredorJavascriptVersion)
      }
      val _tmp: Long? = DateConverter.dateToTimestamp(entity.timeStamp)
      if (_tmp == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmp)
      }
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpUserId)
      }
      val _tmpErrorMessage: String? = entity.errorMessage
      if (_tmpErrorMessage == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpErrorMessage)
      }
      val _tmpStackTrace: String? = entity.stackTrace
      if (_tmpStackTrace == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpStackTrace)
      }
      val _tmpAdditionDetails: String? = entity.additionDetails
      if (_tmpAdditionDetails == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpAdditionDetails)
      }
      val _tmpHostApp: HostApp? = entity.hostApp
      val _tmp_1: String = HostAppConverter.hostAppToString(_tmpHostApp!!)
      statement.bindText(11, _tmp_1)
      val _tmpDevice: String? = entity.device
      if (_tmpDevice == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpDevice)
      }
      val _tmp_2: Int = if (entity.isPublished) 1 else 0
      statement.bindLong(13, _tmp_2.toLong())
    }
  }

  public override fun observeErrors(): Flow<List<ErrorEntity>> {
    val _sql: String = "SELECT * FROM errors"
    return createFlow(__db, true, arrayOf("errors")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _columnIndexOfSdkVersion: Int = getColumnIndexOrThrow(_stmt, "sdkVersion")
        val _columnIndexOfQlRuntimeVersion: Int = getColumnIndexOrThrow(_stmt, "qlRuntimeVersion")
        val _columnIndexOfWelredorJavascriptVersion: Int =
            getColumnIndexOrThrow(_stmt, "welredorJavascriptVersion")
        val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfStackTrace: Int = getColumnIndexOrThrow(_stmt, "stackTrace")
        val _columnIndexOfAdditionDetails: Int = getColumnIndexOrThrow(_stmt, "additionDetails")
        val _columnIndexOfHostApp: Int = getColumnIndexOrThrow(_stmt, "hostApp")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _result: MutableList<ErrorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ErrorEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPlatform: Platform
          _tmpPlatform = Platform.valueOf(_stmt.getText(_columnIndexOfPlatform))
          val _tmpSdkVersion: String
          _tmpSdkVersion = _stmt.getText(_columnIndexOfSdkVersion)
          val _tmpQlRuntimeVersion: String?
          if (_stmt.isNull(_columnIndexOfQlRuntimeVersion)) {
            _tmpQlRuntimeVersion = null
          } else {
            _tmpQlRuntimeVersion = _stmt.getText(_columnIndexOfQlRuntimeVersion)
          }
          val _tmpWelredorJavascriptVersion: String?
          if (_stmt.isNull(_columnIndexOfWelredorJavascriptVersion)) {
            _tmpWelredorJavascriptVersion = null
          } else {
            _tmpWelredorJavascriptVersion = _stmt.getText(_columnIndexOfWelredorJavascriptVersion)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTimeStamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimeStamp)
          }
          val _tmpTimeStamp: Date? = DateConverter.fromTimestamp(_tmp)
          checkNotNull(_tmpTimeStamp) {
            "Expected non-null java.util.Date, but it was null."
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpStackTrace: String?
          if (_stmt.isNull(_columnIndexOfStackTrace)) {
            _tmpStackTrace = null
          } else {
            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
          }
          val _tmpAdditionDetails: String?
          if (_stmt.isNull(_columnIndexOfAdditionDetails)) {
            _tmpAdditionDetails = null
          } else {
            _tmpAdditionDetails = _stmt.getText(_columnIndexOfAdditionDetails)
          }
          val _tmpHostApp: HostApp?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfHostApp)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfHostApp)
          }
          _tmpHostApp = if (_tmp_1 == null) {
              HostApp()
          } else {
              HostAppConverter.hostAppJsonAdapter.fromJson(_tmp_1)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpIsPublished: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_2 != 0
          _item = ErrorEntity(_tmpId,_tmpPlatform,_tmpSdkVersion,_tmpQlRuntimeVersion,_tmpWelredorJavascriptVersion,_tmpTimeStamp,_tmpUserId,_tmpErrorMessage,_tmpStackTrace,_tmpAdditionDetails,_tmpHostApp,_tmpDevice,_tmpIsPublished)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertError(errorEntity: ErrorEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfErrorEntity.insertAndReturnId(_connection, errorEntity)
  }

  public override suspend fun cullAndAttemptToReportError(errorEntity: ErrorEntity, minTime: Date, capSize: Int): Long? = performInTransactionSuspending(__db) {
    super.cullAndAttemptToReportError(errorEntity, minTime, capSize)
  }

  public override suspend fun countErrorsBefore(minTime: Date): Int {
    val _sql: String = "SELECT COUNT(*) FROM errors WHERE timeStamp > ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = DateConverter.dateToTimestamp(minTime)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        val _result: Int
        if (_stmt.step()) {
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteErrorsBefore(minTime: Date) {
    val _sql: String = "DELETE FROM errors WHERE timeStamp < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = DateConverter.dateToTimestamp(minTime)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markErrorsPublished(ids: LongArray): Int = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE errors SET isPublished = 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _result: Int
      _stmt.step()
      _result = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }
}
