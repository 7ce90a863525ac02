/*
 * Handles the HTTP response for a pause-capable live session's analytics URL. A successful body is
 * parsed as an HLS playlist when it begins with #EXTM3U and as DASH otherwise. The resulting
 * payload supplies the tracking, playback and pause URLs stored on the session, an AnalyticPoller
 * whose payloads go to SessionLivePause$4, and a PausePoller. Each path calls updateState with a
 * state and code that report the outcome, and a failed request reports NOT_INITIALISED with the
 * transport or HTTP code.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PausePoller;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpResponse;

import java.util.Objects;

class SessionLivePause$3 implements EventListener<HttpResponse>
{
    public final SessionLivePause session;

    public SessionLivePause$3 (SessionLivePause session, SessionLivePause pause)
    {
        this.session = session;
    }

    @Override
    public final void handle (Event event)
    {
        SessionLivePause session = this.session;
        Session.SessionProperties sessionProperties = session.properties;

        HttpResponse response = (HttpResponse) event.payload;
        if(response.isSuccess())
        {
            String baseUrl = response.url;
            // A response without a final URL falls back to the configured analytics URL, so the
            // directory below always has a URL to work from.
            if (baseUrl == null) baseUrl = sessionProperties.analyticsUrl;
            int hresult = SessionLivePause.SUCCESS_CODE;

            byte[] body = response.readBody();
            // The body is decoded with the platform default charset, and the DASH branch
            // re-encodes it the same way before parsing.
            String asText = new String(body);
            // Only the first seven characters, the length of "#EXTM3U", decide the format. A body
            // shorter than seven characters is taken whole.
            String start = asText.substring(0,Math.min(7,asText.length()));

            PlaylistPayload payload;

            // An HLS playlist starts with #EXTM3U, anything else is parsed as DASH.
            if (start.contains("#EXTM3U"))
            {
                Constant.logCaller();
                String directory = baseUrl.substring(0,baseUrl.lastIndexOf("/"))+"/";
                payload = HlsManifestParser.parse(baseUrl,asText,directory);
            }
            else
            {
                Constant.logCaller();
                payload = DashManifestParser.parse(asText.getBytes());
            }

            Session.State finalState = Session.State.INITIALISED;

            if (payload == null)
            {
                // An unparsable manifest leaves the session without analytics, reported with code
                // 0.
                session.updateState(Session.State.NO_ANALYTICS, 0);
            }
            else
            {
                String trackingUrl = payload.trackingUrl;
                // Stored before the empty check, so an empty or null tracking URL still overwrites
                // any earlier value.
                session.trackingUrl = trackingUrl;

                if (TextUtils.isEmpty(trackingUrl))
                {
                    // hresult still holds SUCCESS_CODE here, so a manifest without a tracking URL
                    // is reported as NO_ANALYTICS with code 0.
                    session.updateState(Session.State.NO_ANALYTICS,hresult);
                }
                else
                {
                    Constant.logCaller();
                    session.sessionKey = payload.playbackUrl;

                    // The poller is created but not started here; resumePlayback starts it once
                    // playback resumes and it is not already running.
                    session.analyticPoller = new AnalyticPoller(trackingUrl,session);
                    session.analyticPoller.addListener(new SessionLivePause$4(session));

                    session.pauseUrl = payload.pauseUrl;

                    // Both outcomes report INITIALISED and differ only in the code: -11 when the
                    // manifest carried no pause URL, 0 when it did.
                    if (TextUtils.isEmpty(session.pauseUrl))
                    {
                        finalState = Session.State.INITIALISED;
                        hresult = -11;
                        session.updateState(finalState, hresult);
                    }
                    else
                    {
                        finalState = Session.State.INITIALISED;
                        hresult = SessionLivePause.SUCCESS_CODE;
                        session.updateState(finalState, hresult);

                        // Built after the state update. pausePlayback triggers it and
                        // resumePlayback stops it.
                        session.pausePoller = new PausePoller(session.pauseUrl);
                    }
                }
            }
            // errorCode is read from the session after the updates above; -11 is the code passed
            // when no pause URL was found.
            if (session.errorCode == -11)
            {
                // No pause support: set up a plain live session instead.
                String liveTrackingUrl = session.trackingUrl;
                // The SessionLive copy takes the tracking URL, uses the request's base URL as its
                // key and receives the same final state with code -11.
                Session live = new SessionLive(sessionProperties);
                live.trackingUrl = liveTrackingUrl;
                live.sessionKey = baseUrl;
                live.updateState(finalState, -11);
            }
        }
        else
        {
            Constant.logCaller();

            String url = sessionProperties.analyticsUrl;
            Objects.toString(response.errorCode);

            // A nonzero native error code wins. With 0, the HTTP status stands in, so native 0
            // with status 404 reports 404.
            int hresult = response.errorCode.toNativeCode();
            if (hresult == 0) hresult = response.statusCode;
            Session.State finalState = Session.State.NOT_INITIALISED;
            session.updateState(finalState,hresult);
        }
        // Both branches end here after the state update.
    }
}
