/*
 * Suspends to read the provider's ad id, giving an empty string for null.
 */
package com.veldevik.tgcom.utils

import android.content.Context

internal class AdvIdFetcher(private val provider: AdvProvider, private val context: Context) {
    suspend operator fun invoke(): String = provider.advIdHelper.getMdsAdvId(context).orEmpty()
}
