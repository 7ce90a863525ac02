/*
 * Immutable value describing how seek-preview thumbnails are laid out; @AutoGson lets the Gson
 * adapter factory build it from JSON.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.player.kit.FilmstripImage;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

/**
 * Filmstrip (seek preview) description: sprite sheets of rows x columns thumbnails, one every
 * interval seconds from startOffset. Read from JSON through the AutoValue adapter factory.
 */
@AutoGson
@AutoValue
public abstract class FilmstripInfo {

    public abstract long interval();

    public abstract long startOffset();

    /**
     * Each sheet holds rows times columns thumbnails. For example, 5 rows, 5 columns and an
     * interval of 10 give 25 thumbnails covering 250 seconds per sheet.
     */
    public abstract int rows();

    public abstract int columns();

    public abstract int imgWidth();

    public abstract int imgHeight();

    @NonNull
    public abstract List<FilmstripImage> images();
}
