/*
 * Takes the detector from the application's DI container and reaches the network callbacks it
 * registered through Robolectric's ConnectivityManager shadow. It then calls those callbacks by
 * hand, first with a Wi-Fi network that has internet and then with that network's loss. After
 * each, it checks both the flow's current value and isConnected().
 */
package it.mediaset.rtiuikitcore.usecase

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.appContainer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Offline (job 22): the detector MainActivity takes from the application's container follows the
 * device's connectivity, as the system's network callbacks report it (Wi-Fi up, then the network lost).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConnectivityChangeDetectorTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun isConnectedFlowFollowsTheDevicesNetwork() {
        val detector = appContainer(app).direct.instance<ConnectivityChangeDetector>()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val callbacks = shadowOf(manager).networkCallbacks
        // Getting the detector must already have registered its callbacks; otherwise the calls
        // below would reach nothing and the flow would never change.
        assertTrue("the detector registered no network callback", callbacks.isNotEmpty())
        // The flow starts false before any callback runs, even though the shadow already reports
        // an active network.
        assertFalse(detector.isConnectedFlow.value)

        // Wi-Fi with internet comes up
        val network = manager.activeNetwork!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are set on the shadow as well as sent to the callbacks, so a check that
        // asks the manager directly sees the same Wi-Fi.
        shadowOf(manager).setNetworkCapabilities(network, wifi)
        callbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
        assertTrue(detector.isConnectedFlow.value)
        assertTrue(detector.isConnected())

        // the network goes away: no active network is left
        shadowOf(manager).setDefaultNetworkActive(false)
        callbacks.forEach { it.onLost(network) }
        assertFalse(detector.isConnectedFlow.value)
        assertFalse(detector.isConnected())
    }
}
