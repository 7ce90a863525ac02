/*
 * A String preference whose DataStore key is the key given to the constructor.
 */
package com.veldevik.tgcom.db

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPreference(
    context: Context,
    key: String
) : AppPreference<String>(context, key) {

    private val dataStoreKey = stringPreferencesKey(key)

    override fun getKey(): Preferences.Key<String> = dataStoreKey

    /**
     * Null is the default, so an absent entry reads as null.
     */
    override fun getOldValue(sharedPreferences: SharedPreferences): String? {
        return sharedPreferences.getString(oldPreferenceKey, null)
    }
}
