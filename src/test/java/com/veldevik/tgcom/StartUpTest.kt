/*
 * Drives the app's start-up against StandInServers, which each test starts and points
 * FirebaseRemoteConfig's source property at, then tears down. The first test shows that
 * RemoteConfigProvider.fetch stays pending until setupFetchForciblyTask is called. The second
 * rebuilds the splash's version-wall decision from the served MinVersionWallConfig. The third
 * shows that a kit whose setup failed once is started by a second RTILabSDK.startKit call.
 */
package com.veldevik.tgcom

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.shared.AppUpdateProvider
import com.veldevik.tgcom.utils.RemoteConfigProvider
import io.reactivex.Completable
import it.mediaset.lab.sdk.AnalyticsBridge
import it.mediaset.lab.sdk.InternalBridge
import it.mediaset.lab.sdk.RTILabKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper
import it.mediaset.rtiuikitcore.inappupdate.config.MinVersionWallConfig
import it.mediaset.rtiuikitcore.inappupdate.utils.toVersionWallBlockException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The start path: the remote config as RemoteConfigProvider fetches it from the stand-in config
 * server, and the version wall the splash decides from it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class StartUpTest {
    /**
     * Assigned fresh in start before every test and closed in stop, so no test sees another's
     * server state.
     */
    private lateinit var servers: StandInServers
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        servers = StandInServers.start()
        // Must be set before any RemoteConfigProvider is built in a test, so its fetch reads the
        // config these servers serve.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
    }

    @After
    fun stop() {
        // Cleared before the servers close, so nothing built after this test resolves the source
        // to a closed address.
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    @Test
    fun configFetchWaitsForTheStartUpThenServesTheSettings() {
        val config = RemoteConfigProvider(context)
        val fetched = config.fetch().test()
        // await returning false means the fetch has not terminated after 300 ms: it is still
        // waiting, because the fetch task has not been set up yet.
        assertFalse(fetched.await(300, TimeUnit.MILLISECONDS))

        // Setting up the task is what releases the pending fetch; the 20 s wait leaves room for
        // the round trip to the config server.
        config.setupFetchForciblyTask(false)
        assertTrue(fetched.await(20, TimeUnit.SECONDS))
        fetched.assertComplete()
        // The served poll base path is relative to the servers, so it comes out as their base URL
        // followed by "/poll".
        assertEquals(servers.baseUrl() + "/poll", config.pollSettings.value.basePath)
        assertEquals(5000, config.appConfig.value.interstitialInterval)
    }

    @Test
    fun versionWallStandsOnlyBelowTheServedMinimumVersion() = runBlocking {
        // blockingGet waits for the fetch, so getFirebaseValue below reads served values rather
        // than defaults.
        RemoteConfigProvider(context).apply { setupFetchForciblyTask(false) }.fetch().blockingGet()
        val served = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("MinVersionWallConfig"),
            MinVersionWallConfig::class.java)
        // The helper compares every minimum against version 4.5.24.
        val helper = InAppUpdateHelper(AppUpdateProvider(context), "4.5.24", 40524002)

        // the splash's decision: check for updates against the minimum, then maybe block
        suspend fun wall(minVersion: String?) = served.copy(minVersion = minVersion).let { config ->
            val update = helper.checkForAppUpdates(config.minVersion.orEmpty())
            // Returns the exception the splash would raise to block start-up, or null when the
            // wall is not shown.
            if (update.isVersionWallToBeShowed(config)) config.toVersionWallBlockException(update) else null
        }

        // The served minimum does not block. "4.5.3" does not block either, because components
        // compare as numbers (24 > 3), not as text. "4.10" blocks because 10 > 5, and the wall
        // carries the served small image as its phone background.
        assertNull(wall(served.minVersion))
        assertNull(wall("4.5.3"))
        assertEquals(served.imgSmall, wall("4.10")!!.backgroundUrlPhone)
    }

    /** A kit whose first set-up fails, as one does when the device has no connection yet. */
    class FirstStartFailsKit(context: Context, bridge: InternalBridge, analytics: AnalyticsBridge) :
        RTILabKit<String>(context, bridge, analytics) {
        /**
         * Counts setup calls across starts of the same instance, so only the first one can fail.
         */
        private var setups = 0
        override fun initialize(): Completable = Completable.complete()
        /**
         * The post-increment compares the old value: the first call sees 0 and errors, and every
         * later call completes.
         */
        override fun setup(config: String): Completable =
            if (setups++ == 0) Completable.error(IOException("no connection")) else Completable.complete()
    }

    @Test
    fun aKitWhoseStartFailedIsReadyOnceTheRetryStartsIt() {
        // The SDK is initialised with the application; each startKit below goes through that one
        // instance.
        val sdk = RTILabSDK.init(context as Application)
        // The first start surfaces the kit's IOException to the caller instead of swallowing it.
        sdk.startKit(FirstStartFailsKit::class.java, "config").test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(IOException::class.java)
        // the splash's retry row starts the kits again
        sdk.startKit(FirstStartFailsKit::class.java, "config").test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
        // ready() completing after the second start shows that the failed first attempt did not
        // leave the kit stuck in a failed state.
        RTILabSDK.getKit(FirstStartFailsKit::class.java).ready().test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
    }
}
