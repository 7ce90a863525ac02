/*
 * A preference holding a set of strings, which add extends one element at a time through get and
 * set.
 */
package com.veldevik.tgcom.db

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

class StringSetPreference(
    context: Context,
    key: String,
) : AppPreference<Set<String>>(context, key) {

    private val dataStoreKey = stringSetPreferencesKey(key)

    override fun getKey(): Preferences.Key<Set<String>> {
        return dataStoreKey
    }

    override fun getOldValue(sharedPreferences: SharedPreferences): Set<String>? {
        // Null is the default, so an absent entry reads as null rather than as an empty set.
        return sharedPreferences.getStringSet(oldPreferenceKey, null)
    }

    /**
     * A null stored value counts as empty, so adding "a" then stores {"a"}. Adding an element
     * already present writes the same set again.
     */
    suspend fun add(value: String) {
        val existingSet = get().orEmpty().toMutableSet()

        existingSet.add(value)

        set(existingSet)
    }
}
