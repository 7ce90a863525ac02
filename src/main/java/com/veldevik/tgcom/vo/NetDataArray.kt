/*
 * Holds a nullable list under data; @Keep stops the shrinker from removing or renaming it.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.Keep

@Keep
data class NetDataArray<out T>(
    val data: List<T>?
)
