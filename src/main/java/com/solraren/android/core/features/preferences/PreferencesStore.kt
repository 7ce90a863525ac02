/*
 * Wraps one private preferences file: typed helpers take a PreferencesKey, and the raw
 * SharedPreferences is exposed for other keys. Writes use apply, so they finish asynchronously.
 */
package com.solraren.android.core.features.preferences

import android.content.Context
import android.content.SharedPreferences

/** The SDK's preferences file ("solraren_prefs"). */
class PreferencesStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("solraren_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: PreferencesKey, default: Boolean): Boolean = preferences.getBoolean(key.key, default)

    fun putBoolean(key: PreferencesKey, value: Boolean) {
        preferences.edit().putBoolean(key.key, value).apply()
    }
}
