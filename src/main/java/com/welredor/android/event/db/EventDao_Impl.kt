package com.welredor.android.event.db

import androidx.room.RoomDatabase
import com.welredor.android.common.room.WelredorDb
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class EventDao_Impl(
  database: WelredorDb,
) : EventDao() {
  public val __db: RoomDatabase = database

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
