/*
 * Runs VolleyManager's queues against a JDK HttpServer on 127.0.0.1. One check turns the disk
 * cache on through RTIConfig; a plain-HTTP GET must then succeed, and its User-Agent must not come
 * from Apache-HttpClient. The other sends a request to a closed port, and both error helpers must
 * classify the failure as no connection.
 */
package it.obvara.tgcom.manager.net

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.volley.VolleyError
import com.sun.net.httpserver.HttpServer
import com.veldevik.tgcom.idleMainUntil
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The older app's Volley queues, against a local plain-HTTP server. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class VolleyManagerTest {
    @Test
    fun withTheDiskCacheOnAPlainHttpRequestStaysOffTheSslStack() {
        var agent: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            agent = exchange.requestHeaders.getFirst("User-Agent").orEmpty()
            val body = "ok".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Both settings are written before setup, so setup sees the cache enabled with size
            // 1.0.
            RTIConfig.configuration["volley.diskcache.enabled"] = true
            RTIConfig.configuration["volley.diskcache.size"] = 1.0
            VolleyManager.setup(ApplicationProvider.getApplicationContext())
            var result: String? = null
            VolleyManager.addToRequestQueue(GETStringRequest("http://127.0.0.1:${server.address.port}/news",
                { result = it }, { result = "error $it" }), "test")
            // Both callbacks set result, so the wait ends on success or on error, and an error
            // shows up in the assertion as text.
            idleMainUntil { result != null }

            assertEquals("ok", result)
            assertFalse(agent!!, agent!!.startsWith("Apache-HttpClient"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aRequestThatCannotConnectIsReportedAsNoConnection() {
        VolleyManager.setup(ApplicationProvider.getApplicationContext())
        // Binding to port 0 and closing at once leaves a port with nothing listening, so the
        // connection is refused.
        val port = ServerSocket(0).use { it.localPort } // closed again: nothing listens there
        var error: VolleyError? = null
        VolleyManager.addToRequestQueue(GETStringRequest("http://127.0.0.1:$port/news", {}, { error = it }), "test")
        idleMainUntil { error != null }

        assertEquals(ErrorManager.ERR_NOCONNECTION_AVAILABLE, VolleyErrorHelper.getErrorType(error))
        // The VolleyErrorHelper in the rtisdk net package must classify the same error in the same
        // way.
        assertEquals(ErrorManager.ERR_NOCONNECTION_AVAILABLE, it.mediaset.rtisdk.net.VolleyErrorHelper.getErrorType(error))
    }
}
