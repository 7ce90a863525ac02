package com.veldevik.tgcom.repo

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ModuleBindingFunction
import app.di.factory.DiFactoryLambda
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.ReadLaterConfig
import io.reactivex.Single
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.login.kit.model.GigyaUser
import it.mediaset.lab.sdk.RTILabSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import stubs.servers.StandInServers
import java.util.concurrent.atomic.AtomicReference

/**
 * Read later as the app runs it: ReadLaterRepository from the app's modules (its ReadLaterApi on the
 * app's Retrofit and Moshi), the list address of the remote "readLater" value, and the id token of
 * the logged-in user from the login kit, against the stand-in /readlater.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ReadLaterRepositoryTest {
    private lateinit var servers: StandInServers
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
    }

    @After
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }

    /** Waits for [single], running the main looper meanwhile (the kits and Gigya answer on it). */
    private fun <T : Any> await(single: Single<T>): T {
        val result = AtomicReference<Result<T>?>()
        val subscription = single.subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
        val end = System.currentTimeMillis() + 30_000
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        subscription.dispose()
        return result.get()?.getOrThrow() ?: error("no answer within 30 s")
    }

    /** The login kit set up from the served config, then a login of [email] in the Gigya stand-in. */
    private fun logIn(config: RemoteConfigProvider, email: String) {
        await(RTILabSDK.init(app).startKit(RTILabLoginKit::class.java, config.loginKitConfig.value.toKitConfig())
            .toSingleDefault(Unit))
        await(Single.create<GigyaUser> { emitter ->
            Gigya.getInstance(GigyaUser::class.java).login(email, null, object : GigyaLoginCallback<GigyaUser>() {
                override fun onSuccess(obj: GigyaUser) = emitter.onSuccess(obj)
                override fun onError(error: GigyaError) = emitter.onError(IllegalStateException(error.toString()))
            })
        })
    }

    @Test
    fun addedItemIsListedAndRemovedItemIsNotWithTheUsersToken() {
        val config = RemoteConfigProvider(app).apply { setupFetchForciblyTask(false) }
        config.fetch().blockingGet()
        logIn(config, "anna@example.org")
        val di = DI {
            bind<Application>() with instance(app)
            bind<Context>() with instance(app)
            @Suppress("UNCHECKED_CAST")
            import(DI.Module("RepoModule", init = ModuleBindingFunction(4) as DI.Builder.() -> Unit))
            @Suppress("UNCHECKED_CAST")
            import(DI.Module("DbModule", init = DiFactoryLambda(7) as DI.Builder.() -> Unit))
            @Suppress("UNCHECKED_CAST")
            import(DI.Module("NetModule", init = DiFactoryLambda(19) as DI.Builder.() -> Unit))
        }
        val repository = di.direct.instance<ReadLaterRepository>()
        // as the read-later view model sets it, from the UI kit's reading of the remote "readLater"
        repository.config = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("readLater"), ReadLaterConfig::class.java)
        val pageSize = repository.config!!.pageSize!!

        await(repository.addItem("art-2").toSingleDefault(Unit))
        await(repository.addItem("art-1").toSingleDefault(Unit))
        val listed = await(repository.getLoadingItems(pageSize, null))
        assertEquals(listOf("art-1", "art-2"), listed.data!!.items!!.map { it!!.id })
        assertEquals("Nuovo piano per le energie rinnovabili approvato", listed.data!!.items!!.first()!!.title)
        assertEquals(2L, listed.meta!!.pagination!!.total)

        await(repository.removeItem("art-1").toSingleDefault(Unit))
        val left = await(repository.getLoadingItems(pageSize, null)).data!!.items!!.map { it!!.id }
        assertEquals(listOf("art-2"), left)
    }
}
