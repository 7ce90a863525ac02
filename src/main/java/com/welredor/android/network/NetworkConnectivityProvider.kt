/*
 * Exposes the device's connectivity as a stream of timestamped statuses.
 */
package com.welredor.android.network

import io.reactivex.Observable

interface NetworkConnectivityProvider {
    /**
     * Emits the current status, then every change.
     */
    fun networkStatus(): Observable<NetworkStatus>
}
