/*
 * Supplies the platform kind this SDK instance runs on.
 */
package com.welredor.android.context

interface PlatformProvider {
    val platform: Platform
}
