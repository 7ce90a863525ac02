/*
 * Plain holder of device, app and SDK version values; only appVersion is nullable.
 */
package com.welredor.android.config

internal class SdkEnabledProvider(
    val manufacturer: String,
    val osVersion: String,
    val appId: String,
    val appVersion: String?,
    val sdkVersion: String,
)
