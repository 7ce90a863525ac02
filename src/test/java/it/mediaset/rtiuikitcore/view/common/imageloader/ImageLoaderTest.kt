/*
 * Checks three parts of image loading. It checks which drawable resources a bundle's placeholders
 * resolve to in the Coil and Glide helpers, and where getSolvedUrl puts the density suffix in a
 * URL that has a query. It also checks that a legacy Glide load reports nothing once its
 * composable leaves before the server answers.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.utils.graph.getSolvedUrl
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.coil.coilFailurePlaceholder
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.getFailurePlaceholder
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.getLoadingPlaceholder
import it.mediaset.rtiuikitcore.view.common.imageloader.legacy.GlideLegacyLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.DrawableResPainterResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The image loaders of the UI kit, as the cards' bundles set them up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageLoaderTest {
    @Test
    fun aFailedLoadShowsTheBundlesErrorResourceAndLoadingItsPlaceholder() {
        // The distinct ids 1 and 2 show which resource each helper picked: failure must map to
        // errorRes and loading to placeHolderRes.
        val bundle = ImageLoaderBundle(placeHolderRes = 1, errorRes = 2)
        assertEquals(DrawableResPainterResource(2), coilFailurePlaceholder(bundle))
        assertEquals(DrawableResPainterResource(2), getFailurePlaceholder(bundle))
        assertEquals(DrawableResPainterResource(1), getLoadingPlaceholder(bundle))
    }

    @Test
    fun theDensitySuffixOfAnImageUrlWithAQueryGoesBeforeItsExtension() {
        val image = Image("https://img.example/a.jpg?w=300", null, null, null, null, null)
        // For density 2, @2 goes between the file name and .jpg, and the query ?w=300 stays
        // unchanged at the end.
        assertEquals("https://img.example/a@2.jpg?w=300", image.getSolvedUrl(2f))
    }

    @Test
    fun aLegacyLoadLeftBehindByTheScreenNoLongerReportsItsEnd() {
        // A picture server that answers, with an error, only once the loader has left
        val server = ServerSocket(0)
        // asked opens when the loader's request arrives; answer holds the reply back until the
        // test releases it.
        val asked = CountDownLatch(1)
        val answer = CountDownLatch(1)
        thread {
            while (true) {
                // accept throws once the server is closed at the end, which ends this loop and its
                // thread.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                asked.countDown()
                thread {
                    socket.use {
                        answer.await()
                        // An empty 500 reply with Connection: close makes the load fail as soon as
                        // the reply is sent.
                        it.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    }
                }
            }
        }
        val ends = mutableListOf<Boolean>()
        val shown = mutableStateOf(true)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            if (shown.value) GlideLegacyLoader(Modifier, "http://127.0.0.1:${server.localPort}/a.jpg", null, ImageLoaderBundle(placeHolderRes = android.R.drawable.ic_delete), null) { ends += it }
        }
        // Lets the composition start the load, then waits up to ten seconds for the request to
        // reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(asked.await(10, TimeUnit.SECONDS))
        // Takes the loader out of the composition while its request is still unanswered.
        shown.value = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        answer.countDown()
        // Forty rounds of a 50 ms sleep and 50 ms of main looper time, about two seconds, let the
        // failure come back and any callback run.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        server.close()
        assertEquals(emptyList<Boolean>(), ends)
    }
}
