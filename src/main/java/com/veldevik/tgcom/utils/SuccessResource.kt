package com.veldevik.tgcom.utils

/**
 * A loaded value.
 */
data class SuccessResource<out T>(override val data: T) : Resource<T>(data)
