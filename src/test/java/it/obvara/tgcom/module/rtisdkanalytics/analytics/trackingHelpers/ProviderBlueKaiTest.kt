package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The older app's BlueKai provider taking location fixes, with a geocoder that finds no address (it answers null). */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, shadows = [ProviderBlueKaiTest.NoAddressGeocoder::class])
class ProviderBlueKaiTest {
    @Implements(Geocoder::class)
    class NoAddressGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? = null
    }

    private val fix = Location("network").apply { latitude = 45.46; longitude = 9.19 }

    private fun provider() = ProviderBlueKai().apply {
        RTIConfig.configuration["bluekai.siteId"] = "1"
        setup(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aFixWithNoAddressIsTakenWithoutCrashing() {
        provider().onLocationChanged(fix)
    }
}
