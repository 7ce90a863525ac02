/*
 * A sealed result of a publication, with Success as a stateless singleton.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * How the server answered a publication: [Success], or an [Error].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed interface ServerResponse {
    object Success : ServerResponse
}
