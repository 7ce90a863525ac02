/*
 * Immutable value event for one field change: nullable screen, form, field and value strings plus
 * a non-null validity flag.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FieldChangedScreenSetEvent extends ScreenSetEvent {

    /**
     * AutoValue's constructor follows accessor declaration order (screen, form, field), so the
     * first three arguments are reordered here to land in the right properties.
     */
    static FieldChangedScreenSetEvent create(@Nullable String field, @Nullable String form, @Nullable String screen, boolean isValid, @Nullable String value) {
        return new AutoValue_FieldChangedScreenSetEvent(screen, form, field, isValid, value);
    }

    @Nullable
    public abstract String screen();

    @Nullable
    public abstract String form();

    @Nullable
    public abstract String field();

    public abstract boolean isValid();

    @Nullable
    public abstract String value();

}
