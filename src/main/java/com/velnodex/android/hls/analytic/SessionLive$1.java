/*
 * Fetches the session's analytics URL over HTTP and turns the reply into session state. run builds
 * the request and hands an anonymous listener to HttpConnection.execute. The listener parses the
 * body as an HLS playlist when its opening characters hold "#EXTM3U", and as DASH otherwise, then
 * copies the tracking URL, session key and time offset into the session. Only a session left
 * INITIALISED with a tracking URL gets an AnalyticPoller, with a SessionLive$4 attached to take
 * each payload. A failed request leaves the session NOT_INITIALISED with an error code.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

final class SessionLive$1 implements Runnable {
    public final SessionLive session;

    public SessionLive$1(final SessionLive session) {
        this.session = session;
    }

    @Override
    public final void run() {
        final SessionLive instance = this.session;
        final HttpRequest req      = new HttpRequest(instance.properties.analyticsUrl, null, 5000, 5000, 15000);
        final EventListener<HttpResponse> listener = new EventListener<HttpResponse>() {
            @Override
            public void handle(Event<HttpResponse> event) {
                final Session.SessionProperties props    = instance.properties;
                final HttpResponse      response = event.payload;
                if (response.isSuccess()) {
                    // The URL reported by the response is used first, and the configured analytics
                    // URL stands in when it is null; it later serves as the playlist base and as
                    // the fallback session key.
                    String url = response.url;
                    if (url == null) {
                        url = props.analyticsUrl;
                    }
                    final String data = new String(response.readBody());
                    final PlaylistPayload payload;
                    // Only the first seven characters are checked, and Math.min keeps substring in
                    // range for short bodies, so an empty body becomes "" and goes to the DASH
                    // parser.
                    if (data.substring(0, Math.min(7, data.length())).contains("#EXTM3U")) {
                        Constant.logCaller();
                        // The base keeps everything up to and including the last slash, so
                        // "a/b/c.m3u8" gives "a/b/".
                        final String baseUrl = url.substring(0, url.lastIndexOf("/")) + "/";
                        payload = HlsManifestParser.parse(url, data, baseUrl);
                    } else {
                        Constant.logCaller();
                        payload = DashManifestParser.parse(data.getBytes());
                    }
                    final String trackingUrl = (payload != null) ? payload.trackingUrl : null;
                    // A null payload or an empty tracking URL stops initialisation; here the state
                    // is assigned directly, while the other branches go through updateState.
                    if (payload != null && !TextUtils.isEmpty(trackingUrl)) {
                        instance.trackingUrl = trackingUrl;
                        instance.sessionKey = payload.sessionKey;
                        instance.timeOffset = payload.timeOffset;
                        instance.state = Session.State.INITIALISED;
                        Constant.logCaller();
                    } else if (TextUtils.isEmpty(null)) {
                        // With no tracking URL, the resolved request URL is kept as the session
                        // key.
                        instance.sessionKey = url;
                        instance.updateState(Session.State.NO_ANALYTICS, -10);
                        Constant.logCaller();
                    } else {
                        instance.sessionKey = null;
                        instance.updateState(Session.State.NO_ANALYTICS, -12);
                        Constant.logCaller();
                    }
                    // The poller is built only for an initialised session that holds a tracking
                    // URL.
                    if (instance.state == Session.State.INITIALISED && instance.trackingUrl != null && instance.state == Session.State.INITIALISED) {
                        instance.poller = new AnalyticPoller(instance.trackingUrl, instance);
                        instance.poller.addListener(new SessionLive$4(instance));
                    }
                } else {
                    Constant.logCaller();
                    // The native error code is preferred, and 0 means there is none, so a 404 with
                    // no transport error reports 404.
                    int errorCode = response.errorCode.toNativeCode();
                    if (errorCode == 0) {
                        errorCode = response.statusCode;
                    }
                    instance.updateState(Session.State.NOT_INITIALISED, errorCode);
                }
                // processing of the response is complete
                return;
            }
        };
        HttpConnection.execute(req, listener);
    }
}
