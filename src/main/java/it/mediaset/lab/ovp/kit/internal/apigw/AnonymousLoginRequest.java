/*
 * Immutable value type for the anonymous-login request body. create passes platform, cid and
 * appName to AutoValue_AnonymousLoginRequest, which rejects nulls.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class AnonymousLoginRequest {
    public abstract String platform();
    public abstract String cid();
    public abstract String appName();

    public static AnonymousLoginRequest create(String platform, String cid, String appName) {
        return new AutoValue_AnonymousLoginRequest(platform, cid, appName);
    }
}
