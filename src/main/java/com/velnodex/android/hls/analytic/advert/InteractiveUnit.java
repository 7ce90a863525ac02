package com.velnodex.android.hls.analytic.advert;

import java.util.Map;

/**
 * Plain holder for the interactive unit's events and parameters; both fields start out null.
 */
public class InteractiveUnit
{
    /* 
     * The interactive unit parameters & events are stored
     * in this class.
    */
    public Map events;
    public Map parameters; 

    public long startedAt;
    public long duration;

    /**
     * Marks the unit as started now, for an advert lasting the given milliseconds.
     */
    public void start(long durationMs)
    {
        this.startedAt = System.currentTimeMillis();
        this.duration = durationMs;
    }
}
