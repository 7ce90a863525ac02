/*
 * Supplies the concrete Room database. It builds the invalidation tracker over search_post, gives
 * Room the open delegate that creates and checks the schema, and reports no auto-migrations or
 * required specs. The data access object is created lazily on the first getDao() call and reused
 * on every later call.
 */
package com.veldevik.tgcom.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection


import kotlin.reflect.KClass

class TGComDatabase_Impl : TGComDatabase() {
    private val daoLazy = lazy { TGComDao_Impl() }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Only search_post is observed, and there are no views or full-text shadow tables to map.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "search_post")
    }

    /**
     * Room calls this to get the delegate; passing this database lets the delegate start the
     * tracker in onOpen.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return TGComDatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Lists the DAO as needing no type converter classes.
        map.put(TGComDao::class, emptyList())
        return map
    }

    /**
     * Lets the open delegate (a class of its own here) start the invalidation tracker, which Room
     * keeps protected to the database.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Empties search_post; the table has no foreign keys.
     */
    override fun clearAllTables() {
        performClear(false, "search_post")
    }

    override fun getDao(): TGComDao {
        return daoLazy.value as TGComDao
    }
}
