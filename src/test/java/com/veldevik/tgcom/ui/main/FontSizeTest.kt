/*
 * Checks the article font size in both directions. A value stored under fontSize before
 * MainViewModel is built must appear as article_style_size in the UI kit's info helper. A size
 * submitted there must be written back to the same preference as a string.
 */
package com.veldevik.tgcom.ui.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.idleMainUntil
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.ArticleFontSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The article font size: MainViewModel publishes the stored "fontSize" to the pages at its start
 * and stores the size the font size dialog submits.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class FontSizeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    @Test
    fun storedSizeIsPublishedAtStartAndTheChosenSizeIsStored() {
        val stored = StringPreference(app, "fontSize")
        // set is a suspending call, and the value must be stored before the view model reads it at
        // construction.
        runBlocking { stored.set("1.22") }
        mainViewModel(app, servers.baseUrl())
        val info = RTIUIKitCore.singleton().infoHelper
        // The publish happens asynchronously after construction, hence the wait.
        idleMainUntil { info.infoForSync("article_style_size") != null }
        assertEquals(ArticleFontSize(1.22f), info.infoForSync("article_style_size"))

        // what the font size dialog's confirm submits
        info.submitInfo("article_style_size", ArticleFontSize(0.89f))
        // The float 0.89 is expected back as the text "0.89", in the same form as the 1.22 stored
        // above.
        idleMainUntil { runBlocking { stored.get() } == "0.89" }
        assertEquals("0.89", runBlocking { stored.get() })
    }
}
