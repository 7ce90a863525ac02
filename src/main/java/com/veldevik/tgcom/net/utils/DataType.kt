package com.veldevik.tgcom.net.utils

/**
 * The numeric data type code of the REST payloads; a code that no type carries reads as UNKNOWN.
 */
enum class DataType(val code: Int) {
    UNKNOWN(-1);

    companion object {
        val allTypes: List<DataType> = entries
    }
}
