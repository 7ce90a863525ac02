/*
 * Checks that NetworkEventListener removes a call's entry from its shared metricsByRequest map
 * once the call ends, so finished calls leave nothing behind in the map.
 */
package it.mediaset.lab.sdk.internal

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertFalse
import org.junit.Test

/** The call metrics: a call's entry is dropped once the call has ended. */
class NetworkEventListenerTest {
    @Test
    fun anEndedCallLeavesNoMetricsBehind() {
        // The interceptor answers 200 itself, without any network, so the call runs through all
        // its listener events in memory.
        val client = OkHttpClient.Builder()
            .eventListener(NetworkEventListener())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("ok".toResponseBody()).build()
            }
            .build()
        val request = Request.Builder().url("http://localhost/metrics").build()
        client.newCall(request).execute().close()
        // Closing the response above ends the call; the same request instance is then looked up in
        // the map.
        assertFalse(NetworkEventListener.metricsByRequest.containsKey(request))
    }
}
