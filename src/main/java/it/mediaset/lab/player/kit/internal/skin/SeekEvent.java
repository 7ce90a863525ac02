/*
 * Immutable AutoValue record of one seek: amount, start or end phase, originating control and
 * position.
 */
package it.mediaset.lab.player.kit.internal.skin;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SeekEvent {
    public abstract Integer amount();

    public abstract Kind kind();

    public abstract Source source();

    public abstract Long position();

    public enum Source {
        SEEK_BAR, RW_BUTTON, FF_BUTTON
    }

    public enum Kind {
        START, END
    }
}
