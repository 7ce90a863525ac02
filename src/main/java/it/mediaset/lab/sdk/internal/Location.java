/*
 * Immutable value holding a non-null country string, created through create and marked with
 * AutoGson.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class Location {

    public static Location create(@NonNull String country) {
        return new AutoValue_Location(country);
    }

    @NonNull
    public abstract String country();
}
