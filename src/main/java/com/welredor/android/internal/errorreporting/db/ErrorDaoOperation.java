/*
 * Runs one of two SQL statements on the errors table as a Kotlin Function1 that receives an
 * SQLiteConnection, with the stored date as the only bound parameter. Each branch prepares its
 * statement, binds the date, steps the statement and closes it in a finally block, so the
 * statement is released even if binding or stepping throws.
 */
package com.welredor.android.internal.errorreporting.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welredor.android.common.room.converters.DateConverter;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// kind 0 counts errors since the date, any other kind deletes older or published errors
public final class ErrorDaoOperation implements Function1 {
    public final int kind;
    public final Date date;

    public ErrorDaoOperation(int kind, Date date) {
        this.kind = kind;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Date date = this.date;
                    // When the converter yields null, NULL is bound, and timeStamp >= NULL is
                    // never true in SQL, so the count comes back 0.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ");
                    try {
                        Long timestamp = DateConverter.dateToTimestamp(date);
                        if (timestamp == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, timestamp.longValue());
                        }
                        // count(*) yields one row, which is read as a long and narrowed to int.
                        // Null is returned only if no row or a NULL value comes back.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
            default:
                {
                    Date date = this.date;
                    // With a null timestamp, timeStamp < NULL matches nothing, so only rows with
                    // isPublished = 1 are removed.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM errors\n        WHERE timeStamp < ? OR isPublished = 1\n    ");
                    try {
                        Long timestamp = DateConverter.dateToTimestamp(date);
                        if (timestamp == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, timestamp.longValue());
                        }
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
        }
    }
}
