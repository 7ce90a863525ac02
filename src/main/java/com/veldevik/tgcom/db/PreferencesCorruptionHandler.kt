/*
 * Recovers from a corrupted preferences store by replacing its contents with an empty set of
 * preferences.
 */
package com.veldevik.tgcom.db

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

class PreferencesCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(it: CorruptionException): Preferences {
        return emptyPreferences()
    }
}
