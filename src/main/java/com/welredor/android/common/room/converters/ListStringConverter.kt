/*
 * Converts string lists to and from one comma-joined string.
 */
package com.welredor.android.common.room.converters

internal object ListStringConverter {

    @JvmStatic
    fun splitCommaSeparated(value: String): List<String> {
        // Without this check split would return [""], so listOf("") reads back as an empty list.
        return if (value == "") {
            emptyList()
        } else {
            @Suppress("UnsafeThirdPartyFunctionCall") // value isn't null
            value.split(',')
        }
    }

    @JvmStatic
    fun joinCommaSeparated(value: List<String>): String = value.joinToString(",")
}
