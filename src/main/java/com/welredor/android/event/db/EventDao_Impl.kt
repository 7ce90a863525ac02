package com.welredor.android.event.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.event.db.model.EventEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class EventDao_Impl(
  database: WelredorDb,
) : EventDao() {
  public val __db: RoomDatabase = database

  private val __insertAdapterOfEventEntity: EntityInsertAdapter<EventEntity> = object :
      EntityInsertAdapter<EventEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `events` (`id`,`userId`,`eventType`,`timestamp`,`sessionId`,`viewId`,`sdkMetadata`,`properties`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
      statement.bindLong(1, entity.id)
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUserId)
      }
      statement.bindText(3, entity.eventType)
      val _tmp: Long? = DateConverter.dateToTimestamp(entity.timestamp)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp)
      }
      val _tmpSessionId: String? = entity.sessionId
      if (_tmpSessionId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpSessionId)
      }
      val _tmpViewId: String? = entity.viewId
      if (_tmpViewId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpViewId)
      }
      statement.bindText(7, ListStringConverter.joinCommaSeparated(entity.sdkMetadata))
      statement.bindText(8, MapStringToAnyConverter.mapToString(entity.properties))
      statement.bindText(9, entity.status)
    }
  }

  public override fun insert(events: List<EventEntity>): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfEventEntity.insert(_connection, events)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
