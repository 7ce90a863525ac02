/*
 * Starts the served back end and points Firebase Remote Config at it through a system property. It
 * fixes the device id the SDK sees, then starts the app singletons and the OVP kit from the served
 * rtiLabOVPKit value. The test takes an anonymous token, publishes it as the context's account
 * state through session(), and calls the playback check and the watchlist. Swapping in an unknown
 * backend token must then make the playback check fail with 401. stop() resets the singletons and
 * clears the property before the next test.
 */
package it.mediaset.lab.ovp.kit

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.startAppSingletons
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.OVPKitConfig
import io.reactivex.Single
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory
import it.mediaset.lab.sdk.internal.IDeviceIdProvider
import it.mediaset.lab.sdk.internal.auth.TokenData
import it.mediaset.lab.sdk.internal.auth.TokenState
import it.mediaset.lab.sdk.model.AccountEvent
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers

/**
 * The video platform's API gateway as the app reaches it: the OVP kit started by the SDK with the
 * served "rtiLabOVPKit" config (as SplashActivity does), its anonymous login, then its playback
 * check and watchlist with the session the context hands out, against the stand-in /apigw.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ApiGatewayTest {
    private lateinit var servers: StandInServers
    private lateinit var sdk: RTILabSDK
    private lateinit var kit: RTILabOVPKit
    private val deviceId = "device-apigw-test"

    @Before
    fun start() {
        servers = StandInServers.start()
        // Set before anything starts, so whatever reads the remote config afterwards reads it from
        // the served address.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
        val context: Context = ApplicationProvider.getApplicationContext()
        // What Play services' app set id gives on a device.
        DeviceIdProviderFactory.instance = object : IDeviceIdProvider {
            override fun provideDeviceId(context: Context): Single<String> = Single.just(deviceId)
            override fun mdsPublisherId(context: Context): Single<String> = Single.just(deviceId)
        }
        startAppSingletons(context as Application)
        sdk = RTILabSDK.getInstance()
        val config = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("rtiLabOVPKit"), OVPKitConfig::class.java)
        // blockingAwait holds the test until the kit has started, so getInstance on the next line
        // finds it.
        sdk.startKit(RTILabOVPKit::class.java, config.toKitConfig()).blockingAwait()
        kit = RTILabOVPKit.getInstance()
    }

    @After
    fun stop() {
        resetAppSingletons()
        // System properties last for the whole JVM, so leaving this one set would send later tests
        // to a server that is already closed.
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    /** What the login kit does with a token: the context's account event carries its state. */
    private fun session(tokenData: TokenData) = sdk.rtiLabContext.dispatchAccountEvent(
        AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS)
            .setTokenState(TokenState.create(deviceId, null, tokenData)).build())

    /**
     * blockingGet rethrows the Single's error, which is how assertThrows below receives the
     * OVPBackendException.
     */
    private fun playbackCheck(contentId: String) =
        kit.playbackCheck("vod", contentId, null, "SS", "Streaming", null, null, null).blockingGet() as RTILabPlaybackInfo

    @Test
    fun anonymousSessionChecksPlaybackAndKeepsItsWatchlistAndAnUnknownTokenIsRefused() {
        val token = kit.anonymousToken.blockingGet()
        assertNotNull(token.sid())
        assertNotNull(token.beToken())
        session(token)

        val info = playbackCheck("F309370000001")
        // The selector's auth value equals the backend token, showing that the check used the
        // dispatched session.
        assertEquals(token.beToken(), info.mediaSelector()["auth"])
        assertEquals("anonymous", info.adGroup())

        kit.addWatchlistEntry("F309370000002").blockingAwait()
        assertTrue(kit.isInWatchlist("F309370000002").blockingGet())
        // An id that was never added answers false, so the true above comes from the added entry.
        assertFalse(kit.isInWatchlist("F309370000003").blockingGet())

        // toBuilder keeps the sid and changes only the backend token, so the refusal rests on that
        // token alone.
        session(token.toBuilder().setBeToken("be.unknown").build())
        val refused = assertThrows(OVPBackendException::class.java) { playbackCheck("F309370000001") }
        assertEquals(401, refused.statusCode)
        assertEquals("FE_0401", refused.category)
    }
}
