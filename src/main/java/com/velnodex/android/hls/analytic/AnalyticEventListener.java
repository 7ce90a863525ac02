/*
 * Every method is abstract, so an implementer handles all seven callbacks, even the ones it does
 * not need. The advert callbacks take the Advert and the break callbacks take the AdBreak. A
 * tracking event pairs an Advert with the event string.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.VastPayload;
import com.velnodex.android.xml.VmapPayload;

/**
 * Told of a session's analytics: adverts and ad breaks starting and ending, tracking events, and the
 * VAST and VMAP documents received.
 */
public interface AnalyticEventListener
{
	void onAdvertStart(Advert advert);

	void onAdvertEnd(Advert advert);

	void onVastReceived(VastPayload payload);

	void onTrackingEvent(Advert advert, String event);

	void onAdvertBreakStart(AdBreak adBreak);

	void onVmapReceived(VmapPayload payload);

	void onAdvertBreakEnd(AdBreak adBreak);
}
