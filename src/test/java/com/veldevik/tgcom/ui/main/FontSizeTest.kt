package com.veldevik.tgcom.ui.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.startAppSingletons
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.ArticleFontSize
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers

/**
 * The article font size: MainViewModel publishes the stored "fontSize" to the pages at its start
 * and stores the size the font size dialog submits.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class FontSizeTest {
    private lateinit var servers: StandInServers
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
        startAppSingletons(app)
    }

    @After
    fun stop() {
        resetAppSingletons()
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    @Test
    fun storedSizeIsPublishedAtStartAndTheChosenSizeIsStored() {
        val stored = StringPreference(app, "fontSize")
        runBlocking { stored.set("1.22") }
        mainViewModel(app, servers.baseUrl())
        val info = RTIUIKitCore.singleton().infoHelper
        idleMainUntil { info.infoForSync("article_style_size") != null }
        assertEquals(ArticleFontSize(1.22f), info.infoForSync("article_style_size"))

        // what the font size dialog's confirm submits
        info.submitInfo("article_style_size", ArticleFontSize(0.89f))
        idleMainUntil { runBlocking { stored.get() } == "0.89" }
        assertEquals("0.89", runBlocking { stored.get() })
    }
}
