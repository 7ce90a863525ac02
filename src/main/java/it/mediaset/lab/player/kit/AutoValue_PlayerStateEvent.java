/*
 * Package-private value class behind PlayerStateEvent. It stores a state integer and a
 * playWhenReady flag and builds equality, hashing and the string form from both.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_PlayerStateEvent extends PlayerStateEvent
{

    private final int state;
    private final boolean playWhenReady;

    AutoValue_PlayerStateEvent(int state, boolean playWhenReady)
    {
        this.state = state;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public int state()
    {
        return state;
    }

    @Override
    public boolean playWhenReady()
    {
        return playWhenReady;
    }

    @Override
    public String toString()
    {
        return "PlayerStateEvent{"
                + "state=" + state + ", "
                + "playWhenReady=" + playWhenReady
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Matches any PlayerStateEvent, not only this class, and reads the other object's values
        // through its accessors.
        if (o instanceof PlayerStateEvent)
        {
            PlayerStateEvent that = (PlayerStateEvent) o;
            return (this.state == that.state())
                    && (this.playWhenReady == that.playWhenReady());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Multiplies by 1000003 and XORs each field in turn; the boolean maps to 1231 or 1237, as
        // Boolean.hashCode does. For state 2, h goes 1 → 1000003 → 1000001 before the second
        // multiply, which overflows and wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.state;
        h *= 1000003;
        h ^= this.playWhenReady ? 1231 : 1237;
        return h;
    }

}
