package com.welredor.android.network

/**
 * Whether the device can reach the network, and since when.
 */
data class NetworkStatus(val isConnected: Boolean, val timestamp: Long)
