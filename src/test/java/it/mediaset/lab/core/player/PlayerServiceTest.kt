package it.mediaset.lab.core.player

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The radio notification service: onCreate stops it at once, as no RadioCorePlayer is set up. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PlayerServiceTest {
    @Test
    fun theServiceThatStopsItselfIsDestroyedWithoutACrash() {
        val controller = Robolectric.buildService(PlayerService::class.java).create()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
    }
}
