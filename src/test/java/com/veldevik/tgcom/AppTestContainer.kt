package com.veldevik.tgcom

import android.app.Application
import android.content.Context
import android.os.Looper
import app.di.ModuleBindingFunction
import app.di.factory.DiFactoryLambda
import com.gigya.android.sdk.Gigya
import com.veldevik.tgcom.utils.RemoteConfigProvider
import io.reactivex.Single
import it.mediaset.lab.sdk.RTILabSDK
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

/**
 * The application's container as TGComApplication builds it (AppSetupLambda kind 0: the const, repo,
 * db and net modules, with the Application and its Context), for a test's Application.
 */
@Suppress("UNCHECKED_CAST")
internal fun appContainer(app: Application) = DI {
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
    import(DI.Module("ConstModule", init = DiFactoryLambda(1) as DI.Builder.() -> Unit))
    import(DI.Module("RepoModule", init = ModuleBindingFunction(4) as DI.Builder.() -> Unit))
    import(DI.Module("DbModule", init = DiFactoryLambda(7) as DI.Builder.() -> Unit))
    import(DI.Module("NetModule", init = DiFactoryLambda(19) as DI.Builder.() -> Unit))
}

/**
 * Drops the process-wide remote config, SDK and Gigya instance: a device process starts them once,
 * and the tests of one JVM (each with its own Application and stand-in servers) would otherwise
 * share the first test's.
 */
internal fun resetAppSingletons() {
    for (type in listOf(RemoteConfigProvider::class.java, RTILabSDK::class.java, Gigya::class.java)) {
        type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/** The remote config and SDK begun anew for the test's Application, the config fetched as the splash lets it. */
internal fun startAppSingletons(app: Application): RemoteConfigProvider {
    resetAppSingletons()
    RTILabSDK.init(app)
    return RemoteConfigProvider.getInstance(app).apply {
        setupFetchForciblyTask(false)
        fetch().blockingGet()
    }
}

/** Runs the main looper until [done] holds; false when 30 s pass first. */
internal fun idleMainUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return done()
}

/** The value of [single], running the main looper meanwhile (the kits and Gigya answer on it). */
internal fun <T : Any> awaitOnMain(single: Single<T>): T {
    val result = AtomicReference<Result<T>?>()
    val subscription = single.subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
    idleMainUntil { result.get() != null }
    subscription.dispose()
    return result.get()?.getOrThrow() ?: error("no answer within 30 s")
}
