/*
 * Immutable value event holding a nullable form name, screen name and untyped form data; unlike
 * the before-submit event it carries no next screen.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BeforeValidationScreenSetEvent extends ScreenSetEvent {

    static BeforeValidationScreenSetEvent create(@Nullable String form, @Nullable String screen, @Nullable Object formData) {
        return new AutoValue_BeforeValidationScreenSetEvent(form, screen, formData);
    }

    @Nullable
    public abstract String form();

    @Nullable
    public abstract String screen();

    @Nullable
    public abstract Object formData();

}
