/*
 * A Moshi adapter that converts DataType to and from its integer code, stored as a JSON string.
 */
package com.veldevik.tgcom.net.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class DataTypeAdapter {

    @FromJson
    fun fromJson(dataType: String?): DataType {
        // A null input, a non-integer string such as "abc", or a code that matches no type all
        // give UNKNOWN instead of failing the parse.
        return if (dataType == null) {
            DataType.UNKNOWN
        } else {
            try {
                val code = dataType.toInt()
                DataType.allTypes.firstOrNull { it.code == code } ?: DataType.UNKNOWN
            } catch (exception: Exception) {
                DataType.UNKNOWN
            }
        }
    }

    @ToJson
    fun toJson(dataType: DataType?): String? {
        return dataType?.let { dataType.code.toString() }
    }
}
