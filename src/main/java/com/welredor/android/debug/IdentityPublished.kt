/*
 * Debug record of identity aliases published at a given time.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class IdentityPublished(
    val aliases: List<*>,
    val time: Date,
) : Identify
