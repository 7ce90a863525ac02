/*
 * Checks that a preflight flow does not count permissions as permanently denied once they are
 * granted. The application gets the Bluetooth scan permissions before the flow is built, and the
 * flow is then asked about that same set with its request code.
 */
package it.mediaset.lab.preflight.kit.flow

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The permission state a preflight flow reads before it asks. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class BaseFlowTest {
    @Test
    fun grantedPermissionsAreNotPermanentlyDenied() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // Spreads the whole scan set as varargs, so every permission the check below asks about is
        // held.
        shadowOf(app).grantPermissions(*BluetoothFlow.scanPermissions)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val flow = BluetoothFlow(activity, "bluetooth", null)
        assertFalse(flow.isPermanentlyDenied(BluetoothFlow.scanPermissions, BluetoothFlowTask.REQUEST_CODE))
    }
}
