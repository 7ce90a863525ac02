/*
 * Checks the tracking requests' table in a fresh in-memory Room database: inserting a second row
 * with an id that is already stored must throw SQLiteConstraintException and leave the first row
 * unchanged.
 */
package caldalin.android.sdk.data.dao

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import caldalin.android.sdk.data.CaldalinDatabase
import caldalin.android.sdk.data.entity.TrackRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** The tracking requests' table: a plain insert of an id already stored fails and keeps the stored row. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class TrackRequestDaoTest {
    @Test
    fun plainInsertOfAnExistingIdAbortsAndKeepsTheStoredRow() = runBlocking {
        // An in-memory database starts empty for each run and is gone after close.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CaldalinDatabase::class.java).build()
        val dao = db.getRequestDao()
        // Both requests use id 7 and differ only in contextName, so the final check can tell which
        // row was kept.
        fun request(name: String) = TrackRequest(id = 7, contextName = name, screenResolution = null,
            forceNewSession = "0", appFirstOpen = "0", caldalinVersion = "1", appVersionName = null, appVersionCode = null)
        dao.insert(request("first"))
        // Reaching fail means the insert returned normally. Its AssertionError is not caught by
        // the SQLiteConstraintException handler below.
        try {
            dao.insert(request("second"))
            fail("the second insert of id 7 replaced the stored row")
        } catch (e: SQLiteConstraintException) {
        }
        // Exactly one row is left, and it is the first insert.
        assertEquals(listOf("first"), dao.getAll().map { it.contextName })
        db.close()
    }
}
