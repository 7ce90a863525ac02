/*
 * Declares the Room database over the search_post entity with custom type converters; getDao()
 * hands out its data access object.
 */
package com.veldevik.tgcom.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.veldevik.tgcom.vo.DbSearchPost

@Database(entities = [DbSearchPost::class], version = 40524002, exportSchema = false)
@TypeConverters(TGComTypeConverters::class)
abstract class TGComDatabase : RoomDatabase() {
    abstract fun getDao(): TGComDao
}
