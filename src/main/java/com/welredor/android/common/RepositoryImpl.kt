/*
 * Stores string values by key in a private SharedPreferences file whose name carries the workspace
 * or organisation name, so each one keeps separate values.
 */
package com.welredor.android.common

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi

/**
 * Keeps the values in the shared preferences file of the given workspace or organisation [name].
 */
internal class RepositoryImpl(
    name: String,
    context: Context,
    val moshi: Moshi,
) : Repository {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.welredor.android.$name", Context.MODE_PRIVATE)

    override fun get(key: String): String? = preferences.getString(key, null)

    override fun set(key: String, value: String?) {
        preferences.edit().apply {
            // A null value removes the key, so a later get answers null; apply() writes to disk
            // asynchronously.
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }
}
