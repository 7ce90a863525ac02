/*
 * Exception value that wraps a failed Gigya SDK call. Three factories build the generated subclass
 * from either an API response or a GigyaError, and the GigyaError form can also carry the name of
 * the method that failed.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GSRequestException
        extends Exception {

    /**
     * Response-only form: error and method stay null.
     */
    public static GSRequestException create(@NonNull final GigyaApiResponse response) {
        return new AutoValue_GSRequestException(response, null, null);
    }

    /**
     * Error-only form: response and method stay null.
     */
    public static GSRequestException create(@NonNull final GigyaError gigyaError) {
        return new AutoValue_GSRequestException(null, gigyaError, null);
    }

    /**
     * Same as the single-argument GigyaError factory, but it also records the method; passing a
     * null method gives an equal result.
     */
    public static GSRequestException create(
            @NonNull final GigyaError gigyaError,
            @Nullable String method
    ) {
        return new AutoValue_GSRequestException(null, gigyaError, method);
    }

    @Nullable
    public abstract GigyaApiResponse response();

    @Nullable
    public abstract GigyaError error();

    @Nullable
    public abstract String method();
}
