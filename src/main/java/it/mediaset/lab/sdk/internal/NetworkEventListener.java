/*
 * Collects per-call network timings from OkHttp's event callbacks. callStart creates a
 * NetworkDataMetrics stamped with System.nanoTime and stores it in the shared static map under the
 * call's request; later callbacks go through recordEvent, which fetches that entry, refreshes
 * originalUrl and stamps the field matching the event name. callEnd and callFailed record a last
 * event and then drop the entry, so findMetrics and reportHttpError, which start from a Response,
 * find data only while the call is still running.
 */
package it.mediaset.lab.sdk.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkEventListener extends EventListener {

    /**
     * Follows priorResponse links back to the earliest response, so a response reached through a
     * redirect from A to B is looked up by A's request rather than B's, matching the starting
     * request under which callStart stored the entry.
     */
    public static NetworkDataMetrics findMetrics(Response response) {
        Response _response = response;

        while (true) {
            Response prior = _response.priorResponse();

            if (prior != null) {
                _response = prior;
            } else {
                Request reqRef = _response.request();
                // Returns null when no metrics were recorded for that request or its call has ended.
                return metricsByRequest.get(reqRef);
            }
        }
    }

    /** Marks the call of an HTTP error response as failed, with the url that failed. */
    public static void reportHttpError(Response response) {
        NetworkDataMetrics metrics = findMetrics(response);
        if (metrics != null) {
            // Uses the URL of this response's own request, which after redirects is the last hop,
            // whereas originalUrl keeps the call's starting URL.
            metrics.failingUrl = response.request().url().toString();
        }
    }

    /**
     * Shared across every listener and call and keyed by Request. An entry is added when its call
     * starts and removed when the call ends or fails.
     */
    public static final ConcurrentHashMap<Request, NetworkDataMetrics> metricsByRequest = new ConcurrentHashMap<>();

    /**
     * Stamps the start and stores a fresh entry; a request key already in the map is replaced, so
     * any earlier timings under it are lost.
     */
    @Override
    public final void callStart(Call call) {
        long start = System.nanoTime();
        NetworkDataMetrics metrics = new NetworkDataMetrics(start);
        metricsByRequest.put(call.request(), metrics);
        call.toString();
    }

    /**
     * Requires the entry stored by callStart for this request and sets originalUrl on every event.
     * Names with no case in the switch, such as request_headers_start, leave every timestamp
     * unchanged.
     */
    public static void recordEvent(Call call, String event) {
        Request req = call.request();
        NetworkDataMetrics metrics = metricsByRequest.get(req);
        metrics.originalUrl = call.request().url().url().toString();

        try {
            if (call.request() != null && call.request().body() != null) {
                call.request().body().contentLength();
            }
        } catch (IOException e) {
            // ignore body size if unavailable
        }

        long now = System.nanoTime();
        switch (event) {
            case "secure_connect_start":
                metrics.secureConnectStart = now;
                break;
            case "connect_start":
                metrics.connectStart = now;
                break;
            case "call_end":
                metrics.callEndTimestamp = now;
                break;
            case "dns_start":
                metrics.dnsStart = now;
                break;
            case "connect_end":
                metrics.connectEnd = now;
                break;
            case "secure_connect_end":
                metrics.secureConnectEnd = now;
                break;
            case "dns_end":
                metrics.dnsEnd = now;
                break;
            case "call_error":
                metrics.failingUrl = call.request().url().url().toString();
                break;
        }
        // The entry is the object fetched above and already changed in place, so this put stores
        // it again under the same key.
        metricsByRequest.put(call.request(), metrics);
    }

    @Override
    public final void callEnd(Call call) {
        // Recording has to come before removal because recordEvent reads the entry from the map; a
        // caller already holding the object from findMetrics still sees callEndTimestamp after
        // removal.
        recordEvent(call, "call_end");
        metricsByRequest.remove(call.request());
    }

    @Override
    public final void callFailed(Call call, IOException ioe) {
        // Sets failingUrl to the request URL before the entry is dropped.
        recordEvent(call, "call_error");
        metricsByRequest.remove(call.request());
        call.toString();
        ioe.toString();
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        recordEvent(call, "connect_end");
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // Marks failingUrl but keeps the entry, since OkHttp may still try another route and later
        // end or fail the call.
        recordEvent(call, "call_error");
        call.toString();
        ioe.toString();
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        recordEvent(call, "connect_start");
        call.toString();
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        recordEvent(call, "dns_end");
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        recordEvent(call, "dns_start");
        call.toString();
    }

    @Override
    public final void requestBodyEnd(Call call, long byteCount) {
        recordEvent(call, "request_body_end");
    }

    @Override
    public final void requestBodyStart(Call call) {

    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        recordEvent(call, "secure_connect_end");
    }

    @Override
    public final void secureConnectStart(Call call) {
        recordEvent(call, "secure_connect_start");
        call.toString();
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
        call.toString();
        connection.toString();
    }

    @Override
    public final void requestHeadersEnd(Call call, Request request) {
    }

    @Override
    public final void requestHeadersStart(Call call) {
        recordEvent(call, "request_headers_start");
    }

    @Override
    public final void responseBodyEnd(Call call, long byteCount) {
        recordEvent(call, "request_body_end");
    }

    @Override
    public final void responseBodyStart(Call call) {

    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        response.toString();
    }

    @Override
    public final void responseHeadersStart(Call call) {
        recordEvent(call, "response_headers_start");
    }

    public static class MetricsEventType {
    }
}
