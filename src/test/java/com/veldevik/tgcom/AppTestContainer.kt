/*
 * Test helpers that rebuild the app's dependency containers, reset and restart the process-wide
 * singletons, and wait for asynchronous work by running Robolectric's main looper. A test gets a
 * container from appContainer or activityContainer and brings up the config through ServedApp or
 * startAppSingletons. Only then can startUiKit run, since it reads the config provider for the
 * same Application. awaitOnMain and startUiKit both wait through idleMainUntil, because answers
 * arrive on the main thread. Its 30 s bound turns a stall into a failure instead of a hang.
 * resetAppSingletons must run between tests so a later Application never sees an earlier one's
 * instances.
 */
package com.veldevik.tgcom

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.di.ModuleBindingFunction
import app.di.factory.DiFactoryLambda
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gigya.android.sdk.Gigya
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.utils.SuccessOperation
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.AdvProvider
import io.reactivex.Single
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.RxAllActivityLifecycle
import org.junit.rules.ExternalResource
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.provider
import org.robolectric.Shadows.shadowOf
import stubs.servers.StandInServers
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.atomic.AtomicReference

/**
 * The application's container as TGComApplication builds it (AppSetupLambda kind 0: the const, repo,
 * db and net modules, with the Application and its Context), for a test's Application.
 */
@Suppress("UNCHECKED_CAST")
internal fun appContainer(app: Application) = DI {
    // Application and Context resolve to the same object, so a module asking for either gets the
    // test's Application.
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
    import(DI.Module("ConstModule", init = DiFactoryLambda(1) as DI.Builder.() -> Unit))
    import(DI.Module("RepoModule", init = ModuleBindingFunction(4) as DI.Builder.() -> Unit))
    import(DI.Module("DbModule", init = DiFactoryLambda(7) as DI.Builder.() -> Unit))
    import(DI.Module("NetModule", init = DiFactoryLambda(19) as DI.Builder.() -> Unit))
}

/**
 * The container MainActivity builds over the application's (MainActivityHandler kind 5): the activity's
 * view models made by its ViewModelProviderFactory and its EventBus, for [activity].
 */
@Suppress("UNCHECKED_CAST")
internal fun activityContainer(activity: AppCompatActivity) = DI {
    // Each call builds a new application container beneath this one, so its bindings are not
    // shared with any other container this file builds.
    extend(appContainer(activity.application))
    import(DI.Module("ViewModelCreatorModule", init = com.welredor.android.internal.NetworkAndModuleLambda(29) as DI.Builder.() -> Unit))
    import(DI.Module("EventBusModule", init = com.welredor.android.internal.NetworkAndModuleLambda(27) as DI.Builder.() -> Unit))
    // A provider over the captured activity: every lookup returns the same activity that was
    // passed in.
    bind<AppCompatActivity>() with provider { activity }
}.also {
    // the activity's drawer and toolbar take its EventBus at its start, on the main thread
    it.direct.instance<EventBus>()
}

/**
 * Drops the process-wide remote config, SDK, Gigya instance, ad provider and activity tracker (registered with
 * the first Application it was given): a device process starts them once,
 * and the tests of one JVM (each with its own Application and stand-in servers) would otherwise
 * share the first test's.
 */
internal fun resetAppSingletons() {
    // Each listed type must hold its singleton in a static field named instance, or
    // getDeclaredField throws NoSuchFieldException.
    for (type in listOf(RemoteConfigProvider::class.java, RTILabSDK::class.java, Gigya::class.java, RxAllActivityLifecycle::class.java, AdvProvider::class.java)) {
        // The null receiver addresses the static field, and null is the value written, so the next
        // getInstance has to build a new object.
        type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/** The remote config and SDK begun anew for the test's Application, the config fetched as the splash lets it. */
internal fun startAppSingletons(app: Application): RemoteConfigProvider {
    // Reset first so the getInstance below is bound to this Application rather than to an earlier
    // test's.
    resetAppSingletons()
    RTILabSDK.init(app)
    return RemoteConfigProvider.getInstance(app).apply {
        setupFetchForciblyTask(false)
        // blockingGet holds this thread until the fetch completes or rethrows its error, so the
        // provider returned already has the served values.
        fetch().blockingGet()
    }
}

/** Runs the main looper until [done] holds; false when 30 s pass first. */
internal fun idleMainUntil(done: () -> Boolean): Boolean {
    // A wall-clock deadline: idle() runs only what is already due on the paused looper, and the 10
    // ms sleep gives background threads time to post more.
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Checks again rather than returning false, so a condition met during the last step still
    // counts.
    return done()
}

/** The text fields under this view, in order (the Gigya stand-in's login form: e-mail, password, first and last name). */
internal fun View.editTexts(): List<EditText> = when (this) {
    is EditText -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
    else -> emptyList()
}

/** The value of [single], running the main looper meanwhile (the kits and Gigya answer on it). */
internal fun <T : Any> awaitOnMain(single: Single<T>): T {
    // Null means no answer yet; once set, the Result carries either the value or the error.
    val result = AtomicReference<Result<T>?>()
    val subscription = single.subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
    idleMainUntil { result.get() != null }
    // Disposed even when nothing arrived, so an answer after the deadline is dropped.
    subscription.dispose()
    // A failed Single rethrows its own error here; no answer at all throws IllegalStateException.
    return result.get()?.getOrThrow() ?: error("no answer within 30 s")
}

/**
 * The container's UI kit set up from the served config as the splash has it: the login kit started
 * first (the UI kit's requests wait for its account event, for their auth headers), then
 * TGComUIKit.state until it ends.
 */
internal fun startUiKit(di: DI): TGComUIKit {
    // Reads the provider for the container's bound Application, so the config should already have
    // been fetched for that same Application.
    val loginConfig = RemoteConfigProvider.getInstance(di.direct.instance<Application>()).loginKitConfig.value
    // toSingleDefault(Unit) turns the kit start's completion into a value awaitOnMain can wait
    // for; an error from the start is rethrown.
    awaitOnMain(RTILabSDK.getInstance().startKit(RTILabLoginKit::class.java, loginConfig.toKitConfig()).toSingleDefault(Unit))
    val uiKit = di.direct.instance<TGComUIKit>()
    val state = AtomicReference<Any?>()
    val states = uiKit.state
    val observer = Observer<Any> { state.set(it) }
    // observeForever needs no lifecycle owner, so the observer has to be removed by hand, which
    // happens right after the wait.
    states.observeForever(observer)
    // Stops on either outcome, so a failure reaches the check below at once instead of after the
    // full 30 s.
    idleMainUntil { state.get() is SuccessOperation || state.get() is ErrorOperation }
    states.removeObserver(observer)
    // After a timeout the state may still be null or an intermediate value, and the message shows
    // it.
    check(state.get() is SuccessOperation) { "the UI kit did not start: ${state.get()}" }
    return uiKit
}

/**
 * Each test's stand-in servers, the remote config read from them and the app's singletons started
 * for [app]; all dropped after the test.
 */
class ServedApp(private val app: Application) : ExternalResource() {
    /**
     * Set in before; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var servers: StandInServers

    override fun before() {
        servers = StandInServers.start()
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, servers.configUrl())
        startAppSingletons(app)
    }

    /**
     * Undoes before in the opposite order: the singletons are dropped first, then the property is
     * cleared, then the servers are closed.
     */
    override fun after() {
        resetAppSingletons()
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        servers.close()
    }
}

/** A copy of the stand-in servers' data, with its content.json as [edit] leaves it. */
internal fun standInDataWith(edit: (JsonObject) -> Unit): Path {
    // A new temporary directory per call; only the regular files are copied, so subdirectories of
    // the default data are left out.
    val data = Files.createTempDirectory("stand-in-data")
    Files.list(Paths.get(StandInServers.DEFAULT_DATA)).forEach { if (Files.isRegularFile(it)) Files.copy(it, data.resolve(it.fileName)) }
    // content.json must be among the copied files, or readString throws NoSuchFileException.
    val content = JsonParser.parseString(Files.readString(data.resolve("content.json"))).asJsonObject
    edit(content)
    // The edited object is written back as compact JSON over the copy; the default data itself is
    // never changed.
    Files.writeString(data.resolve("content.json"), content.toString())
    return data
}
