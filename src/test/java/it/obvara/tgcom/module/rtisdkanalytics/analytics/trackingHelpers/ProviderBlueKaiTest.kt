/*
 * Feeds location fixes to ProviderBlueKai while Geocoder is shadowed to return null from
 * getFromLocation. One check swaps AsyncTask's default executor for an inline one so the lookup
 * runs during onLocationChanged. The other keeps the normal executor and reads a flag the shadow
 * sets, which shows the lookup ran off the main thread.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.AsyncTask
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.idleMainUntil
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executor

/** The older app's BlueKai provider taking location fixes, with a geocoder that finds no address (it answers null). */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, shadows = [ProviderBlueKaiTest.NoAddressGeocoder::class])
class ProviderBlueKaiTest {
    @Implements(Geocoder::class)
    class NoAddressGeocoder {
        /**
         * Volatile because the shadow writes it on AsyncTask's worker thread while the test reads
         * it on its own thread; null means no lookup has happened yet.
         */
        companion object { @Volatile var onMain: Boolean? = null }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? {
            onMain = Looper.myLooper() == Looper.getMainLooper()
            // Returning null rather than an empty list is the case under test.
            return null
        }
    }

    private val fix = Location("network").apply { latitude = 45.46; longitude = 9.19 }

    private fun provider() = ProviderBlueKai().apply {
        // The site id goes into the shared configuration before setup runs, so setup can find it.
        RTIConfig.configuration["bluekai.siteId"] = "1"
        setup(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aFixWithNoAddressIsTakenWithoutCrashing() {
        // AsyncTask's work runs on this thread here, so a throw in the lookup reaches the test.
        ReflectionHelpers.setStaticField(AsyncTask::class.java, "sDefaultExecutor", Executor { it.run() })
        try {
            // The check passes when the whole fix handling, lookup included, finishes without
            // throwing.
            provider().onLocationChanged(fix)
        } finally {
            // Restored in finally, so later tests in the same process get the serial executor
            // back.
            ReflectionHelpers.setStaticField(AsyncTask::class.java, "sDefaultExecutor", AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @Test
    fun theAddressIsLookedUpOffTheMainThread() {
        // Cleared first because the flag is static, and the other check may already have set it.
        NoAddressGeocoder.onMain = null
        provider().onLocationChanged(fix)
        // Waits until the shadow has run; false afterwards means the lookup ran on a thread other
        // than the main looper's.
        idleMainUntil { NoAddressGeocoder.onMain != null }
        assertEquals(false, NoAddressGeocoder.onMain)
    }
}
