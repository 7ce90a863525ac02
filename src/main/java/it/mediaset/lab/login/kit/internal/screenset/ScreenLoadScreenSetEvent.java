/*
 * Abstract base for screen-load events that exposes a nullable current screen name.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

public abstract class ScreenLoadScreenSetEvent extends ScreenSetEvent {

    @Nullable
    public abstract String currentScreen();

}
