/*
 * Result for a failed call, holding the error body, status message or throwable message.
 */
package com.veldevik.tgcom.net.utils

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>() {
}
