/*
 * Immutable body for the account login call. create hands platform, UID, UIDSignature,
 * signatureTimestamp and appName to AutoValue_LoginRequest, which throws NullPointerException if
 * any of them is null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class LoginRequest {
    public abstract String platform();
    public abstract String UID();
    public abstract String UIDSignature();
    public abstract String signatureTimestamp();
    public abstract String appName();

    public static LoginRequest create(String platform, String UID, String UIDSignature, String signatureTimestamp,
                                      String appName) {
        return new AutoValue_LoginRequest(platform, UID, UIDSignature, signatureTimestamp, appName);
    }
}
