/*
 * Creates, drops and checks the search_post schema whenever Room opens the database file. Room
 * calls createAllTables for a new file, calls the pre- and post-migrate hooks around upgrades, and
 * calls onOpen once the connection is usable, which starts the database's invalidation tracker.
 * onValidateSchema rebuilds the expected layout of search_post, compares it with what the file
 * holds, and reports both layouts on a mismatch.
 */
package com.veldevik.tgcom.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class TGComDatabaseOpenDelegate(
    val database: TGComDatabase_Impl,
) : RoomOpenDelegate(
    version = 40524002,
    identityHash = "53540645b8e30574620722ecee21b849",
    legacyIdentityHash = "1df8538193f17ff57f43d8c2e78184a0"
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // Column types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema, or validation fails on the next open.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `search_post` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `link` TEXT NOT NULL, `query_search` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The fixed row id combined with INSERT OR REPLACE keeps a single row, so running this
        // again overwrites the stored hash instead of adding a row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53540645b8e30574620722ecee21b849')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `search_post`")
    }

    override fun onCreate(connection: SQLiteConnection) {

    }

    override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that writes to search_post reach observers through the tracker.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {

    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears any full-text-search sync triggers before the migration steps run.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSearchPost: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id has primaryKeyPosition 1, making it the only key column; 0 on every other column
        // means that column is outside the key.
        _columnsSearchPost.put(
            "id",
            TableInfo.Column(
                name = "id",
                type = "TEXT",
                notNull = true,
                primaryKeyPosition = 1,
                defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            )
        )
        _columnsSearchPost.put(
            "title",
            TableInfo.Column(
                name = "title",
                type = "TEXT", notNull = true,
                primaryKeyPosition = 0, defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            )
        )
        _columnsSearchPost.put(
            "creation_date", TableInfo.Column(
                name = "creation_date",
                type = "INTEGER", notNull = true,
                primaryKeyPosition = 0, defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            )
        )
        _columnsSearchPost.put(
            "link",
            TableInfo.Column(
                name = "link",
                type = "TEXT", notNull = true,
                primaryKeyPosition = 0, defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            )
        )
        _columnsSearchPost.put(
            "query_search", TableInfo.Column(
                name = "query_search",
                type = "TEXT", notNull = true,
                primaryKeyPosition = 0, defaultValue = null,
                createdFrom = TableInfo.CREATED_FROM_ENTITY
            )
        )
        val _foreignKeysSearchPost: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSearchPost: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoSearchPost: TableInfo = TableInfo(
            name = "search_post", columns = _columnsSearchPost,
            foreignKeys = _foreignKeysSearchPost, indices = _indicesSearchPost
        )
        val _existingSearchPost: TableInfo =
            TableInfo.read(connection, "search_post")
        // A column that differs in name, type, nullability or key position fails this check. For
        // example, a file whose link column allowed NULL would not match the notNull = true entry,
        // and the message would list both layouts.
        if (!_infoSearchPost.equals(_existingSearchPost)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "search_post(com.veldevik.tgcom.vo.DbSearchPost).\n Expected:\n" + _infoSearchPost + "\n" + " Found:\n" + _existingSearchPost
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
