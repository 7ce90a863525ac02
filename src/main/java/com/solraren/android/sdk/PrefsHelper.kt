/*
 * Thin wrappers over SharedPreferences. Reads return null or the given default when the key is
 * missing. Writes use apply, so the call returns before the value reaches disk.
 */
package com.solraren.android.sdk

import android.content.SharedPreferences

/** Typed reads and writes of the SDK's preferences. */
internal class PrefsHelper(private val preferences: SharedPreferences) {
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getLong(key: String, default: Long = 0L): Long = preferences.getLong(key, default)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
