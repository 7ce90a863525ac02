/*
 * Runs LoginService against a JDK HttpServer that records each request's method, URI and body and
 * always answers with an XML customerResponse holding an ostoken. The base URL and the service id
 * come from RTIConfig, VolleyManager is set up before the call, and the test idles the main looper
 * until the listener reports a token or an error.
 */
package it.obvara.tgcom.service.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.veldevik.tgcom.idleMainUntil
import it.obvara.tgcom.manager.net.VolleyManager
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.InetSocketAddress

/**
 * The older app's login (LoginService) against a local auth server that answers login.jsp with an
 * ostoken: the server gets the user and password in the request's form body, not in its URL.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LoginServiceTest {
    @Test
    fun thePasswordGoesInThePostBodyNotTheUrl() {
        val seen = mutableListOf<Triple<String, String, String>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen += Triple(exchange.requestMethod, exchange.requestURI.toString(), exchange.requestBody.readBytes().decodeToString())
            val body = "<customerResponse><ostoken>token-of-anna</ostoken></customerResponse>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            RTIConfig.configuration["rti.login.service.baseurl"] = "http://127.0.0.1:${server.address.port}/"
            RTIConfig.configuration["rti.login.service.id"] = "tgcom"
            VolleyManager.setup(ApplicationProvider.getApplicationContext())
            var result: String? = null
            LoginService(object : LoginServiceListener {
                override fun onLoginError(errorCode: Int) { result = "error $errorCode" }
                override fun onLoginResponse(ostoken: String, sessionid: String?) { result = ostoken }
            }).execute("anna@example.org", "segreta 1&2")
            idleMainUntil { result != null }

            assertEquals("token-of-anna", result)
            // single fails unless exactly one request reached the server.
            val (method, url, body) = seen.single()
            // The query holds only srvc, taken from the configured service id, and no credentials.
            assertEquals("POST" to "/login.jsp?srvc=tgcom", method to url)
            // Form encoding turns @ into %40, the space into + and & into %26; splitting into a
            // set accepts the fields in either order and drops empty pieces.
            assertEquals(setOf("user=anna%40example.org", "pwd=segreta+1%262"), body.split('&').filter { it.isNotEmpty() }.toSet())
        } finally {
            server.stop(0)
        }
    }
}
