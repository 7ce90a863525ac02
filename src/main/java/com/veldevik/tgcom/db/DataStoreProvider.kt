/*
 * Hands out one process-wide DataStore and one SharedPreferences, both named TGComPref, creating
 * each on first request. Each getter checks and fills its cache under its own mutex, so concurrent
 * first calls create a single instance, and a DataStore lookup never waits on a SharedPreferences
 * lookup.
 */
package com.veldevik.tgcom.db

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object DataStoreProvider {
    private const val PREFERENCES_NAME = "TGComPref"

    /**
     * On a corrupt file, the data from PreferencesCorruptionHandler replaces it instead of the
     * read failing.
     */
    private val Context.dataStore by preferencesDataStore(
        name = PREFERENCES_NAME,
        corruptionHandler = ReplaceFileCorruptionHandler(
            PreferencesCorruptionHandler()
        )
    )

    /**
     * Filled on first use, so the Context passed to later calls is not used.
     */
    private var cachedSharedPreferences: SharedPreferences? = null
    private var cachedDataStore: DataStore<Preferences>? = null

    private val dataStoreMutex = Mutex()
    private val preferencesMutex = Mutex()

    suspend fun getDataStore(context: Context): DataStore<Preferences> {
        return dataStoreMutex.withLock {
            cachedDataStore ?: context.dataStore.also { cachedDataStore = it }
        }
    }

    suspend fun getSharedPreferences(context: Context): SharedPreferences {
        return preferencesMutex.withLock {
            cachedSharedPreferences ?: context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .also { cachedSharedPreferences = it }
        }
    }
}
