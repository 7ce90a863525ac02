/*
 * A Resource keeping nullable data plus a required message and optional cause.
 */
package com.veldevik.tgcom.utils

data class ErrorResource<T>(override val data: T?, val message: String, val error: Throwable? = null) :
    Resource<T>(data)
