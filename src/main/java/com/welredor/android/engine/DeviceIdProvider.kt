/*
 * Supplies this device's id, which callers expect to stay the same across calls.
 */
package com.welredor.android.engine

interface DeviceIdProvider {
    fun deviceId(): DeviceId
}
