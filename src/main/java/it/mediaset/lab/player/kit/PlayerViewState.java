/*
 * Immutable AutoValue value that pairs an int state, marked by the source-only State annotation,
 * with an enabled flag.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class PlayerViewState {
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    @State
    public abstract int state();
    public abstract boolean isEnabled();
}
