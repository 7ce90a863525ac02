/*
 * Holds a nullable list under items; @Keep stops the shrinker from removing or renaming it.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.Keep

@Keep
data class NetItemsArray<out T>(
    val items: List<T>?
)
