/*
 * Sealed marker interface implemented by debug records such as AdRequest, CohortUpdate and Event.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed interface DebugAction
