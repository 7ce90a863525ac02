/*
 * Optional traceCid and cwId carried inside a LoginResponse, with both accessors implemented by
 * AutoValue_LoginResult.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class LoginResult {
    @Nullable public abstract String traceCid();
    @Nullable public abstract String cwId();
}
