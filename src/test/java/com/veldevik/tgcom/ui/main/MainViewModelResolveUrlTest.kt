package com.veldevik.tgcom.ui.main

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ModuleBindingFunction
import app.di.factory.DiFactoryLambda
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.ConsentKitConfig
import it.mediaset.lab.consent.kit.RTILabConsentKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitcore.Config
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitnews.NewsQueryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers

/**
 * Deep links as MainActivity hands them on: MainViewModel.resolveURL, from the app's modules, turns
 * an address into the navigation its path names, and an address it cannot place into a web page.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class MainViewModelResolveUrlTest {
    private lateinit var servers: StandInServers
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val links = mutableListOf<Link>()
    private val pages = mutableListOf<Uri>()

    @Before
    fun start() {
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
        RemoteConfigProvider(app).apply { setupFetchForciblyTask(false) }.fetch().blockingGet()
    }

    @After
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    /** Runs the main looper until [done] holds (or 20 s pass). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The view model with what it waits for at its start: the consent kit and the UI kit core. */
    private fun mainViewModel(): MainViewModel {
        val consent = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("rtiLabConsentKit"), ConsentKitConfig::class.java)
        var started = false
        RTILabSDK.init(app).startKit(RTILabConsentKit::class.java, consent.toRtiLabConsentKitConfig())
            .subscribe({ started = true }, { throw it })
        idleUntil { started }
        RTIUIKitCore(app, Property.TGCOM24,
            Config.Builder(servers.baseUrl() + "/graphql").registerQueryProvider(NewsQueryProvider::class).build())
        @Suppress("UNCHECKED_CAST")
        val di = DI {
            bind<Application>() with instance(app)
            bind<Context>() with instance(app)
            import(DI.Module("ConstModule", init = DiFactoryLambda(1) as DI.Builder.() -> Unit))
            import(DI.Module("RepoModule", init = ModuleBindingFunction(4) as DI.Builder.() -> Unit))
            import(DI.Module("DbModule", init = DiFactoryLambda(7) as DI.Builder.() -> Unit))
            import(DI.Module("NetModule", init = DiFactoryLambda(19) as DI.Builder.() -> Unit))
        }
        return MainViewModel(di, SavedStateHandle()).apply {
            navigationEvent.observeForever { links += it.link }
            openWebView.observeForever { pages += it }
        }
    }

    private fun MainViewModel.resolve(url: String) {
        val seen = links.size + pages.size
        resolveURL(url)
        idleUntil { links.size + pages.size > seen }
    }

    @Test
    fun urlPathsGiveTheNavigationTheyNameAndOtherAddressesAWebPage() {
        val viewModel = mainViewModel()
        val site = "https://www.newsportal.example"

        viewModel.resolve("$site/settings")
        viewModel.resolve("$site/vedidopo")
        viewModel.resolve("$site/search")
        viewModel.resolve("$site/video/clip-del-giorno?idVideo=F3090")
        assertEquals(
            listOf(ReferenceType.namedurl to "settings", ReferenceType.namedurl to "read-later",
                ReferenceType.namedurl to "search", ReferenceType.video to "F3090"),
            links.map { it.referenceType to it.referenceId })
        assertEquals(listOf("$site/settings", "$site/vedidopo", "$site/search"), links.take(3).map { it.value })

        // no static form and no resolver service in the served config: the address opens as a page
        viewModel.resolve("$site/chi-siamo")
        assertEquals(listOf(Uri.parse("$site/chi-siamo")), pages)
    }
}
