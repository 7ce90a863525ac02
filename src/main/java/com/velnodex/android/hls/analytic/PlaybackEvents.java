/*
 * Marker interface with no members; Session implements it alongside PlaybackPolicy.
 */
package com.velnodex.android.hls.analytic;

public interface PlaybackEvents
{
}
