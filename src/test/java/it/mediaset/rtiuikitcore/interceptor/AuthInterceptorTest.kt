/*
 * Runs AuthInterceptor against a local HTTP server whose /graphql path always answers 401 with a
 * JSON error body. When the header provider returns null instead of new headers, the caller must
 * get the server's own 401 with its body still readable.
 */
package it.mediaset.rtiuikitcore.interceptor

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The UI kit's auth interceptor on a server that answers 401: without new headers from the provider
 * the caller gets the server's 401 answer, body included.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class AuthInterceptorTest {

    @Test
    fun unauthorizedAnswerReachesTheCallerWhenTheProviderHasNoNewHeaders() {
        // Port 0 lets the system pick a free port, which is read back below through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/graphql") { exchange ->
                val body = """{"errors":[{"message":"token expired"}]}""".toByteArray()
                // Sending the length up front lets the client read exactly this body.
                exchange.sendResponseHeaders(401, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // Returns null for every cause and operation, so the interceptor never has headers to
            // retry with.
            val provider = object : IAuthHeaderProvider {
                override suspend fun provideAuthHeader(cause: IAuthHeaderProvider.Cause, operation: String?): Map<String, String?>? = null
            }
            val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(provider)).build()
            val url = "http://127.0.0.1:${server.address.port}/graphql"
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                assertEquals(401, response.code)
                assertEquals("""{"errors":[{"message":"token expired"}]}""", response.body!!.string())
            }
        } finally {
            // Stopped with no delay in finally, so a failed assertion does not leave the port
            // bound.
            server.stop(0)
        }
    }
}
