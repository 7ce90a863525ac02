/*
 * Implements every analytics callback by recording the call site through Constant.logCaller, and
 * reads the advert id where an advert is passed; nothing is returned, stored or forwarded. All
 * methods are final, so a subclass cannot change these callbacks. onVmapReceived alone skips the
 * call-site lookup, and onAdvertBreakEnd takes the same step whether or not the break is null.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.VastPayload;
import com.velnodex.android.xml.VmapPayload;

public class LogAnalyticEventListener implements AnalyticEventListener
{
	@Override
    public final void onAdvertStart(Advert advert)
	{
		Constant.logCaller();
		String event = advert.id;
	}

	@Override
    public final void onAdvertEnd(Advert advert)
	{
		Constant.logCaller();
		String event = advert.id;
	}

	@Override
    public final void onVastReceived(VastPayload payload)
	{
		Constant.logCaller();
	}

	@Override
    public final void onTrackingEvent(Advert advert, String event)
	{
		Constant.logCaller();
		String eventAdvertId = advert.id;
	}

	@Override
    public final void onAdvertBreakStart(AdBreak adBreak)
    {
        Constant.logCaller();
    }

	@Override
    public final void onVmapReceived(VmapPayload payload)
    {
	}

	@Override
    public final void onAdvertBreakEnd(AdBreak adBreak)
	{
		if (adBreak != null)
		{
			Constant.logCaller();
		}
		else
		{
            Constant.logCaller();
		}
	}
}
