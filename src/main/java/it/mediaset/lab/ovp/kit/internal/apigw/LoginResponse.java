/*
 * Login reply type: the base response fields plus an optional LoginResult, implemented by
 * AutoValue_LoginResponse.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class LoginResponse extends BaseAPIGWResponse {
    @Nullable public abstract LoginResult response();
}
