package com.solraren.android.sdk

import com.solraren.android.core.features.logging.Logger

/**
 * Holds the preferences helper and logger together with a session store.
 */
internal class SessionPrefsHolder(val prefsHelper: PrefsHelper, val logger: Logger) {
    /**
     * Each holder creates its own store, so two holders never share session data.
     */
    val store: SessionStore = SessionStore()
}
