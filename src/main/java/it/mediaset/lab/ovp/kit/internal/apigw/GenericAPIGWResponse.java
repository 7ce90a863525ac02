/*
 * Gateway reply envelope that adds a nullable, untyped JsonObject payload to the shared
 * BaseAPIGWResponse fields.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class GenericAPIGWResponse extends BaseAPIGWResponse {
    @Nullable public abstract JsonObject response();
}
