/*
 * Maps Platform to JSON strings by the enum constant's name rather than its value field.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.welredor.android.context.Platform
import java.util.Locale

/**
 * Writes a platform in lower case, e.g. "android_tv", and reads it in any case.
 */
internal object PlatformAdapter {
    /**
     * An unknown name throws IllegalArgumentException from valueOf.
     */
    @FromJson
    fun fromJson(value: String): Platform = Platform.valueOf(value.uppercase(Locale.ROOT))

    @ToJson
    fun toJson(value: Platform): String = value.name.lowercase(Locale.ROOT)
}
