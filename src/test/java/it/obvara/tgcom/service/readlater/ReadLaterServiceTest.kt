/*
 * Checks that ReadLaterService reports an error, not completion, when the token service answers
 * 200 with JSON that holds errorCode but no token. RTIConfig points the token URL template at a
 * local server before VolleyManager is set up, and the test waits on the main looper for either
 * listener callback.
 */
package it.obvara.tgcom.service.readlater

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.veldevik.tgcom.idleMainUntil
import it.obvara.tgcom.manager.net.VolleyManager
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.InetSocketAddress

/** The older app's read-later actions against a local token server. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ReadLaterServiceTest {
    @Test
    fun aTokenReplyWithoutATokenIsReportedAsAnError() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"errorCode":1}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // A template with three %s placeholders aimed at the local server; every path and
            // query it produces gets the same answer.
            RTIConfig.configuration["rti.service.bigdata.getexternaltoken"] = "http://127.0.0.1:${server.address.port}/token?uid=%s&sig=%s&ts=%s"
            VolleyManager.setup(ApplicationProvider.getApplicationContext())
            var result: String? = null
            ReadLaterService.getInstance(object : ReadLaterActionListener {
                override fun onSendCompleted() { result = "completed" }
                override fun onSendError() { result = "error" }
            }).executeSendAction("add", true, ReadLaterEvent().apply { ddgUrl = "https://example.org/a" }, "uid", "sig", "1")
            idleMainUntil { result != null }

            // A result of completed here would mean the missing token went unnoticed.
            assertEquals("error", result)
        } finally {
            server.stop(0)
        }
    }
}
