/*
 * Decides for each request whether it opens a new session and which ever id it carries. Both
 * methods are synchronized on the one instance, so concurrent requests see a consistent lastHit
 * and the ever id is generated at most once per process.
 */
package caldalin.android.sdk.core

import caldalin.android.sdk.data.model.GenerationMode
import caldalin.android.sdk.module.LibraryModule
import java.util.UUID

/**
 * The session and the ever id. A session ends when no request was made for the configured session
 * timeout (minutes); the first request after that asks for a new session.
 */
class SessionState internal constructor() {
    /**
     * Zero means no request yet in this process, which always counts as a new session.
     */
    private var lastHit = 0L

    /** "1" when this request starts a new session, else "0". */
    @Synchronized
    fun b(): String {
        val now = System.currentTimeMillis()
        // With a 30-minute timeout this is 1,800,000 ms. A request 1,800,001 ms after the last one
        // starts a new session; one at exactly 1,800,000 ms does not.
        val timeoutMs = LibraryModule.b().d * 60_000L
        val newSession = lastHit == 0L || now - lastHit > timeoutMs
        // Updated on every call, new session or not, so the gap is always measured from the latest
        // request.
        lastHit = now
        return if (newSession) "1" else "0"
    }

    /**
     * The ever id: the app's own identifier in USER_GENERATED mode when one is set, else an id made
     * once and kept in the preferences.
     */
    @Synchronized
    fun h(): String {
        val configuration = LibraryModule.b()
        val custom = configuration.o
        if (configuration.q == GenerationMode.USER_GENERATED && !custom.isNullOrBlank()) return custom
        val preferences = LibraryModule.prefs.sharedPref
        preferences.getString(KEY_EVER_ID, null)?.let { return it }
        val everId = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_EVER_ID, everId).apply()
        return everId
    }

    private companion object {
        const val KEY_EVER_ID = "ever_id"
    }
}
