/*
 * A process-wide map from string keys to string resource ids: an unknown key gives null, and
 * putting the same key again overwrites it.
 */
package it.mediaset.rtiuikitcore.utils

import androidx.annotation.StringRes

object AppToKitResourcesSharePoint {

    private val stringResIdMap = mutableMapOf<String, Int>()

    fun getStringResId(key: String): Int? = stringResIdMap[key]

    fun putStringResId(key: String, @StringRes resId: Int) {
        stringResIdMap[key] = resId
    }
}
