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
}
