/*
 * Opens a private preferences file of the given name. Within a process, Android returns the same
 * instance for the same name.
 */
package com.solraren.android.sdk

import android.content.Context
import android.content.SharedPreferences

/** Holds one preferences file of the SDK. */
internal open class SharedPreferencesHolder(context: Context, fileName: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
