/*
 * Stores one typed value in a Preferences DataStore from DataStoreProvider. Subclasses supply the
 * key and a reader for the legacy SharedPreferences value. get, set and remove each first run the
 * migration, which copies a non-null legacy value into DataStore and then deletes the legacy key.
 * Read errors become empty preferences, so they surface as null.
 */
package com.veldevik.tgcom.db

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Preference stored in Preferences DataStore, migrated on first access from SharedPreferences.
 *
 * - The oldPreferenceKey is the original reference to the old Shared pref key
 */
abstract class AppPreference<T>(
    private val appContext: Context,
    protected val oldPreferenceKey: String,
) {
    protected abstract fun getKey(): Preferences.Key<T>
    /**
     * Returning null makes the migration drop the legacy key without writing anything to
     * DataStore.
     */
    protected abstract fun getOldValue(prefs: SharedPreferences): T?

    suspend fun get(): T? {
        tryManageSharedPreferenceFieldMigration()
        // first() takes only the current snapshot, giving null when the key is absent.
        return getPreferenceFlow().first()
    }

    suspend fun set(value: T?) {
        tryManageSharedPreferenceFieldMigration()
        // A null value leaves the stored one untouched
        value ?: return
        DataStoreProvider.getDataStore(appContext).edit { preferences ->
            preferences[getKey()] = value
        }
    }

    suspend fun remove() {
        tryManageSharedPreferenceFieldMigration()
        DataStoreProvider.getDataStore(appContext).edit { preferences ->
            preferences.remove(getKey())
        }
    }

    /**
     * This runs no migration itself, so collecting it directly can miss a value still held in
     * SharedPreferences.
     */
    suspend fun getPreferenceFlow(): Flow<T?> {
        return DataStoreProvider.getDataStore(appContext).data
            .catch {
                // Emit empty preferences on any read error
                emit(emptyPreferences())
            }.map { preferences ->
                preferences[getKey()]
            }
    }

    suspend fun tryManageSharedPreferenceFieldMigration() {
        val sharedPreference: SharedPreferences = DataStoreProvider.getSharedPreferences(appContext)

        if (sharedPreference.contains(oldPreferenceKey)) {
            val oldValue = getOldValue(sharedPreference)
            if (oldValue != null) {
                // The DataStore write comes before the removal, so if it throws, the legacy key
                // stays for a later retry.
                DataStoreProvider.getDataStore(appContext).edit { preferences ->
                    preferences[getKey()] = oldValue
                }
            }
            sharedPreference.edit().remove(oldPreferenceKey).apply()
        }
    }
}
