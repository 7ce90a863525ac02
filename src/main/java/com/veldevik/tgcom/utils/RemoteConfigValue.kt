/*
 * Declares a string value property whose getter implementers may leave defaulted.
 */
package com.veldevik.tgcom.utils

interface RemoteConfigValue {
    val value: String
        get() = ""
}
