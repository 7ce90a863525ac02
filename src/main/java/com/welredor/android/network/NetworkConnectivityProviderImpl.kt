/*
 * Publishes the device's connectivity as timestamped statuses. One status is read at construction
 * from the active network's capabilities, then one more arrives per default-network callback. All
 * of them go into the shared BehaviorSubject that networkStatus exposes.
 */
package com.welredor.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

/**
 * Follows the default network through ConnectivityManager's callbacks.
 */
@Singleton
internal class NetworkConnectivityProviderImpl(
    context: Context,
    private val errorReporter: ErrorReporter,
    private val currentTimeFunc: () -> Long,
    private val subject: BehaviorSubject<NetworkStatus>,
) : NetworkConnectivityProvider {

    init {
        try {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Counts as connected only when capabilities are returned and include INTERNET; a null
            // result counts as disconnected.
            emit(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            // The first status is emitted before the callback is registered, so callback statuses
            // always follow it in the subject.
            connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = emit(true)

                override fun onLost(network: Network) = emit(false)
            })
        } catch (e: Exception) {
            // If setup throws before the first emit, the subject stays empty and subscribers wait
            // for a value.
            errorReporter.report("Error emitting connectivity status", e)
        }
    }

    private fun emit(isConnected: Boolean) {
        subject.onNext(NetworkStatus(isConnected, currentTimeFunc()))
    }

    /**
     * Compares only isConnected, so true at 100 followed by true at 200 reaches a subscriber once.
     * The subject replays its latest status to each new subscriber.
     */
    override fun networkStatus(): Observable<NetworkStatus> = subject.distinctUntilChanged { a, b -> a.isConnected == b.isConnected }
}
