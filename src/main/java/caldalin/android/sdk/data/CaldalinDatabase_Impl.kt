/*
 * Implements the Room database: it builds the SQLite open helper whose callback creates, validates
 * and configures the two tables, registers both tables with the invalidation tracker, and lazily
 * hands out one instance of each DAO bound to this database. Room calls createAllTables for a new
 * file, checks the stored identity hash on later opens, and runs onValidateSchema after creating
 * or migrating; onOpen then enables foreign keys on the connection. The CREATE statements in
 * createAllTables and the TableInfo objects in onValidateSchema describe one schema and must be
 * changed together.
 */
package caldalin.android.sdk.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.query
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import caldalin.android.sdk.data.dao.CustomParamDao
import caldalin.android.sdk.data.dao.CustomParamDao_Impl
import caldalin.android.sdk.data.dao.TrackRequestDao
import caldalin.android.sdk.data.dao.TrackRequestDao_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "RemoveExplicitTypeArguments", "LocalVariableName", "RemoveRedundantQualifierName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
internal class CaldalinDatabase_Impl : CaldalinDatabase() {
    /**
     * Created on the first getRequestDao call and reused afterwards; lazy's default synchronized
     * mode keeps concurrent first calls to one instance.
     */
    private val _trackRequestDao: Lazy<TrackRequestDao> = lazy {
        TrackRequestDao_Impl(this)
    }

    /**
     * Same single-instance rule as the request DAO.
     */
    private val _customParamDao: Lazy<CustomParamDao> = lazy {
        CustomParamDao_Impl(this)
    }

    /**
     * Wraps the schema callbacks in RoomOpenHelper and opens the file through the configured
     * factory; a null factory makes the !! throw.
     */
    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration,
                object : RoomOpenHelper.Delegate(8) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column order, types and nullability here must agree with the TableInfo built in
                // onValidateSchema, or validation fails with an Expected/Found message.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `context_name` TEXT NOT NULL, `api_level` TEXT, `os_version` TEXT, `device_manufacturer` TEXT, `device_model` TEXT, `country` TEXT, `language` TEXT, `screen_resolution` TEXT, `time_zone` TEXT, `time_stamp` TEXT, `force_new_session` TEXT NOT NULL, `app_first_open` TEXT NOT NULL, `caldalin_version` TEXT NOT NULL, `app_version_name` TEXT, `app_version_code` TEXT, `request_state` TEXT NOT NULL, `ever_id` TEXT)")
                // Deleting a tracking_data row deletes its custom_params rows through ON DELETE
                // CASCADE, but only while foreign keys are enabled, which onOpen does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_params` (`custom_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `param_key` TEXT NOT NULL, `param_value` TEXT NOT NULL, FOREIGN KEY(`track_id`) REFERENCES `tracking_data`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Lets the cascade find child rows by track_id without scanning the table;
                // onValidateSchema expects this exact index name.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_params_track_id` ON `custom_params` (`track_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room compares the hash stored here with the first string passed to
                // RoomOpenHelper on each open, so the two literals must stay identical.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7adc2fa405adcdffb962def662374ad5')")
            }

            // Drops only the two entity tables; room_master_table is left in place.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `tracking_data`")
                db.execSQL("DROP TABLE IF EXISTS `custom_params`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // SQLite starts each connection with foreign-key enforcement off, so this must run
                // on every open for the cascade and the track_id constraint to apply.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Lets the invalidation tracker observe writes to the tables listed in
                // createInvalidationTracker.
                internalInitInvalidationTracker(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes leftover full-text-search sync triggers before migrations run.
                dropFtsSyncTriggers(db)
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file; the first mismatch returns an invalid result
            // listing Expected and Found, which Room turns into an exception.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsTrackingData: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(18)
                // TableInfo.Column arguments are name, type, notNull, primary-key position (1 for
                // the key, 0 otherwise), default value and creation source.
                _columnsTrackingData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsTrackingData.put("context_name", TableInfo.Column("context_name", "TEXT", true, 0, null, 1))
                _columnsTrackingData.put("api_level", TableInfo.Column("api_level", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("os_version", TableInfo.Column("os_version", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("device_manufacturer", TableInfo.Column("device_manufacturer", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("device_model", TableInfo.Column("device_model", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("language", TableInfo.Column("language", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("screen_resolution", TableInfo.Column("screen_resolution", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("time_zone", TableInfo.Column("time_zone", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("time_stamp", TableInfo.Column("time_stamp", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("force_new_session", TableInfo.Column("force_new_session", "TEXT", true, 0, null, 1))
                _columnsTrackingData.put("app_first_open", TableInfo.Column("app_first_open", "TEXT", true, 0, null, 1))
                _columnsTrackingData.put("caldalin_version", TableInfo.Column("caldalin_version", "TEXT", true, 0, null, 1))
                _columnsTrackingData.put("app_version_name", TableInfo.Column("app_version_name", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("app_version_code", TableInfo.Column("app_version_code", "TEXT", false, 0, null, 1))
                _columnsTrackingData.put("request_state", TableInfo.Column("request_state", "TEXT", true, 0, null, 1))
                _columnsTrackingData.put("ever_id", TableInfo.Column("ever_id", "TEXT", false, 0, null, 1))
                // tracking_data declares no foreign keys or indices, so both sets are empty and
                // the live table must have none either.
                val _foreignKeysTrackingData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTrackingData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTrackingData: TableInfo = TableInfo("tracking_data", _columnsTrackingData,
                        _foreignKeysTrackingData, _indicesTrackingData)
                val _existingTrackingData: TableInfo = TableInfo.read(db, "tracking_data")
                // Equality covers columns, foreign keys and indices, so an extra column or index
                // in the file also fails it.
                if (!_infoTrackingData.equals(other = _existingTrackingData)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "tracking_data(caldalin.android.sdk.data.entity.TrackRequest).\n Expected:\n" +
                            _infoTrackingData + "\n Found:\n" + _existingTrackingData)
                }
                val _columnsCustomParams: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(4)
                _columnsCustomParams.put("custom_id", TableInfo.Column("custom_id", "INTEGER", true, 1, null, 1))
                _columnsCustomParams.put("track_id", TableInfo.Column("track_id", "INTEGER", true, 0, null, 1))
                _columnsCustomParams.put("param_key", TableInfo.Column("param_key", "TEXT", true, 0, null, 1))
                _columnsCustomParams.put("param_value", TableInfo.Column("param_value", "TEXT", true, 0, null, 1))
                val _foreignKeysCustomParams: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Arguments are referenced table, on-delete, on-update, then local and referenced
                // columns, mirroring the FOREIGN KEY clause in createAllTables.
                _foreignKeysCustomParams.add(TableInfo.ForeignKey("tracking_data", "CASCADE", "NO ACTION",
                        listOf("track_id"), listOf("id")))
                val _indicesCustomParams: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // false marks the index as non-unique; ASC is the sort order of track_id.
                _indicesCustomParams.add(TableInfo.Index("index_custom_params_track_id", false,
                        listOf("track_id"), listOf("ASC")))
                val _infoCustomParams: TableInfo = TableInfo("custom_params", _columnsCustomParams,
                        _foreignKeysCustomParams, _indicesCustomParams)
                val _existingCustomParams: TableInfo = TableInfo.read(db, "custom_params")
                if (!_infoCustomParams.equals(other = _existingCustomParams)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "custom_params(caldalin.android.sdk.data.entity.CustomParam).\n Expected:\n" +
                            _infoCustomParams + "\n Found:\n" + _existingCustomParams)
                }
                // Reached only when both tables match.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "7adc2fa405adcdffb962def662374ad5", "e74f9f36248cde6e62cbf9dca3694724")
        // The helper opens the file named by configuration.name; a null name gives an in-memory
        // database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        _sqliteConfig.name(configuration.name)
        _sqliteConfig.callback(_openCallback)
        val _builderCompleted: SupportSQLiteOpenHelper.Configuration = _sqliteConfig.build()
        val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory!!.create(_builderCompleted)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No full-text shadow tables or views exist, so both maps are empty and only the two
        // entity tables are observed.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String,
                Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "tracking_data", "custom_params")
    }

    /**
     * Lists converter instances the builder must supply; neither DAO needs one, so each maps to an
     * empty list.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap[TrackRequestDao::class.java] = emptyList<Class<*>>()
        _typeConvertersMap[CustomParamDao::class.java] = emptyList<Class<*>>()
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared, so no specs are required and getAutoMigrations returns an
     * empty list too.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _requiredAutoMigrationSpecs
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Empties both tables in one transaction, then checkpoints the write-ahead log and vacuums to
     * shrink the file.
     */
    override fun clearAllTables() {
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            // Defers foreign-key checks to commit, so the order of the two deletes cannot raise a
            // violation mid-transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // Deleting parents first already cascades to custom_params while foreign keys are on;
            // the next DELETE clears any rows still left.
            _db.execSQL("DELETE FROM `tracking_data`")
            _db.execSQL("DELETE FROM `custom_params`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs even after a failure; FULL copies the write-ahead log into the main file before
            // VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // from the caller is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequestDao(): TrackRequestDao {
        return _trackRequestDao.value
    }

    override fun getParamsDao(): CustomParamDao {
        return _customParamDao.value
    }
}
