/*
 * An Operation holding a nullable message and an optional cause.
 */
package com.veldevik.tgcom.utils

data class ErrorOperation(val message: String?, val error: Throwable? = null) : Operation()
