/*
 * Wraps the shared preferences file named "cs" and can erase all of its keys.
 */
package com.solraren.android.sdk

import android.content.Context

internal class CsPreferences(context: Context) : SharedPreferencesHolder(context, commonFileName) {

    /**
     * Clear all preferences related in shared preferences file
     */
    fun clear() {
        // Removes each existing key through one editor. apply commits the batch asynchronously
        // instead of blocking the caller.
        val prefEditor = preferences.edit()
        preferences.all.forEach { entry ->
            prefEditor.remove(entry.key)
        }
        prefEditor.apply()
    }

    private companion object {
        private const val commonFileName = "cs"
    }
}
