package com.amazon.device.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import java.time.Duration

/**
 * A banner ad that resizes itself (e) and closes again (f_2): it goes back to its own place and size.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DTBAdMRAIDBannerControllerTest {
    @Test
    fun aResizedBannerClosesBackToItsOwnSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = LinearLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(slot) })
        val banner = DTBAdView(activity)
        slot.addView(banner, LinearLayout.LayoutParams(320, 50))
        val controller = DTBAdMRAIDBannerController(banner)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        // Robolectric's web view keeps a 0 px frame after layout: the banner gets its own
        banner.right = 320
        banner.bottom = 50

        e(controller, 0, 0, 200, 150, false).run()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(200 to 150, banner.layoutParams.width to banner.layoutParams.height)
        f_2(controller, 500, false, 0).run()
        looper.idleFor(Duration.ofSeconds(1))

        assertSame(slot, banner.parent)
        assertEquals(320 to 50, banner.layoutParams.width to banner.layoutParams.height)
    }
}
