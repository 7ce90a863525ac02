/*
 * Runnable that begins session set-up by sending one HTTP request to the analytics URL held in the
 * owner's properties.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

final class SessionNonLinearStartOver$1 implements Runnable {
    public final SessionNonLinearStartOver owner;

    public SessionNonLinearStartOver$1(final SessionNonLinearStartOver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final SessionNonLinearStartOver owner = this.owner;
        // Its handler, SessionNonLinearStartOver$3, deals with both successful and failed
        // responses.
        HttpConnection.execute(new HttpRequest(owner.properties.analyticsUrl, null, 5000, 5000, 15000), new SessionNonLinearStartOver$3(owner, owner));
    }
}
