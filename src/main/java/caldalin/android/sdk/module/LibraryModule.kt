/*
 * Keeps the process-wide SDK state in lateinit fields. init must run before a(), b(), database()
 * or prefs is read; otherwise those reads throw UninitializedPropertyAccessException. The database
 * is built once per init call and stored in the shared instance that database() returns.
 */
package caldalin.android.sdk.module

import android.content.Context
import androidx.room.Room
import caldalin.android.sdk.CaldalinConfiguration
import caldalin.android.sdk.data.CaldalinDatabase
import caldalin.android.sdk.data.CaldalinSharedPrefs
import caldalin.android.sdk.data.instance

/**
 * What the SDK was started with: the application context and the configuration, and the database
 * and preferences made from them. Set by CaldalinImpl.f before any tracking call.
 */
object LibraryModule {
    private lateinit var context: Context
    private lateinit var configuration: CaldalinConfiguration
    internal lateinit var prefs: CaldalinSharedPrefs

    internal fun init(context: Context, configuration: CaldalinConfiguration) {
        // Keeps the application context instead of an activity's, so this long-lived object does
        // not hold a screen in memory; the fallback covers a context that returns null.
        this.context = context.applicationContext ?: context
        this.configuration = configuration
        prefs = CaldalinSharedPrefs(this.context)
        // When the schema version changes without a migration, fallbackToDestructiveMigration
        // drops and recreates the tables, so queued requests are lost on such an upgrade.
        instance = Room.databaseBuilder(this.context, CaldalinDatabase::class.java, "caldalin_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    internal fun database(): CaldalinDatabase = instance

    /** The application context. */
    @JvmStatic
    fun a(): Context = context

    /** The configuration. */
    @JvmStatic
    fun b(): CaldalinConfiguration = configuration
}
