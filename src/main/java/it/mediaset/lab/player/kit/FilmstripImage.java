package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

/**
 * Filmstrip response data item, to be converted with Gson
 */

@AutoGson
@AutoValue
abstract public class FilmstripImage {
    /**
     * Only id is declared non-null; src may be null.
     */
    @NonNull
    public abstract String id();

    public abstract String src();

}
