/*
 * Supplies the user agent string that identifies this client.
 */
package com.welredor.android.common

interface UserAgentProvider {
    val userAgent: String
}
