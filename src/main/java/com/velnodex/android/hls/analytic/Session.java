/*
 * Base class for an advert analytics session: it holds the current ad break and advert, follows
 * the player's playback state, and turns playback changes and timed positions into tracking
 * reports. Player events arrive through attachEventSource and Session$3 into onPlayerStateChanged,
 * which enables or disables the session or fires pause, resume or closeLinear. The fire methods
 * collect TrackingReports and pass them to sendReport, which notifies listeners and schedules
 * Session$2 so that the subclass's dispatchTracking runs on the scheduler thread. The current
 * break and advert accessors, the playback transitions and report sending are synchronized on the
 * session.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.LinearCreative;
import com.velnodex.android.hls.analytic.advert.NonLinearAds;
import com.velnodex.android.hls.analytic.advert.NonLinearCreative;
import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class Session implements PlaybackEvents, PlaybackPolicy
{
	public static class SessionProperties
	{
		public String analyticsUrl;

	}

    /**
     * Static single-thread executor shared by every session; SessionFactory$1 submits live-session
     * creation to it, so those tasks run one at a time in submission order.
     */
    public static final ExecutorService executor;
	static {
        executor = Executors.newSingleThreadExecutor();
	}

	public enum PlaybackMode
	{
		LIVE,
		LIVEPAUSE,
		NONLINEAR,
		NONLINEARSTARTOVER
	}
	
	public enum State
	{
		INITIALISED,
		NO_ANALYTICS,
		NOT_INITIALISED,
	}

	/**
	 * Per-session scheduler on which scheduleReport and sendReport queue work with zero delay;
	 * because it is single-threaded, reports run in the order they were scheduled.
	 */
	public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	public AdBreak currentAdBreak;

	public Advert currentAdvert;

	public boolean active;

	public int errorCode;
	/** Milliseconds between analytics polls when the server's answer does not say (Retry-After). */
	public int pollInterval = 5000;
	public boolean enabled;

	public final List<AdBreak> pendingEvents = Collections.synchronizedList(new ArrayList<AdBreak>());

	public final SessionProperties properties;
	public EventSource eventSource2;
	public PlaybackState playbackState = PlaybackState.INITIALISING;
	public EventListener playerListener;
	
	public String sessionKey;
	public State state;
	
	public String trackingUrl;
	public long timestamp;
	public int timeout;

	/**
	 * Copy-on-write, so sendReport can iterate the listeners while others are added or removed
	 * without a ConcurrentModificationException; being a set, it ignores duplicate listeners.
	 */
	public final CopyOnWriteArraySet<AnalyticEventListener> listeners = new CopyOnWriteArraySet<>();

	/**
	 * The session starts disabled and NOT_INITIALISED, with a 6000 timeout and no error. The
	 * playbackState field starts at INITIALISING, so a stopPlayback before playback begins fires
	 * no closeLinear.
	 */
	public Session(SessionProperties properties)
	{
		new ArrayList<>();
		Constant.logCaller();

		this.enabled = false;
		this.timestamp = 0L;
		this.state = State.NOT_INITIALISED;
		this.timeout = 6000;
		this.properties = properties;
		this.errorCode = 0;
	}

	public abstract void dispatchTracking(Advert advert, String event, String trackingUrl, SessionProperties properties, int duration);

	/**
	 * Records the new state and error code. For any state other than INITIALISED it also touches
	 * the session properties, which throws NullPointerException when they are null.
	 */
	public final void updateState(State newState, int errorCode)
	{
		this.state = newState;
		this.errorCode = errorCode;

		if (newState != State.INITIALISED)
		{
			properties.getClass();

			if (!TextUtils.isEmpty(null))
			{
				sessionKey = null;

                Constant.logCaller();

				if (state == State.NO_ANALYTICS)
				{
					this.errorCode = -12;
				}
			}
		}
	}
	
	/**
	 * Instruct the session to do a 'timed' fire of the tracking events
	 * @param position - The playback position
	 */
	public final void fireTimedTracking(long position)
	{
		// Reads the field once so that the checks below all apply to the same advert even if
		// setCurrentAdvert runs on another thread.
		Advert advert = currentAdvert;

		if (advert != null && advert.active)
		{
            Constant.logCaller();

			for (Map.Entry<Integer, String> tracking : Collections.unmodifiableMap(advert.trackingEvents).entrySet())
			{
				// Each key is compared with the position plus a margin of 10. For example,
				// position 4990 fires an entry keyed 5000, because 5000 >= 5000, while an entry
				// keyed 5001 waits for a later call. Only standard events are then marked sent by
				// sendReport, so a non-standard one is sent again on every call once the position
				// has passed its key.
				if (10L + position >= tracking.getKey().intValue())
				{
					String event = tracking.getValue();
					NonLinearAds nonLinearAds = advert.nonLinear;
					LinearCreative linearCreative = advert.linear;
					List<TrackingReport> reports = new ArrayList<>();
					boolean standardEvent = TrackingReport.isStandardEvent(event);
					TrackingReport report;

					if (standardEvent)
					{
						// Both branches look the event up in the linear creative's tracking map; a
						// missing name gives null and adds no report.
						report = (TrackingReport) linearCreative.trackingEvents.get(event);
					}
					else
					{
						report = (TrackingReport) linearCreative.trackingEvents.get(event);
					}

					if (report != null)
					{
						reports.add(report);
					}
					
					if (standardEvent)
					{
						nonLinearAds.validate();
					}
					else
					{
						nonLinearAds.validate();
					}

                    reports = Collections.unmodifiableList(reports);

                    Constant.logCaller();

					String event2 = tracking.getValue();
					reports.size();

					for (TrackingReport obj : reports)
					{
						sendReport(currentAdvert, obj);
					}
				}
			}
		}
	}
	
	/**
	 * Instruct the session to do a 'direct fire' of a play back event
	 * @param key - The tracking event name
	 */
	public final void fireTrackingEvent(String key)
	{
		Advert advert = currentAdvert;

		if (advert != null)
		{
			LinearCreative linearCreative = advert.linear;

			// A null or empty key, or no current advert, sends nothing. ClickTracking builds a new
			// report from the linear creative's click-tracking URLs and is skipped when that list
			// is empty; every other key uses the creative's stored report of that name.
			if (!TextUtils.isEmpty(key))
			{
				TrackingReport Report;

				if (key.equals("ClickTracking"))
				{
					List<String> urls = linearCreative.clicks.clickTrackingUrls;

					if (!urls.isEmpty())
					{
						Report = new TrackingReport(key, advert.creativeId, urls);
					}
					else
					{
						Report = null;
					}
				}
				else
				{
					Report = (TrackingReport) linearCreative.trackingEvents.get(key);
				}

				if (Report != null)
				{
					sendReport(advert, Report);
				}
			}
		}
	}
	
	/**
	 * @param key - The non-linear tracking event name
	 */
	public final void fireNonLinearEvent(String key)
	{
		Advert advert = currentAdvert;

		if (advert != null)
		{
			NonLinearAds nonLinearAds = advert.nonLinear;

			if (!TextUtils.isEmpty(key))
			{
				if (key.equals("NonLinearClickTracking"))
				{
					nonLinearAds.getClass();

					if (!TextUtils.isEmpty(null))
					{
						for (NonLinearCreative creative : nonLinearAds.creatives)
						{
							String clickThrough = creative.clicks.clickThroughUrl;
							throw null;
						}
					}
				}
				else
				{
					// Any key other than NonLinearClickTracking only validates the non-linear ads;
					// it sends no report.
					nonLinearAds.validate();
				}
			}
		}
	}
	
	/**
	 * @return Current ad break
	 */
	public final synchronized AdBreak getCurrentAdBreak()
	{
		return currentAdBreak;
	}
	
	/**
	 * @return Current advert
	 */
	public final synchronized Advert getCurrentAdvert()
	{
		return currentAdvert;
	}
	
	/**
	 * A null or empty event type returns an empty list, so sendReport notifies nobody. Any other
	 * type returns the live listener set itself.
	 */
	public final Collection<AnalyticEventListener> getListeners(String eventType)
	{
		if (TextUtils.isEmpty(eventType))
		{
			return Collections.emptyList();
		}

		return listeners;
	}
	
	public synchronized void disable()
	{
		enabled = false;
	}

	public synchronized void enable()
	{
		enabled = true;
	}

	/**
	 * Fires pause only on the transition into PAUSED, so repeated pause calls send a single event.
	 */
	public synchronized void pausePlayback()
	{
		if (playbackState != PlaybackState.PAUSED)
		{
			fireTrackingEvent("pause");
		}

		playbackState = PlaybackState.PAUSED;
	}

	/**
	 * Fires resume only when coming from PAUSED or STOPPED; a move from INITIALISING or any other
	 * state to PLAYING sends nothing.
	 */
	public synchronized void resumePlayback()
	{
		if (playbackState == PlaybackState.PAUSED || playbackState == PlaybackState.STOPPED)
		{
            fireTrackingEvent("resume");
		}

		playbackState = PlaybackState.PLAYING;
	}
	
	/**
	 * Fires closeLinear once per stop, and never before playback has started, because INITIALISING
	 * is excluded.
	 */
	public synchronized void stopPlayback()
	{
		if (playbackState != PlaybackState.STOPPED && playbackState != PlaybackState.INITIALISING)
		{
            fireTrackingEvent("closeLinear");
		}

		playbackState = PlaybackState.STOPPED;
	}

	public synchronized void onPlayerStateChanged(PlayerState state)
	{
		PlaybackState newState = state.state;
		if (newState == playbackState)
		{
			return;
		}

        Constant.logCaller();
		newState.toString();

		// Dispatch on the ordinal of the new playback state
		switch (newState.ordinal())
		{

			// The cases depend on the declaration order of PlaybackState, so reordering that enum
			// changes which handler runs. Ordinals not listed, such as 2 and 4, leave the session
			// unchanged. Only the pause, resume and stop handlers update playbackState, so after
			// the other cases the same state passes the equality check again next time.
			case 0:
				disable();
				break;

			case 1:
				enable();
				break;

			case 3:
				pausePlayback();
				break;

			case 5:
				resumePlayback();
				break;

			case 6:
                stopPlayback();
				break;

		}
	}

	/**
	 * Marks the report sent as soon as it is queued, before any request runs, so sendReport will
	 * skip it even if the direct send later fails.
	 */
	public final synchronized void scheduleReport(TrackingReport report)
	{
		if (report != null)
		{
			scheduler.schedule(new Session$1(this, report), 0L, TimeUnit.MILLISECONDS);
			report.sent = true;
		}
	}

	/**
	 * Sends nothing when there is no scheduler, advert or report, when the advert is a filler, or
	 * when the report has already been sent.
	 */
	public final synchronized void sendReport(Advert advert, TrackingReport report)
	{
		if (scheduler == null)
		{
			return;
		}

		if (advert == null)
		{
			return;
		}

		if (report == null)
		{
			return;
		}
		
		if (advert.filler)
		{
			return;
		}
		

		if (report.sent)
		{
            Constant.logCaller();
			return;
		}

		String event = report.event;
		Collection<AnalyticEventListener> listeners = getListeners(event);

		// Each listener is notified once per URL. A report with three URLs gives every listener
		// three onTrackingEvent calls with the same advert and event.
		for (AnalyticEventListener listener : listeners)
		{
			for (String url : Collections.unmodifiableList(report.urls))
			{
                Constant.logCaller();
				listener.onTrackingEvent(advert, event);
			}
		}

        Constant.logCaller();
		Collections.unmodifiableList(report.urls).size();

		Advert advertCopy = new Advert(advert);
		// A current ad break must be set beforehand. Without one this line throws
		// NullPointerException after the listeners have already been told and before anything is
		// scheduled.
		int duration = getCurrentAdBreak().duration;

		scheduler.schedule(new Session$2(this, advertCopy, duration, report), 0L, TimeUnit.MILLISECONDS);
		// Only standard events are marked sent, so a non-standard report can be delivered again by
		// a later call. The mark is set under the session lock, so no other sendReport call can
		// see the report unsent in the meantime.
		if (TrackingReport.isStandardEvent(report.event))
		{
			report.sent = true;
            Constant.logCaller();
		}
	}

	public final synchronized void setCurrentAdBreak(AdBreak adBreak)
	{
		currentAdBreak = adBreak;
	}

	public final synchronized void setCurrentAdvert(Advert advert)
	{
		currentAdvert = advert;
	}

	/**
	 * Registers Session$3 so that player state events reach onPlayerStateChanged. A second call
	 * adds another listener, and playerListener keeps only the latest one.
	 */
	public final void attachEventSource(EventSourceImpl eventSource2)
	{
		this.eventSource2 = eventSource2;
		this.playerListener = new Session$3(this);
		eventSource2.addListener(playerListener);
	}

}
