/*
 * Turns the HTTP response for the analytics URL into the SessionNonLinear's ad schedule. A
 * successful body is parsed into a VmapPayload. A missing payload, a version of 0 or a null label
 * leave the session without analytics, under code -10 and keyed by the analytics URL. Otherwise
 * the session key is built from the URL's scheme, the payload name and the label, breaks with
 * adverts or tracking are queued in pendingEvents, and the state becomes INITIALISED. A failed
 * request reports NOT_INITIALISED with the transport or HTTP code.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticParser;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpResponse;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

class SessionNonLinear$2 implements EventListener<HttpResponse>
{
    public final SessionNonLinear session;

    public SessionNonLinear$2 (SessionNonLinear session, SessionNonLinear linear)
    {
        this.session = session;
    }

    @Override
    public final void handle (Event event)
    {
        Session session = this.session;
        List<AdBreak> pendingEvents = session.pendingEvents;
        Session.SessionProperties sessionProperties = session.properties;

        HttpResponse response = (HttpResponse) event.payload;
        if(response.isSuccess())
        {
            // The parser's result is cast to VmapPayload, so a different payload type would throw
            // ClassCastException.
            VmapPayload payload = (VmapPayload) AnalyticParser.parsePayload(response.readBody(), session,0);
            if (payload != null)
            {
                String label = payload.label;
                if (payload.version == 0 || label == null)
                {
                    Constant.logCaller();
                    session.sessionKey = sessionProperties.analyticsUrl;
                    session.updateState(Session.State.NO_ANALYTICS, -10);
                }
                else
                {
                    Matcher matcher = SessionNonLinear.SCHEME_PATTERN.matcher(sessionProperties.analyticsUrl);
                    String scheme = "http://";
                    if (matcher.find()) scheme = matcher.group(1);
                    else Constant.logCaller();
                    session.sessionKey = scheme + payload.name + label;
                    for (AdBreak adBreak : payload.adBreaks)
                    {
                        List<Advert> adverts = Collections.unmodifiableList(adBreak.adverts);
                        // A break is queued if it has at least one advert or any tracking report.
                        if ((adverts.size() == 0) && (adBreak.trackingReports.isEmpty()))
                        {
                            // Skip breaks with neither adverts nor tracking
                            Constant.logCaller();
                        }
                        else
                        {
                            // Appended to whatever pendingEvents already holds.
                            pendingEvents.add(adBreak);
                        }
                    }
                    Constant.logCaller();
                    for (AdBreak adBreak : pendingEvents)
                    {
                        Constant.logCaller();
                        adBreak.toString();
                    }
                    Constant.logCaller();
                    session.updateState(Session.State.INITIALISED, 0);
                }
            }
            else
            {
                Constant.logCaller();
                session.sessionKey = sessionProperties.analyticsUrl;
                session.updateState(Session.State.NO_ANALYTICS, -10);
            }
        }
        else
        {
            Constant.logCaller();
            String url = sessionProperties.analyticsUrl;
            Objects.toString(response.errorCode);
            // A nonzero native code wins; with 0 the HTTP status is reported instead.
            int hresult = response.errorCode.toNativeCode();
            if (hresult == 0) hresult = response.statusCode;
            session.updateState(Session.State.NOT_INITIALISED,hresult);
        }
        // Every branch ends here after the state update.
        return;
    }
}
