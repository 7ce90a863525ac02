/*
 * Immutable pair of an API gateway call's Retrofit response, which may be null, and the TokenState
 * that goes with it; create() is the only factory, and it rejects a null tokenState.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.auth.TokenState;

import retrofit2.Response;

@AutoValue
public abstract class APIGWResponseState {

    @Nullable
    public abstract Response<GenericAPIGWResponse> response();

    public abstract TokenState tokenState();

    public static APIGWResponseState create(@Nullable Response<GenericAPIGWResponse> response, @NonNull TokenState tokenState) {
        return new AutoValue_APIGWResponseState(response, tokenState);
    }
}
