/*
 * Immutable value event holding a form name, a screen name, untyped form data and a next screen
 * name, all nullable; AutoValue derives equals, hashCode and toString from all four.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BeforeSubmitScreenSetEvent extends ScreenSetEvent {

    /**
     * Arguments pass straight through in the same order the accessors are declared: form, screen,
     * formData, nextScreen.
     */
    static BeforeSubmitScreenSetEvent create(@Nullable String form, @Nullable String screen, @Nullable Object formData, @Nullable String nextScreen) {
        return new AutoValue_BeforeSubmitScreenSetEvent(form, screen, formData, nextScreen);
    }

    @Nullable
    public abstract String form();

    @Nullable
    public abstract String screen();

    @Nullable
    public abstract Object formData();

    @Nullable
    public abstract String nextScreen();

}
