package com.veldevik.tgcom.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database
@TypeConverters
abstract class TGComDatabase : RoomDatabase() {
    /**
     * Single DAO entry point; TGComDatabase_Impl supplies the concrete implementation.
     */
    abstract fun getDao(): TGComDao
}
