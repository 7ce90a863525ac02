/*
 * Replaces the SDK's device-id provider with a fixed one, starts StandInServers and points the
 * remote config source at them, restoring all of it afterwards. login starts the login and OVP
 * kits from the served config and calls UserRepository.login. It then answers the debug dialog and
 * the login form and returns the UserEvent the call ends with. The tests check that event, the SDK
 * context's user, and the auth header AuthRefresher builds for page requests.
 */
package com.veldevik.tgcom.repo

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.editTexts
import com.veldevik.tgcom.appContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.repo.authrefresher.AuthRefresher
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.startAppSingletons
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.OVPKitConfig
import io.reactivex.Completable
import io.reactivex.Single
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.ovp.kit.RTILabOVPKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory
import it.mediaset.lab.sdk.internal.IDeviceIdProvider
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.interceptor.IAuthHeaderProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.rx2.rxSingle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.servers.StandInServers

/**
 * Login as the drawer's "login" starts it: UserRepository.login through the login kit (set up from
 * the served "rtiLabLoginKit") shows the login screen-set of the Gigya stand-in; the account given
 * there becomes the logged-in user of the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class UserRepositoryLoginTest {
    private lateinit var servers: StandInServers
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The provider in place before the test, kept so stop can put it back.
     */
    private val deviceIds = DeviceIdProviderFactory.instance

    /** What the device's Play services answer for the app set id (Robolectric has none). */
    private object PlayServicesAppSetId : IDeviceIdProvider {
        /**
         * Both ids come back as a fixed value, so the kits get a device id without Play services.
         */
        override fun provideDeviceId(context: Context): Single<String> = Single.just("device-1")
        override fun mdsPublisherId(context: Context): Single<String> = Single.just("device-1")
    }

    @Before
    fun start() {
        // Replaced before any kit starts, so every id the kits request comes from this provider.
        DeviceIdProviderFactory.instance = PlayServicesAppSetId
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
    }

    @After
    fun stop() {
        // Singletons are reset before the source property is cleared and the servers close.
        resetAppSingletons()
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
        // Restores the original provider, so later test classes do not keep the fixed one.
        DeviceIdProviderFactory.instance = deviceIds
    }

    /** The drawer's login, the account typed in the stand-in's form: the user event it ends with. */
    private fun login(): UserEvent {
        // startAppSingletons returns the RemoteConfigProvider holding the served login kit config.
        val config = startAppSingletons(app)
        // The OVP kit config is parsed from the raw served value with Gson.
        val ovp = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("rtiLabOVPKit"), OVPKitConfig::class.java)
        // the video platform's kit gives the token state the login's context carries (anonymous, then the user's)
        awaitOnMain(Completable.mergeArray(
            RTILabSDK.getInstance().startKit(RTILabLoginKit::class.java, config.loginKitConfig.value.toKitConfig()),
            RTILabSDK.getInstance().startKit(RTILabOVPKit::class.java, ovp.toKitConfig())
        ).toSingleDefault(Unit))
        // An activity is set up before login, because the kit shows its dialogs over it.
        Robolectric.buildActivity(Activity::class.java).setup()
        // A Result holds either outcome, so an early error also ends the waits below.
        val loggedIn = AtomicReference<Result<UserEvent>?>()
        appContainer(app).direct.instance<UserRepository>().login()
            .subscribe({ loggedIn.set(Result.success(it)) }, { loggedIn.set(Result.failure(it)) })

        // the served login kit config has "debug": the kit first shows its debug dialog (an AppCompat one), OK goes on
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true || loggedIn.get() != null }
        (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        // Waits for the form, or for the login to have ended without one.
        idleMainUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true || loggedIn.get() != null }
        // Rethrows a login that failed before showing the form, so the test reports that error
        // rather than a missing form.
        loggedIn.get()?.getOrThrow()
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
        assertNotNull("no login form shown", form)
        // Only the first field, the e-mail, is filled before confirming.
        form!!.window!!.decorView.editTexts().first().setText("anna@example.org")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The login call ends once the form's account is accepted.
        idleMainUntil { loggedIn.get() != null }
        return loggedIn.get()!!.getOrThrow()
    }

    @Test
    fun loginShowsTheLoginAndTheGivenAccountIsLoggedIn() {
        val event = login()
        assertEquals(UserEvent.State.LOGGED_IN, event.state())
        assertEquals("anna@example.org", event.user()!!.email())
        // The SDK's own context also reports the user as logged in, not only the event login
        // returned.
        assertEquals(UserEvent.State.LOGGED_IN, awaitOnMain(RTILabSDK.getRTILabContext().user().firstOrError()).state())
    }

    @Test
    fun eachPageRequestOfALoggedInUserGetsItsTokenState() {
        login()
        // the GraphQL client's auth header provider (TGComUIKit's) asks for the user's headers before each request
        val auth = AuthRefresher(appContainer(app).direct.instance<UserRepository>())
        // Asked twice, so that each request, not only the first, gets an authorization header. The
        // !! fails if the provider returns no headers.
        repeat(2) { assertNotNull(awaitOnMain(rxSingle { auth.provideAuthHeader(IAuthHeaderProvider.Cause.PRE_REQUEST, null)!! })[AuthRefresher.AUTHORIZATION_HEADER]) }
    }
}
