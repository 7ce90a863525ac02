/*
 * Checks that adding two em text sizes gives an em result: 1.5.em plus 0.5.em must equal 2.em.
 */
package it.mediaset.rtiuikitcore.view.utils

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitConversionUtilsTest {
    @Test
    fun twoLineHeightsInEmAddUpInEm() {
        var sum: TextUnit? = null
        // The addition runs inside setContent, so it runs within a composition; sum is captured
        // when the content is composed.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { sum = 1.5.em + 0.5.em }
        // Running the pending composition is what gives sum its value.
        shadowOf(Looper.getMainLooper()).idle()
        // A null here means the content was never composed.
        assertEquals(2.em, sum)
    }
}
