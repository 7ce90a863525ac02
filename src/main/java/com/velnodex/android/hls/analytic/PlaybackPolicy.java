/*
 * Memberless marker interface that Session implements together with PlaybackEvents.
 */
package com.velnodex.android.hls.analytic;

public interface PlaybackPolicy
{
}
