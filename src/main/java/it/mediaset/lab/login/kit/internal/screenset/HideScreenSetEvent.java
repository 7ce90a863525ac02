/*
 * Immutable value event carrying one nullable reason string; reason() is package-private, so only
 * this package can read it.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class HideScreenSetEvent extends ScreenSetEvent {

    static HideScreenSetEvent create(@Nullable String reason) {
        return new AutoValue_HideScreenSetEvent(reason);
    }

    @Nullable
    abstract String reason();

}
