/*
 * Abstract value type for a player state integer and a play-when-ready flag, built only through
 * create().
 */
package it.mediaset.lab.player.kit;

public abstract class PlayerStateEvent
{

	public abstract int state();

	public abstract boolean playWhenReady();

	static PlayerStateEvent create(int state, boolean playWhenReady){
		return new AutoValue_PlayerStateEvent(state, playWhenReady);
	}

}
