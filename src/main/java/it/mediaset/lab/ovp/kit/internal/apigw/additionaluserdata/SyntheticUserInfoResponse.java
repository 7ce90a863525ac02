/*
 * Immutable reply for the synthetic user info call: the common envelope from BaseAPIGWResponse
 * plus a SyntheticUserInfo payload, which may be null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.additionaluserdata;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.ovp.kit.internal.apigw.BaseAPIGWResponse;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class SyntheticUserInfoResponse extends BaseAPIGWResponse {

    @Nullable
    public abstract SyntheticUserInfo response();
}
