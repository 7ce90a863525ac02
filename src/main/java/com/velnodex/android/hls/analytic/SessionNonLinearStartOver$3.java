/*
 * Handles the response to the first analytics request. A successful body is parsed as a VMAP. When
 * the VMAP has a non-zero version and a label, the session key becomes scheme plus name plus
 * label, ad breaks with content are appended to the session's pending list, and the manifest at
 * that key is fetched with SessionNonLinearStartOver$3$1 as handler. An unusable VMAP gives
 * NO_ANALYTICS with -10; a failed request gives NOT_INITIALISED with the native error or HTTP
 * status.
 */
package com.velnodex.android.hls.analytic;


import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.xml.AnalyticParser;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

class SessionNonLinearStartOver$3 implements EventListener<HttpResponse> {
    public final SessionNonLinearStartOver owner;

    public SessionNonLinearStartOver$3(final SessionNonLinearStartOver owner, final SessionNonLinearStartOver session) {
        this.owner = owner;
    }

    @Override
    public final void handle(final Event event) {
        final SessionNonLinearStartOver owner = this.owner;
        // adBreaks is the session's own pendingEvents list, so adding to it changes the session
        // directly.
        final List<AdBreak> adBreaks = owner.pendingEvents;
        final Session.SessionProperties properties = owner.properties;
        final HttpResponse response = (HttpResponse) event.payload;

        if (response.isSuccess()) {
            // response is a vmap instance
            final VmapPayload vmap = (VmapPayload) AnalyticParser.parsePayload(response.readBody(), owner, 0);

            // Both a non-zero version and a non-null label are required; if either is missing,
            // control falls through to the NO_ANALYTICS branch.
            if (vmap != null && vmap.version != 0 && vmap.label != null) {
                // obtain 'http://' or 'https://'
                final Matcher m = SessionNonLinear.SCHEME_PATTERN.matcher(properties.analyticsUrl);
                final boolean hasScheme = m.find();
                final String scheme = hasScheme ? m.group(1) : "http://";

                if (!hasScheme) Constant.logCaller();

                // we have a session..
                // assign session identifier
                owner.sessionKey = scheme + vmap.name + vmap.label;

                // retrieve ad breaks
                for (final AdBreak adBreak : (List<AdBreak>) vmap.adBreaks) {
                    // Same filter as the poller listener: a break with no adverts and an empty
                    // tracking map is dropped and only logged.
                    if (Collections.unmodifiableList(adBreak.adverts).size() != 0 || !adBreak.trackingReports.isEmpty()) {
                        // update collection..
                        adBreaks.add(adBreak);
                    } else {
                        // empty adbreak?
                        Constant.logCaller();
                    }
                }

                // log the collected ad breaks
                Constant.logCaller();
                // Walks the whole pending list, including breaks from earlier responses, not only
                // this VMAP's.
                for (final AdBreak adBreak : adBreaks) {
                    Constant.logCaller();
                    adBreak.toString();
                }
                Constant.logCaller();

                // @formatter:off
                HttpConnection.execute(
                        new HttpRequest(
                                owner.sessionKey,
                                null,
                                5000,
                                5000,
                                15000
                        ),
                        new SessionNonLinearStartOver$3$1(this, scheme, vmap)
                );
                // @formatter:on
                return;
            }

            // has an error occurred?
            Constant.logCaller();

            // update state
            owner.updateState(Session.State.NO_ANALYTICS, -10);
            // Returning here stops the failure path below from running after NO_ANALYTICS is set.
            return;
        }

        // On failure the native error code is preferred; when it is 0 the HTTP status is used, so
        // a 500 with no transport error reports 500.
        Constant.logCaller();
        final String url = properties.analyticsUrl;
        Objects.toString(response.errorCode);

        // was there an error detailing failure..
        int errorCode = response.errorCode.toNativeCode();

        // no, was there a standard response code ?
        if (errorCode == 0) errorCode = response.statusCode;

        // update the session
        owner.updateState(Session.State.NOT_INITIALISED, errorCode);
    }
}
