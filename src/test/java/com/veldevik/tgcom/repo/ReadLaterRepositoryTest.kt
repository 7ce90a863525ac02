/*
 * Logs a user in through the login kit, then uses the container's ReadLaterRepository, configured
 * from the served "readLater" value, to add, list and remove items. The second test logs in
 * through UserRepository's dialogs and pages through ReadLaterViewModel one item at a time. It
 * then checks that items loaded on earlier pages are still marked as saved.
 */
package com.veldevik.tgcom.repo

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.appContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.editTexts
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.resetAppSingletons
import com.veldevik.tgcom.startAppSingletons
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.ReadLaterConfig
import io.reactivex.Single
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.login.kit.model.GigyaUser
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitcore.Config
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.NewsQueryProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Read later as the app runs it: ReadLaterRepository from the app's container (its ReadLaterApi on
 * the app's Retrofit and Moshi), the list address of the remote "readLater" value, and the id token
 * of the logged-in user from the login kit, against the stand-in /readlater.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ReadLaterRepositoryTest {
    private lateinit var servers: StandInServers
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Each test gets fresh servers and points the remote config source at them.
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
    }

    @After
    fun stop() {
        // App singletons are reset first, while the servers they were built against are still
        // open.
        resetAppSingletons()
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    /** The login kit set up from the served config, then a login of [email] in the Gigya stand-in. */
    private fun logIn(config: RemoteConfigProvider, email: String) {
        // Starts the login kit from the served config; awaitOnMain waits for it while work on the
        // main thread can proceed.
        awaitOnMain(RTILabSDK.getInstance().startKit(RTILabLoginKit::class.java, config.loginKitConfig.value.toKitConfig())
            .toSingleDefault(Unit))
        // Wraps Gigya's callback login in a Single. A Gigya error becomes an IllegalStateException
        // carrying its text, so the wait fails with the reason.
        awaitOnMain(Single.create<GigyaUser> { emitter ->
            Gigya.getInstance(GigyaUser::class.java).login(email, null, object : GigyaLoginCallback<GigyaUser>() {
                override fun onSuccess(obj: GigyaUser) = emitter.onSuccess(obj)
                override fun onError(error: GigyaError) = emitter.onError(IllegalStateException(error.toString()))
            })
        })
    }

    @Test
    fun addedItemIsListedAndRemovedItemIsNotWithTheUsersToken() {
        // startAppSingletons returns the RemoteConfigProvider it set up, which logIn uses for the
        // kit config.
        logIn(startAppSingletons(app), "anna@example.org")
        val repository = appContainer(app).direct.instance<ReadLaterRepository>()
        // as the read-later view model sets it, from the UI kit's reading of the remote "readLater"
        repository.config = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("readLater"), ReadLaterConfig::class.java)
        val pageSize = repository.config!!.pageSize!!

        // art-2 is added before art-1, and the list returns art-1 first: the later addition comes
        // first.
        awaitOnMain(repository.addItem("art-2").toSingleDefault(Unit))
        awaitOnMain(repository.addItem("art-1").toSingleDefault(Unit))
        val listed = awaitOnMain(repository.getLoadingItems(pageSize, null))
        assertEquals(listOf("art-1", "art-2"), listed.data!!.items!!.map { it!!.id })
        assertEquals("Nuovo piano per le energie rinnovabili approvato", listed.data!!.items!!.first()!!.title)
        // The pagination total counts both items.
        assertEquals(2L, listed.meta!!.pagination!!.total)

        awaitOnMain(repository.removeItem("art-1").toSingleDefault(Unit))
        // After the removal only the other item is listed.
        val left = awaitOnMain(repository.getLoadingItems(pageSize, null)).data!!.items!!.map { it!!.id }
        assertEquals(listOf("art-2"), left)
    }

    @Test
    fun itemsOfEarlierPagesStaySavedWhenTheNextPageLoads() {
        // logged in as the drawer's login does it: the login kit's debug dialog, then the stand-in's form
        val config = startAppSingletons(app)
        awaitOnMain(RTILabSDK.getInstance().startKit(RTILabLoginKit::class.java, config.loginKitConfig.value.toKitConfig()).toSingleDefault(Unit))
        Robolectric.buildActivity(Activity::class.java).setup()
        val di = appContainer(app)
        // subscribeToRTIToken is set up before login so the user's token is followed once the
        // login ends.
        val users = di.direct.instance<UserRepository>().apply { subscribeToRTIToken(config) }
        // Errors are ignored here; the wait on users.user below decides whether the login
        // succeeded.
        users.login().subscribe({}, {})
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMainUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Only the first field, the e-mail, is filled in this form.
        form.window!!.decorView.editTexts().first().setText("anna@example.org")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // users.user being set marks the login as finished.
        idleMainUntil { users.user != null }
        val repository = di.direct.instance<ReadLaterRepository>()
        repository.config = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("readLater"), ReadLaterConfig::class.java)
        awaitOnMain(repository.addItem("art-2").toSingleDefault(Unit))
        awaitOnMain(repository.addItem("art-1").toSingleDefault(Unit))
        // the list marks what it loads as saved in the UI kit core's info helper, for the cards elsewhere
        RTIUIKitCore(app, Property.TGCOM24, Config.Builder("${servers.baseUrl()}/graphql").registerQueryProvider(NewsQueryProvider::class).build())
        val viewModel = ReadLaterViewModel(di, SavedStateHandle())

        // the read-later screen scrolled to its end, page by page (one item a page)
        repeat(2) {
            // With a page size of 1 the two calls load two pages. Waiting until loading stops
            // keeps the second call from overlapping the first.
            viewModel.performGetReadLaterPageNext(pageSize = 1)
            idleMainUntil { !viewModel.isLoadingPageStateFlow().value }
        }
        // Waits until the second page's item is marked, which is when both pages have been
        // processed.
        idleMainUntil { viewModel.isInFavorite("art-2") }
        // Both items are still marked, so loading the next page did not clear the marks of the
        // earlier one.
        assertEquals(listOf("art-1", "art-2"), listOf("art-1", "art-2").filter { viewModel.isInFavorite(it) })
    }
}
