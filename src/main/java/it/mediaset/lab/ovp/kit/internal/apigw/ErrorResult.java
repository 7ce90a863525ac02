/*
 * Describes an error a gateway reply may carry through code, message, title and description, each
 * of them optional; instances are immutable values compared by content.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class ErrorResult {
    @Nullable public abstract String code();

    @Nullable public abstract String message();

    @Nullable public abstract String title();

    @Nullable public abstract String description();
}
