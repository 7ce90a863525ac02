package com.welredor.android.engine

/**
 * The id of this device, generated once and then kept.
 */
@JvmInline
value class DeviceId(val value: String)
