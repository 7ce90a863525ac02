package com.velnodex.android.hls.analytic;

import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.hls.player.PlaybackState;

/**
 * Concrete class for managing the playback of content for non linear start over program playback
 *
 * @package com.velnodex.android.hls.analytic
 */
public class SessionNonLinearStartOver extends SessionNonLinear
{
    /**
     * Offset read by the analytics payload listener; zero is the default.
     */
    public static final int DEFAULT_OFFSET = 0;        // a default value for playback offset into program

    /**
     * Created once the playlist yields a tracking url and the session is INITIALISED; stays null
     * until then, so every use must check it.
     */
    public AnalyticPoller poller;                      // analytics poller

    public SessionNonLinearStartOver(Session.SessionProperties properties)
    {
        // initialise super-class
        super(properties);
    }

    @Override
    public final synchronized void resumePlayback()
    {
        // Acts only when not already PLAYING, so repeated resume calls neither re-enter the
        // superclass nor start a second poller.
        if (playbackState != PlaybackState.PLAYING) {
            // delegate
            super.resumePlayback();

            // A local copy keeps the null check and the start on the same poller even if the field
            // is replaced meanwhile.
            final AnalyticPoller poller = this.poller;
            // The running check keeps an already running poller from being started again.
            if (poller != null && !poller.running) poller.start();
        }
    }
}
