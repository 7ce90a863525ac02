package com.welredor.android.thirdparty.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.Flowable
import java.util.Date
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.rx2.asFlowable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class ThirdPartyDataDao_Impl(
  database: WelredorDb,
) : ThirdPartyDataDao() {
  public val __db: RoomDatabase = database

  private val __insertAdapterOfThirdPartyDataUsageEntity: EntityInsertAdapter<ThirdPartyDataUsageEntity> =
      object : EntityInsertAdapter<ThirdPartyDataUsageEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `third_party_data_usage` (`id`,`timestamp`,`provider`,`usage`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ThirdPartyDataUsageEntity) {
      statement.bindLong(1, entity.id)
      val _tmp: Long? = DateConverter.dateToTimestamp(entity.timestamp)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmp)
      }
      statement.bindText(3, entity.provider)
      statement.bindText(4, MapStringToAnyConverter.mapToString(entity.usage))
    }
  }

  private val __deleteAdapterOfThirdPartyDataUsageEntity:
      EntityDeleteOrUpdateAdapter<ThirdPartyDataUsageEntity> = object :
      EntityDeleteOrUpdateAdapter<ThirdPartyDataUsageEntity>() {
    protected override fun createQuery(): String =
        "DELETE FROM `third_party_data_usage` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ThirdPartyDataUsageEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  public override fun delete(usage: ThirdPartyDataUsageEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfThirdPartyDataUsageEntity.handle(_connection, usage)
  }

  public override fun observeUsages(): Flowable<List<ThirdPartyDataUsageEntity>> {
    val _sql: String = "SELECT * FROM third_party_data_usage"
    // Room's table-observing flow, handed out as a Flowable.
    return createFlow(__db, false, arrayOf("third_party_data_usage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfUsage: Int = getColumnIndexOrThrow(_stmt, "usage")
        val _result: MutableList<ThirdPartyDataUsageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ThirdPartyDataUsageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimestamp: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmp_1: Date? = DateConverter.fromTimestamp(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpUsage: Map<String, Any?>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUsage)
          _tmpUsage = MapStringToAnyConverter.stringToMap(_tmp_2)
          _item = ThirdPartyDataUsageEntity(_tmpId,_tmpTimestamp,_tmpProvider,_tmpUsage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }.asFlowable()
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM third_party_data_usage"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insert(usage: ThirdPartyDataUsageEntity): Long = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfThirdPartyDataUsageEntity.insertAndReturnId(_connection, usage)
  }

  public override fun deleteOldestBeyond(limit: Int) {
    val _sql: String =
        "DELETE FROM third_party_data_usage WHERE id NOT IN (SELECT id FROM third_party_data_usage ORDER BY id DESC LIMIT ?)"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insertUsage(limit: Int, usage: ThirdPartyDataUsageEntity): Long =
      performBlocking(__db, false, true) { _ ->
    super.insertUsage(limit, usage)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
