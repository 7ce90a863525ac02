/*
 * Declaration order sets the ordinals, from INITIALISING at 0 to PLAYHEAD_UPDATE at 4.
 */
package com.velnodex.hls.player;

/**
 * The states a player reports to an analytics session.
 */
public enum PlaybackState {
	INITIALISING, PLAYING, PAUSED, STOPPED, PLAYHEAD_UPDATE
}
