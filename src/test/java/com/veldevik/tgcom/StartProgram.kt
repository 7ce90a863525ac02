/*
 * Drives a full app launch under Robolectric and provides the helpers other tests reuse: launch,
 * click, scrollTo, idle, drawFrame and the screen-text readers. launch first prepares what the app
 * expects: a fresh Compose dispatcher, an internet capability, a device id provider, Firebase and
 * the media services. It then builds the launcher activity, and awaitMain starts each activity the
 * app asks for until MainActivity appears. The servers live in the companion for the whole class,
 * while each instance keeps its own frame buffer and services. resetSingletons after each test
 * lets the next Application get fresh singletons. Every wait is bounded by real time taken from
 * system properties.
 */
package com.veldevik.tgcom

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.service.media.MediaBrowserService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.veldevik.tgcom.ui.main.MainActivity
import it.mediaset.rtiuikitcore.media.UIKitMediaPlaybackService
import io.reactivex.Single
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory
import it.mediaset.lab.sdk.internal.IDeviceIdProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.servers.StandInServers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor

/**
 * Starts the program as Android does: the stand-in servers for its back ends, then the application
 * (TGComApplication), then the launcher activity the manifest names (SplashActivity), idling the
 * main looper until the splash hands on to MainActivity. Prints the app's log and the main screen's
 * texts and saves its picture to target/start-screen.png (the splash's, when the start stops there).
 *
 * AppStartTest runs it with `mvn test`; on its own, run it with
 * `mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`.
 * System properties: start.timeout.seconds (default 120), start.settle.seconds (default 10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TGComApplication::class, qualifiers = "w360dp-h760dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
open class StartProgram {

    companion object {
        /**
         * Set by startServers and read by homePageFirstItem through !!; it stays null if the
         * class's setup never ran.
         */
        internal var servers: StandInServers? = null

        /** Before the application exists: its remote config comes from the stand-in config server. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The app's log (android.util.Log, Timber) on the console, from the application's onCreate on.
            ShadowLog.stream = System.out
            val started = StandInServers.start()
            servers = started
            // Must be set before the application's onCreate, which is when the remote config reads
            // its source.
            System.setProperty("firebase.remoteconfig.source", started.configUrl())
            println("stand-in servers at ${started.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The safe call skips closing when startServers never got as far as setting servers.
            servers?.close()
        }
    }

    /**
     * Integer.getInteger falls back to the default when the property is missing or not an integer;
     * for example, -Dstart.timeout.seconds=60 gives 60 s.
     */
    internal val timeout = Duration.ofSeconds(Integer.getInteger("start.timeout.seconds", 120).toLong())
    val settle = Duration.ofSeconds(Integer.getInteger("start.settle.seconds", 10).toLong())

    /** The process-wide kits and config begin anew with the next test's Application. */
    @After
    fun resetSingletons() = resetAppSingletons()

    @Test
    fun start() {
        val main = startMain()
        val texts = printScreen("main", main.get())
        saveScreenshot(main.get(), File("target/start-screen.png"))
        // The expected texts come from the served content, so these checks follow whatever
        // content.json holds.
        val item = homePageFirstItem()
        val first = item.get("cardTitle").asString
        assertTrue("the home page does not show its first card, \"$first\"", first in texts)

        // A tap on that card opens its article, as the user does.
        assertTrue("the card \"$first\" takes no click", click(main.get().window.decorView, first))
        // The condition is always false, so the article gets the whole settle period to load and
        // draw.
        idle(settle) { drawFrame(main.get()); false }
        val article = printScreen("article", main.get())
        saveScreenshot(main.get(), File("target/start-article.png"))
        val subtitle = item.get("subtitle").asString
        assertTrue("the article page does not show its subtitle, \"$subtitle\"", subtitle in article)
    }

    /** The program started as Android starts it, up to MainActivity with its first page loaded. */
    fun startMain(): ActivityController<Activity> {
        val (splash, main) = launch()
        // fail throws, so the !! below is reached only when main is not null.
        if (main == null) {
            printScreen("splash", splash.get())
            saveScreenshot(splash.get(), File("target/start-screen.png"))
            fail("MainActivity did not start within $timeout")
        }
        // Lets the main screen load its first page; the display draws a frame at each step, as a
        // device does (the UI kit composes a page's cards as they are drawn).
        idle(settle) { drawFrame(main!!.get()); false }
        // The !! cannot fail here, because fail above throws when main is null.
        return main!!
    }

    /**
     * The program started as Android starts it, from the launcher intent ([link] gives it a link to
     * view): the splash and, once it has handed on, MainActivity (null when it did not start).
     */
    internal fun launch(link: String? = null): Pair<ActivityController<Activity>, ActivityController<Activity>?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Must run before any activity composes, or its content would go to the dispatcher an
        // earlier test left behind.
        freshComposeDispatcher()
        connectToInternet(app)
        // Replaced before the launch, so the SDK's device id requests get a random id instead of a
        // failing client.
        DeviceIdProviderFactory.instance = PlayServicesAppSetId()
        // What Android does before the app runs and Robolectric leaves to the test: the manifest's
        // FirebaseInitProvider initializes Firebase, and binding the media service starts it (with the
        // device's media sessions and player).
        // Firebase sessions bind their lifecycle service (a Kotlin-internal class) from the start.
        bindService(app, Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java), Intent())
        // Firebase is initialized only after its session service is bound.
        FirebaseApp.initializeApp(app)
        // Installed before bindMediaService, so the service created there already uses the
        // replaced session service and media player.
        installDeviceMedia(app)
        bindMediaService(app)
        // What the home screen does: the launcher intent of the package, resolved from the manifest.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest of ${app.packageName}")
        println("launcher: ${launch.component?.className}")
        // With a link, the action becomes VIEW and the data the parsed URI; the resolved component
        // is kept, so the same launcher activity opens.
        if (link != null) launch.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        val splash = launchActivity(launch)
        return splash to awaitMain(app, splash)
    }

    /** Clicks the Compose node that shows [text], or the nearest enclosing node that takes a click. */
    fun click(view: View, text: String): Boolean {
        // Searches unmerged nodes for the first exact text match, then climbs parents to the
        // nearest node with OnClick and returns that action's Boolean result.
        if (view is RootForTest) {
            val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            var clickable = node
            while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
            clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
        }
        // Depth-first through the child views, stopping at the first success; false when nothing
        // matched or took the click.
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        return false
    }

    /** The first item of the home page's first collection in the stand-in content. */
    internal fun homePageFirstItem(): JsonObject {
        // Each step takes index 0, so an empty array or a missing key along this path throws.
        val content = servers!!.content()
        val section = content.find("page-home").getAsJsonObject("areaContainersConnection")
            .getAsJsonArray("areaContainers")[0].asJsonObject.getAsJsonArray("areas")[0].asJsonObject
            .getAsJsonArray("sections")[0].asJsonObject
        // The collection's item is a string reference, resolved through content.find in the same
        // way as the page.
        val firstItem = section.getAsJsonArray("collections")[0].asJsonObject.getAsJsonArray("items")[0].asString
        return content.find(firstItem)
    }

    /**
     * Compose's main dispatcher is one per JVM here (a device's process has its own): an earlier
     * test leaves it bound to its Choreographer, with dispatches pending that no looper runs, and
     * it would dispatch nothing more. Bound anew to this test's, with nothing pending.
     */
    private fun freshComposeDispatcher() {
        // Main is a coroutine context, and its ContinuationInterceptor element is the dispatcher
        // itself.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // The names passed in must match the dispatcher's private fields, or getDeclaredField
        // throws.
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // Choreographer.getInstance is per thread, so this binds both the dispatcher and its frame
        // clock to the test's main thread.
        for (owner in listOf(dispatcher, dispatcher.frameClock)) field(owner, "choreographer").set(owner, Choreographer.getInstance())
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(dispatcher, flag).setBoolean(dispatcher, false)
        for (queue in listOf("toRunTrampolined", "toRunOnFrame")) (field(dispatcher, queue).get(dispatcher) as MutableCollection<*>).clear()
    }

    /** The display's buffer, drawn again at each frame (a new one each time fills native memory). */
    private var frame: Bitmap? = null

    /**
     * Skips a view not yet laid out; the buffer is reused while the size stays the same and
     * replaced when the size changes.
     */
    fun drawFrame(activity: Activity) {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) return
        val buffer = frame?.takeIf { it.width == root.width && it.height == root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        root.draw(Canvas(buffer))
    }

    /**
     * What the device's Google Play services answer for the app set id (Robolectric has no Play
     * services, so the served client fails): one random id per install.
     */
    private class PlayServicesAppSetId : IDeviceIdProvider {
        /**
         * One id per provider instance, and so one per launch, given for both kinds of id.
         */
        private val id = Single.just(UUID.randomUUID().toString())
        override fun provideDeviceId(context: Context): Single<String> = id
        override fun mdsPublisherId(context: Context): Single<String> = id
    }

    /** The services running, held as Android's process holds them (their binders hold them weakly). */
    private val services = mutableListOf<Service>()

    /** The UI kit's media browser binds UIKitMediaPlaybackService, as Android would start and bind it. */
    private fun bindMediaService(app: Application) {
        val component = ComponentName(app, UIKitMediaPlaybackService::class.java)
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component)
        // create() runs the service's onCreate before onBind is called below.
        val service = Robolectric.buildService(UIKitMediaPlaybackService::class.java, intent).create().get()
        services += service
        // Registered for this exact intent, so only a bind with the media browser's service
        // interface and component gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }

    /** Binding a service of the manifest creates it and hands its binder on, as Android does. */
    private fun bindService(app: Application, type: Class<out Service>, intent: Intent) {
        val component = ComponentName(app, type)
        // Created and bound like the media service, but registered by component alone, so any bind
        // to that component gets this binder.
        val service = Robolectric.buildService(type, intent.setComponent(component)).create().get()
        services += service
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(intent))
    }

    /** A device on the internet: Robolectric's default network has no capabilities until given some. */
    private fun connectToInternet(app: Application) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Without an active network there is nothing to mark, and the app sees none.
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        // Callbacks registered before this call are told at once, as a device tells them when its
        // capabilities change.
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun launchActivity(intent: Intent): ActivityController<Activity> {
        // The intent must name a component; awaitMain launches only intents that do.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Idles the main looper (the background threads post their results there) and starts each
     * activity the app asks for, until MainActivity runs.
     */
    private fun awaitMain(app: Application, splash: ActivityController<Activity>): ActivityController<Activity>? {
        var main: ActivityController<Activity>? = null
        idle(timeout) {
            // nextStartedActivity removes the intent it returns, so each request is handled once;
            // an intent without a component is only printed.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                println("started: ${next.component?.className ?: next}")
                if (next.component != null) {
                    val controller = launchActivity(next)
                    // Every requested activity is launched, but only a MainActivity ends the wait.
                    if (controller.get() is MainActivity) main = controller
                }
            }
            main != null
        }
        // Only a note: a splash that has not finished does not fail the start.
        if (main != null && !splash.get().isFinishing) println("note: the splash did not finish")
        return main
    }

    /**
     * Each step advances the looper's clock by 50 ms, then checks done, then sleeps 50 ms of real
     * time. On timeout it returns quietly, so callers must check the outcome themselves.
     */
    fun idle(limit: Duration, done: () -> Boolean) {
        val end = System.nanoTime() + limit.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The first Compose node on screen that [matches]. */
    fun node(activity: Activity, matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(v: View): SemanticsNode? = when {
            // A hidden view prunes its whole subtree, Compose roots included.
            !v.isShown -> null
            v is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull(matches)
            else -> null
        } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    /** Scrolls the page down, as a user does, until a node [matches] (null after ten scrolls). */
    fun scrollTo(activity: Activity, matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        repeat(10) {
            node(activity, matches)?.let { return it }
            // Scrolls the first vertically scrollable node down by 600 px; if there is none, this
            // step only waits.
            node(activity) { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
            idle(Duration.ofSeconds(1)) { drawFrame(activity); false }
        }
        // One last look after the tenth scroll; null if still not found.
        return node(activity, matches)
    }

    /** The texts on screen: the Android text views and the Compose semantics texts, in order. */
    fun printScreen(name: String, activity: Activity): List<String> {
        println("---- texts of the $name screen (${activity.javaClass.name}) ----")
        val texts = texts(activity.window.decorView)
        texts.forEach { println(it) }
        println("---- end ----")
        return texts
    }

    internal fun texts(view: View): List<String> {
        // A hidden view contributes nothing, its children included.
        if (!view.isShown) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is RootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
            }
        }
        // Children come after the view's own texts, so the list follows the tree depth-first.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    fun saveScreenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // coerceAtLeast(1) because createBitmap rejects a width or height of zero.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 is ignored; the missing parent
        // directories were created just above.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
