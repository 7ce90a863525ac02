/*
 * Immutable value type with four optional parts of an additional-user-data reply, each of which
 * may be null; the nested synthetic-user-info reply carries its own status and error.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.additionaluserdata;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class AdditionalUserDataResponse {

    @Nullable
    public abstract String clientId();

    @Nullable
    public abstract String aresContext();

    @Nullable
    public abstract String userContext();

    @Nullable
    public abstract SyntheticUserInfoResponse syntheticUserInfo();
}
