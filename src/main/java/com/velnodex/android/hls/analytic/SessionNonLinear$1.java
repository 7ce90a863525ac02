/*
 * Runnable that requests the SessionNonLinear's analytics URL over HTTP and passes the response to
 * SessionNonLinear$2, which loads the ad breaks and sets the session state.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

final class SessionNonLinear$1 implements Runnable
{
    public final SessionNonLinear session;

    public SessionNonLinear$1 (SessionNonLinear session)
    {
        this.session = session;
    }

    @Override
    public final void run()
    {
        SessionNonLinear linear = this.session;
        HttpConnection.send(
                new HttpRequest (linear.properties.analyticsUrl, "", 5000, 5000, 15000),
                new SessionNonLinear$2 (linear, linear));
    }
}
