package com.veldevik.tgcom.net.utils

/**
 * A successful response with a body.
 */
data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
