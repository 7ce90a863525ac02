/*
 * Immutable value describing how a widget is shown: a mode string, a maximum height and whether
 * the overlay opacity is turned off, built through create.
 */
package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class PresentationStyle {
    public static final String FULLSCREEN = "fullscreen";
    public static final String BOTTOM_SHEET = "bottomSheet";

    /**
     * With SOURCE retention this check exists only for lint at compile time; create itself accepts
     * any string at runtime.
     */
    @StringDef({FULLSCREEN, BOTTOM_SHEET})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PresentationMode { }

    @NonNull
    @PresentationMode
    public abstract String mode();

    public abstract int maxHeight();

    public abstract boolean disableOverlayOpacity();

    public static PresentationStyle create(@NonNull @PresentationMode String mode,
                                           int maxHeight,
                                           boolean disableOverlayOpacity) {
        return new AutoValue_PresentationStyle(mode, maxHeight, disableOverlayOpacity);
    }
}
