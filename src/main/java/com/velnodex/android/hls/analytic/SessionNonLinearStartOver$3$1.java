/*
 * Handles the manifest fetched from the session URL that SessionNonLinearStartOver$3 built, and
 * completes set-up. The body is parsed as HLS or DASH to obtain a tracking URL. The session key is
 * then rebuilt from the scheme passed in, the playlist's host and session id, and the path and
 * query of the old key. On success the session becomes INITIALISED and an AnalyticPoller on the
 * tracking URL is created with SessionNonLinearStartOver$2 as its listener; failures set
 * NO_ANALYTICS or NOT_INITIALISED.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;


import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpResponse;

import java.net.CookieManager;
import java.net.URL;
import java.util.Objects;

class SessionNonLinearStartOver$3$1 implements EventListener<HttpResponse> {
    public final SessionNonLinearStartOver$3 parent;
    /**
     * Scheme prefix chosen in SessionNonLinearStartOver$3; it starts the rebuilt session key.
     */
    public final String url;

    public SessionNonLinearStartOver$3$1(final SessionNonLinearStartOver$3 parent, final String url, final VmapPayload vmap) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final void handle(final Event event) {
        final SessionNonLinearStartOver owner = parent.owner;
        final HttpResponse response = (HttpResponse) event.payload;

        if (response.isSuccess()) {
            // pull the String from the http response
            String xml = new String(response.readBody());

            // is the response type Hls or Dash?
            PlaylistPayload playlist;
            // HLS playlists begin with the tag #EXTM3U. The length check keeps substring from
            // throwing on bodies shorter than seven characters, and those bodies go to the DASH
            // parser.
            if ((xml.length() >= 7) && "#EXTM3U".equalsIgnoreCase(xml.substring(0, 7))) {
                Constant.logCaller();

                // Hls
                // get the Hls tracking url
                final String key = owner.sessionKey;
                String cdn = key.substring(0, key.lastIndexOf("/")) + "/";
                playlist = HlsManifestParser.parse(owner.sessionKey, xml, cdn);
            } else {
                Constant.logCaller();

                // Dash
                // get the Dash tracking url
                playlist = DashManifestParser.parse(xml.getBytes());
            }

            String trackingUrl = null;
            // The assignment inside the condition captures trackingUrl only when playlist is
            // non-null. A null playlist or an empty tracking URL ends set-up with NO_ANALYTICS and
            // code -10.
            if (playlist == null || TextUtils.isEmpty((trackingUrl = playlist.trackingUrl))) {
                // ERROR: unable to establish a tracking url
                Constant.logCaller();

                // update state
                owner.updateState(Session.State.NO_ANALYTICS, -10);

            } else {
                // Applied the specified tracking url
                owner.trackingUrl = trackingUrl;

                Constant.logCaller();

                final String key = owner.sessionKey;
                final CookieManager cookieManager = HttpConnection.cookieManager;
                URL playlistUrl = null;
                try
                {
                    // A malformed key makes the URL constructor throw; the exception is swallowed,
                    // and the null URL leads to NO_ANALYTICS below.
                    playlistUrl = new URL(key);
                }
                catch (final Throwable e) {}
                if (playlistUrl != null) {
                    final String extension = playlistUrl.getQuery();
                    final String contextId = playlistUrl.getPath();

                    // construct a manifest tracking url
                    final StringBuilder sb = new StringBuilder();
                    sb.append(this.url);
                    sb.append(playlist.host).append(contextId).append(";jsessionid=");

                    // Applied the specified tracking url
                    owner.sessionKey = sb.append(playlist.sessionId).append("?").append(extension).toString();
                    Constant.logCaller();

                    // update state
                    owner.updateState(Session.State.INITIALISED, 0);

                    // State is read again after updateState before the poller is created. Starting
                    // the poller is left to resumePlayback, which starts it when it is not
                    // running.
                    if (owner.trackingUrl != null && owner.state == Session.State.INITIALISED) {
                        // poll the analytics server
                        owner.poller = new AnalyticPoller(owner.trackingUrl, owner);
                        owner.poller.addListener(new SessionNonLinearStartOver$2(owner));
                    }
                } else {
                    // ERROR: unable to parse the manifest url..
                    Constant.logCaller();

                    // update state
                    owner.updateState(Session.State.NO_ANALYTICS, -10);
                }
            }
        } else {
            Constant.logCaller();
            Objects.toString(response.errorCode);

            // was there an error detailing failure..
            int errorCode = response.errorCode.toNativeCode();
            owner.sessionKey = null;

            // no, was there a standard response code ?
            if (errorCode == 0) errorCode = response.statusCode;

            // update the session
            owner.updateState(Session.State.NOT_INITIALISED, errorCode);
        }
    }
}
