/*
 * A Boolean preference whose name is fixed as "pushEnabled", with a DataStore key built from
 * oldPreferenceKey.
 */
package com.veldevik.tgcom.db

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BoolPreference(context: Context) : AppPreference<Boolean>(context, "pushEnabled") {

    private val dataStoreKey = booleanPreferencesKey(oldPreferenceKey)

    override fun getKey(): Preferences.Key<Boolean> = dataStoreKey

    /**
     * An absent entry reads as false, so this never returns null.
     */
    override fun getOldValue(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(oldPreferenceKey, false)
    }
}
