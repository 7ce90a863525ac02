package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * Debug actions about the user's identity.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed interface Identify : DebugAction
