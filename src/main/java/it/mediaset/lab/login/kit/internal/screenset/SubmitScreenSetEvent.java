/*
 * Immutable value event holding nullable form and screen names and an untyped form model object;
 * AutoValue derives equality from all three values.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SubmitScreenSetEvent extends ScreenSetEvent {

    static SubmitScreenSetEvent create(@Nullable String form, @Nullable String screen, @Nullable Object formModel) {
        return new AutoValue_SubmitScreenSetEvent(form, screen, formModel);
    }

    @Nullable
    public abstract String form();

    @Nullable
    public abstract String screen();

    @Nullable
    public abstract Object formModel();

}
