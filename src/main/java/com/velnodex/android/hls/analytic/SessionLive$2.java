/*
 * Builds a new SessionLive from properties and an already fetched playlist payload, then hands it
 * to a listener. A transfer counts as successful only with a status from 200 to 399, no error code
 * and a non-null payload. On success the session key is copied, and the session becomes
 * INITIALISED when the payload has a tracking URL and NO_ANALYTICS when it does not. A failure
 * only sets errorCode on the session. The listener receives the session in every case.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.Constant.ResponseErrorCode;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.TransferDetails;

final class SessionLive$2 implements Runnable {
    public final Session.SessionProperties properties;
    public final TransferDetails        details;
    public final PlaylistPayload        payload;
    public final EventListener<Session> listener;

    public SessionLive$2(Session.SessionProperties props, TransferDetails transfer, PlaylistPayload playlist, EventListener<Session> event) {
        properties = props;
        details = transfer;
        payload = playlist;
        listener = event;
    }

    @Override
    public final void run() {
        final SessionLive instance = new SessionLive(properties);
        // For example 304 passes, while 404, or 200 with a transport error, takes the failure
        // branch.
        if (details.status >= 200 && details.status < 400 && details.errorCode == ResponseErrorCode.NONE && payload != null) {
            instance.sessionKey = payload.sessionKey;

            final String trackingUrl = payload.trackingUrl;
            if (TextUtils.isEmpty(trackingUrl)) {
                Constant.logCaller();
                Constant.logCaller();
                instance.updateState(Session.State.NO_ANALYTICS, -10);
            } else {
                instance.timeOffset = payload.timeOffset;
                instance.trackingUrl = trackingUrl;
                instance.updateState(Session.State.INITIALISED, 0);
            }
            // Only an initialised session with a tracking URL gets a poller, and SessionLive$4
            // receives each analytics payload it produces.
            if (instance.state == Session.State.INITIALISED && instance.trackingUrl != null && instance.state == Session.State.INITIALISED) {
                instance.poller = new AnalyticPoller(instance.trackingUrl, instance);
                instance.poller.addListener(new SessionLive$4(instance));
            }
        } else {
            // A native code of 0 means no transport error, so the HTTP status is stored instead.
            instance.errorCode = details.errorCode.toNativeCode();
            if (instance.errorCode == 0) {
                instance.errorCode = details.status;
            }
            Constant.logCaller();
        }

        final Event<Session> event = new Event<Session>(instance);
        // The listener runs on whichever thread executes this Runnable.
        listener.handle(event);
    }
}
