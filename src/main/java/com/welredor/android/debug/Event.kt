package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * An event message
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed interface Event : DebugAction
