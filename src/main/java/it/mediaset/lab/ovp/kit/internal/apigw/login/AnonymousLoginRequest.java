/*
 * Immutable request for an anonymous login, with a required appName and an optional client_id.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class AnonymousLoginRequest {
    public abstract String appName();

    @Nullable
    public abstract String client_id();

    /**
     * The parameter order is client_id then appName, but the constructor takes appName first. A
     * null appName throws NullPointerException there.
     */
    public static AnonymousLoginRequest create(String client_id, String appName) {
        return new AutoValue_AnonymousLoginRequest(appName, client_id);
    }
}
