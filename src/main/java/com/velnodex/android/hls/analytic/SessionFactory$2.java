/*
 * Transfer-event listener whose handle method throws NullPointerException, through throw null, on
 * every call.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.TransferDetails;

final class SessionFactory$2 implements EventListener<TransferDetails>
{
    @Override
    public final void handle(Event event)
    {
        throw null;
    }
}
