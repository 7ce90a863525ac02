/*
 * A plain data holder; create gives Java callers a static factory in which expiry can be left out,
 * defaulting to null through JvmOverloads.
 */
package com.welredor.android

import java.util.Date

/**
 * Another id of the user ([name], e.g. "device_adid", and its [value]) with its [priority] and,
 * for aliases that lapse, its [expiry].
 */
data class Alias(val name: String, val value: String, val priority: Int?, val expiry: Date?) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(name: String, value: String, priority: Int?, expiry: Date? = null): Alias = Alias(name, value, priority, expiry)
    }
}
