/*
 * Completion handler for an iframe resource fetch. On success it stores the response body as the
 * resource's content; on failure it only logs. In either case it forwards an event carrying the
 * resource to the listener that was given to load.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpResponse;

import java.util.Objects;

class IframeResource$1 implements EventListener<HttpResponse> {
    public final IframeResource owner;
    public final EventListener listener;
    public final IframeResource resource;

    public IframeResource$1(final IframeResource owner, final EventListener listener, final IframeResource resource) {
        this.owner = owner;
        this.listener = listener;
        this.resource = resource;
    }

    @Override
    public final void handle(final Event event) {
        // has the content been retrieved successfully..
        final HttpResponse response = (HttpResponse) event.payload;

        if (!response.isSuccess()) {
            // ok, top level delegate for http connection failure..
            Constant.logCaller();
            Objects.toString(response.errorCode);
        } else {
            // ok, the content..
            final String content = new String(response.readBody());
            owner.content = content;
        }
        // The event is sent even after a failure, with content still null, so the listener hears
        // about both outcomes. The listener must be an Advert$1$1, or the cast throws.
        final Event<IframeResource> contentEvent = new Event<IframeResource>(resource);
        ((Advert$1$1) listener).handle(contentEvent);
    }
}
