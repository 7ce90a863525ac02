/*
 * Carries four token strings built only through create, which passes them in this order to
 * AutoValue_TokenData; callers read them back through the abstract accessors.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

/**
 * Tokens of the API gateway and of the content service (the earlier SDK form, kept by the OVP token storage).
 */
public abstract class TokenData {

    public static TokenData create(String apigwToken, String ctsToken, String cwId, String traceCid) {
        return new AutoValue_TokenData(apigwToken, ctsToken, cwId, traceCid);
    }

    public abstract String apigwToken();

    public abstract String ctsToken();

    public abstract String cwId();

    public abstract String traceCid();

}
