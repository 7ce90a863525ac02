/*
 * Reads device facts for events: the model and build info once at construction, and the operator,
 * network type and orientation on each call.
 */
package com.solraren.android.core.system

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.solraren.android.core.utils.BuildInformation

/** What events report about the device: network, orientation, model and versions. */
class DeviceInfo(private val context: Context) {

    enum class Orientation { PORTRAIT, LANDSCAPE }

    /**
     * Built once with the same context, so the app version is looked up at construction.
     */
    val buildInformation = BuildInformation(context)

    val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * Empty when the telephony service is unavailable or reports no operator.
     */
    val networkOperator: String
        get() = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator ?: ""

    fun getActiveConnectionType(): ConnectionType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return ConnectionType.CONNECTIVITY_ERROR
        return try {
            // No capabilities returned means no usable network, which is reported as
            // CONNECTIVITY_ERROR.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                ?: return ConnectionType.CONNECTIVITY_ERROR
            when {
                // Checked in this order, so a network with both Wi-Fi and cellular transports
                // reports WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
                else -> ConnectionType.OTHER
            }
        } catch (e: SecurityException) {
            ConnectionType.CONNECTIVITY_ERROR
        }
    }

    /**
     * Any orientation other than landscape, including undefined, is reported as portrait.
     */
    fun getScreenOrientation(): Orientation =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Orientation.LANDSCAPE
        else Orientation.PORTRAIT

    /** "app version / system version", as events carry it. */
    fun getVersionOrigin(buildInformation: BuildInformation): String =
        "${buildInformation.applicationVersion}/${buildInformation.sdkInt}"
}
