/*
 * Immutable pairing of a playback state with an optional index.
 */
package com.velnodex.hls.player;

public class PlayerState {

	public final Integer index;
	public final PlaybackState state;

	public PlayerState(PlaybackState state, Integer index) {
		this.index = index;
		this.state = state;
	}
}
