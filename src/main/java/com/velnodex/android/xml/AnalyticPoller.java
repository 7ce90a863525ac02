package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.poller.UrlPoller;

import java.util.List;
import java.util.TreeMap;

/**
 * Polls the analytics URL and dispatches a payload to listeners only when it differs from the last
 * one.
 */
public class AnalyticPoller implements EventSource<AnalyticPayload>
{
	/**
	 * For our poll of the analytics URL, this is the last successfully parsed response content.
	 */
	public AnalyticPayload lastPayload;

	/**
	 * True if this poller is currently running, false otherwise.
	 */
	public boolean running;

	/**
	 * The UrlPoller used to poll the analytics URL.
	 */
	public final UrlPoller poller;

	/**
	 * The {@link EventSourceImpl} we use to store all registered {@link EventListener} objects.
	 */
	public final EventSourceImpl listeners = new EventSourceImpl();

	/**
	 * The {@link Session} this poller belongs to.
	 */
	public final Session session;

	public AnalyticPoller(final String url, final Session session)
	{
		this.session = session;
		Constant.logCaller();

		// create the internal poller
		poller = new UrlPoller(url);

		// Rescheduling happens only while running; after stop a late response is still parsed but
		// never reschedules.
		poller.addListener(new EventListener<HttpResponse>() {
            @Override
			public final void handle(final Event<HttpResponse> event)
			{
				final HttpResponse response = event.payload;
				final long timeReceived = System.currentTimeMillis();
				Constant.logCaller();

				final Session entity = session;
				// Default interval used for parsing when the poller is not running.
				int interval = entity.pollInterval;

				if (running)
				{
					if (response.statusCode == 200)
					{
						// parse the Retry-After header
						final TreeMap headers = response.headers;
						// Only the first Retry-After value is read; a missing or non-integer value
						// falls back to the session interval.
						final List values = headers == null ? null : (List) headers.get("Retry-After");
						final Integer secs = values == null ? null : ConversionUtils.parseIntOrNull(
								(String) values.get(0));

						// Retry-After is in seconds, so 5 becomes a 5000 ms interval.
						interval = secs == null ? entity.pollInterval : (secs * 1000);
						poller.schedulePoll(interval);
					}
					else
					{
						Constant.logCaller();

						// repeat using the session's poll interval
						interval = entity.pollInterval;
						poller.schedulePoll(interval);
						// A non-200 response is never parsed, so lastPayload keeps its previous
						// value.
						return;
					}
				}

				// Bit 8 of the debug flags enables body logging; the body is read a second time
				// below for parsing.
				if ((YoLog.debugFlags & 8) > 0)
				{
					Constant.logCaller();
					final String body = new String(response.readBody());
				}

				// parse the payload
				final AnalyticPayload payload = AnalyticParser.parsePayload(response.readBody(), entity, interval);

				if (payload == null)
				{
					Constant.logCaller();
					// Clearing lastPayload means the next valid payload is dispatched even if it
					// matches the one before the failure.
					lastPayload = null;
					return;
				}
				else if (payload.equals(lastPayload))
				{
					// unchanged since the last poll
					Constant.logCaller();
					return;
				}

				Constant.logCaller();
				lastPayload = payload;
				listeners.dispatch(payload);
			}
        });
	}

	@Override
	public final void addListener(final EventListener<AnalyticPayload> listener)
	{
		listeners.addListener(listener);
	}

	public final void removeListener(final EventListener<AnalyticPayload> listener)
	{
		listeners.removeListener(listener);
	}

	/**
	 * Stopping is final: the executor is shut down and nulled, so start cannot resume polling
	 * afterwards.
	 */
	public final void stop()
	{
		synchronized (this)
		{
			if (running)
			{
				poller.stopPolling();
				running = false;
				Constant.logCaller();
			}
		}

		final UrlPoller urlpoller = poller;

		synchronized (urlpoller)
		{
			// clear all listeners
			urlpoller.listeners.listeners.clear();

			// stop polling
			urlpoller.stopPolling();

			// shutdown
			urlpoller.scheduler.shutdown();
			urlpoller.scheduler = null;

			com.velnodex.util.Constant.logCaller();
		}

		Constant.logCaller();
	}

	/**
	 * Synchronized with the first block of stop so running and the poller state change together.
	 */
	public final synchronized void start()
	{
		if (!running)
		{
			running = true;
			poller.pollNow();
			Constant.logCaller();
		}
	}
}
