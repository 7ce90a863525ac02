package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * Error type with message and code
 *
 * @param code nullable error code
 * @param message the error message
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Error(
    val code: Int?,
    val message: String,
) : ServerResponse
