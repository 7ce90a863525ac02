/*
 * Wraps a loaded value; hashCode applies deepHashCode to a one-element array, so array data hash
 * by content, consistent with the deepEquals equality.
 */
package com.veldevik.tgcom.utils

import java.util.Arrays
import java.util.Objects

/**
 * A loaded value.
 */
data class SuccessResource<out T>(override val data: T) : Resource<T>(data) {
    // Array data compare by content: a bottom menu built anew equals the last one shown.
    override fun equals(other: Any?) = other is SuccessResource<*> && Objects.deepEquals(data, other.data)

    override fun hashCode() = Arrays.deepHashCode(arrayOf<Any?>(data))
}
