/*
 * Tracks whether the device has a usable network, both on demand and as a StateFlow.
 * ActiveNetworkChecker is built only through make. make registers a callback for networks with
 * internet capability, and on every availability, capability or loss event it recomputes the state
 * from the current active network, not from the event's network. isConnected applies the same rule
 * directly: the active network must use Wi-Fi or cellular. With a null ConnectivityManager no
 * callback is registered and both paths report false.
 */
package it.mediaset.rtiuikitcore.usecase

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface ConnectivityChangeDetector {
    fun isConnected(): Boolean
    val isConnectedFlow: StateFlow<Boolean>

    @RequiresApi(Build.VERSION_CODES.M)
    class ActiveNetworkChecker private constructor(
        private val _connectivityManager: ConnectivityManager?,
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override val isConnectedFlow: StateFlow<Boolean>
    ) : ConnectivityChangeDetector {

        companion object {
            // Connected only when the active network goes over Wi-Fi or cellular.
            @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            internal fun isConnectivityAvailable(connectivityManager: ConnectivityManager): Boolean =
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.let {
                        // No active network, or no capabilities for it, falls through to the ?:
                        // false below.
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                } ?: false

            @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            fun make(application: Application) =
                make(application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)

            @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            fun make(connectivityManager: ConnectivityManager?): ActiveNetworkChecker {
                // The flow starts at false and changes only when a callback fires, so it reads
                // false until the system delivers its first event.
                return MutableStateFlow(false).also { isConnectedFlow ->
                    connectivityManager?.registerNetworkCallback(
                        NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build(),
                        object : ConnectivityManager.NetworkCallback() {
                            @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                            override fun onAvailable(network: Network) {
                                // Rechecks the active network rather than the argument, so a newly
                                // available network that is neither Wi-Fi nor cellular can still
                                // leave the flow false.
                                isConnectedFlow.value = isConnectivityAvailable(connectivityManager)
                            }

                            @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                            override fun onCapabilitiesChanged(
                                network: Network,
                                networkCapabilities: NetworkCapabilities
                            ) {
                                isConnectedFlow.value = isConnectivityAvailable(connectivityManager)
                            }

                            @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                            override fun onLost(network: Network) {
                                // After a loss another network may already be active, so the value
                                // can stay true when a second Wi-Fi or cellular network remains.
                                isConnectedFlow.value = isConnectivityAvailable(connectivityManager)
                            }
                        }
                    )
                }.asStateFlow().let { isConnectedFlow ->
                    ActiveNetworkChecker(
                        connectivityManager,
                        isConnectedFlow
                    )
                }
            }
        }

        // Queries live state on each call instead of reading isConnectedFlow, so it can differ
        // from the flow between callbacks.
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override fun isConnected() =
            (_connectivityManager?.let(::isConnectivityAvailable) ?: false)
    }
}
