/*
 * Runnable that requests the session's analytics URL over HTTP and hands the response to
 * SessionLivePause$3, which parses the manifest and sets the session's state.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

final class SessionLivePause$1 implements Runnable
{
    public final SessionLivePause session;

    public SessionLivePause$1 (SessionLivePause session)
    {
        this.session = session;
    }

    @Override
    public final void run()
    {
        SessionLivePause session = this.session;
        HttpConnection.send(
                new HttpRequest (session.properties.analyticsUrl, null, 5000, 5000, 15000),
                new SessionLivePause$3 (session, session));
    }
}
