/*
 * Immutable value event pairing a nullable current screen name with a nullable next screen name;
 * create is package-private, so only this package builds instances.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BeforeScreenLoadScreenSetEvent extends ScreenLoadScreenSetEvent {

    static BeforeScreenLoadScreenSetEvent create(@Nullable String currentScreen, @Nullable String nextScreen) {
        return new AutoValue_BeforeScreenLoadScreenSetEvent(currentScreen, nextScreen);
    }

    @Nullable
    public abstract String nextScreen();

}
