/*
 * Checks that each session's start runnable requests the analyticsUrl set in that session's
 * properties, and that the failure is recorded on the same session. startAgainst404 runs one such
 * start against a local HttpServer that answers 404 to every path. It returns each path asked,
 * paired with the session's errorCode.
 */
package com.velnodex.android.hls.analytic

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.veldevik.tgcom.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.InetSocketAddress

/**
 * A session's start runnable asks that session's analytics url, and the answer lands on that session.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SessionStartTest {
    @Test
    fun theStartOverStartAsksTheSessionsAnalyticsUrl() {
        // The start-over session makes one request, to /vmap, and its errorCode becomes 404.
        assertEquals(listOf("/vmap" to 404), startAgainst404 { SessionNonLinearStartOver(it).let { s -> s to `SessionNonLinearStartOver$1`(s) } })
    }

    @Test
    fun theOtherSessionsStartsAskTheirSessionsAnalyticsUrl() {
        val starts = listOf<(Session.SessionProperties) -> Pair<Session, Runnable>>(
            { SessionNonLinear(it).let { s -> s to `SessionNonLinear$1`(s) } },
            { SessionLive(it).let { s -> s to `SessionLive$1`(s) } },
            { SessionLivePause(it).let { s -> s to `SessionLivePause$1`(s) } },
        )
        // Each of the other three sessions, built afresh, gives the same single /vmap request and
        // errorCode 404.
        assertEquals(List(3) { listOf("/vmap" to 404) }, starts.map { startAgainst404(it) })
    }

    /** Starts the session [start] builds on an analytics url that answers 404: the paths asked and the session's error code. */
    private fun startAgainst404(start: (Session.SessionProperties) -> Pair<Session, Runnable>): List<Pair<String, Int>> {
        val asked = mutableListOf<String>()
        // Port 0 lets the system pick a free port, which the url below reads back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(asked) { asked += exchange.requestURI.toString() }
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        try {
            val (session, runnable) = start(Session.SessionProperties().apply { analyticsUrl = "http://127.0.0.1:${server.address.port}/vmap" })
            runnable.run()
            // The answer arrives asynchronously, so the main looper is pumped until the session
            // records a non-zero errorCode.
            idleMainUntil { session.errorCode != 0 }
            return synchronized(asked) { asked.map { it to session.errorCode } }
        } finally {
            // The server is stopped at once, even when a step above throws.
            server.stop(0)
        }
    }
}
