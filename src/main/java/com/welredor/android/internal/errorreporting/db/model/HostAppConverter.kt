/*
 * Room type converter that stores HostApp as JSON text through a Moshi-built adapter. A null
 * column reads back as a default HostApp rather than null.
 */
package com.welredor.android.internal.errorreporting.db.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

internal object HostAppConverter {
    private val moshi = Moshi.Builder()
        .build()

    val hostAppJsonAdapter = HostAppJsonAdapter(moshi)

    @TypeConverter
    fun fromJsonForHostApp(input: String?): HostApp? =
        if(input == null) {
            HostApp()
        } else {
            hostAppJsonAdapter.fromJson(input)
        }

    @TypeConverter
    fun hostAppToString(hostApp: HostApp): String =
        hostAppJsonAdapter.toJson(hostApp)
}
