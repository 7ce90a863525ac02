package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.poller.UrlPoller;

import java.util.List;
import java.util.TreeMap;

/**
 * Keeps polling a pause URL while active, honouring Retry-After.
 */
public class PausePoller
{
	public final UrlPoller poller;
	public boolean active;

	public PausePoller(final String source)
	{
		poller = new UrlPoller(source);
		Constant.logCaller();

		// handle each poll response
		poller.addListener(new EventListener<HttpResponse>() {
            @Override
			public final void handle(final Event<HttpResponse> event)
			{
				final HttpResponse response = event.payload;

				// check if we're running
				if (active)
				{
					final int interval;
					// Failed responses retry after a fixed 10 seconds.
					if (!response.isSuccess())
					{
						Constant.logCaller();

						// retry after the default interval
						interval = 10000;
						poller.schedulePoll(interval);
					}
					else
					{
						// parse the Retry-After header
						final TreeMap headers = response.headers;
						final List values = headers == null ? null : (List) headers.get("Retry-After");
						// Retry-After may be fractional; 1.5 becomes 1500 ms. A missing or
						// non-numeric header gives 10 seconds.
						double secs = 10;
						if (values != null)
						{
							try
							{
								secs = Double.valueOf((String) values.get(0));
							}
							catch (NumberFormatException e)
							{
								secs = 10;
							}
						}

						interval = (int)(secs * 1000);
						poller.schedulePoll(interval);
						Constant.logCaller();
					}
				}
			}
        });
	}
}
