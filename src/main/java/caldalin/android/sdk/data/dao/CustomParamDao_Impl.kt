/*
 * Implements CustomParamDao by binding each CustomParam into one prepared INSERT and running the
 * whole list inside a single transaction. The insertion adapter, built once per DAO, supplies the
 * SQL and the binding; insertAll only adds the transaction and hands back the ids.
 */
package caldalin.android.sdk.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import caldalin.android.sdk.data.CaldalinDatabase
import caldalin.android.sdk.data.entity.CustomParam

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "RemoveExplicitTypeArguments", "LocalVariableName", "RemoveRedundantQualifierName",
    "UNUSED_ANONYMOUS_PARAMETER"
)
internal class CustomParamDao_Impl(
    database: CaldalinDatabase,
) : CustomParamDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfCustomParam: EntityInsertionAdapter<CustomParam>

    init {
        this.__db = database
        this.__insertionAdapterOfCustomParam = object : EntityInsertionAdapter<CustomParam>(database) {
            public override fun createQuery(): String {
                // nullif turns a customId of 0 into NULL so AUTOINCREMENT picks the id; any other
                // value, say 7, is inserted as given, and if row 7 exists OR ABORT fails the
                // statement.
                return "INSERT OR ABORT INTO `custom_params` (`custom_id`,`track_id`,`param_key`,`param_value`) VALUES (nullif(?, 0),?,?,?)"
            }

            protected override fun bind(statement: SupportSQLiteStatement, value: CustomParam) {
                statement.bindLong(1, value.customId)
                statement.bindLong(2, value.trackId)
                // param_key and param_value are NOT NULL in the schema, so a bound null makes the
                // insert fail.
                if (value.key == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.key)
                }
                if (value.value == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.value)
                }
            }
        }
    }

    /**
     * The true flag runs the block on Room's transaction dispatcher; a failing row skips
     * setTransactionSuccessful, so endTransaction rolls back the whole list and the exception
     * reaches the caller.
     */
    override suspend fun insertAll(params: List<CustomParam>): List<Long> = CoroutinesRoom.execute(
            __db, true, Callable<List<Long>> {
        __db.beginTransaction()
        try {
            val _result: List<Long> = __insertionAdapterOfCustomParam.insertAndReturnIdsList(params)
            __db.setTransactionSuccessful()
            return@Callable _result
        } finally {
            __db.endTransaction()
        }
    })
}
