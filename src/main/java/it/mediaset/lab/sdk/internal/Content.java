/*
 * Immutable value pairing a non-null content guid with a nullable list of channel rights. create
 * is its only factory shown, and the type is marked with AutoGson.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

@AutoGson
@AutoValue
public abstract class Content {

    public static Content create(@NonNull String guid, @Nullable List<String> channelsRights) {
        return new AutoValue_Content(guid, channelsRights);
    }

    @NonNull
    public abstract String guid();

    @Nullable
    public abstract List<String> channelsRights();

}
