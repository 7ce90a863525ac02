/*
 * Listener for HTTP responses whose handle always ends in a NullPointerException, because throwing
 * null raises one.
 */
package com.velnodex.util.poller;

import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpResponse;

class NullPollListener implements EventListener<HttpResponse>
{
	@Override
	public final void handle(Event event)
	{
		throw null;
	}
}
