/*
 * Defers a persona fetch or deletion on a kit until call runs, with token data and a string bound
 * at construction.
 */
package it.mediaset.lab.ovp.kit;

import it.mediaset.lab.sdk.internal.auth.TokenData;

import java.util.concurrent.Callable;

// Runs a persona request with the bound token data, picked by kind.
public final class TokenDataCallable implements Callable {
    public final int kind;
    public final TokenData tokenData;
    public final String value;
    public final RTILabOVPKit kit;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.getPersonaWithTokenData(this.kit, this.tokenData, this.value);
            default:
                return RTILabOVPKit.deletePersonaWithTokenData(this.kit, this.tokenData, this.value);
        }
    }

    /**
     * The constructor used sets the kind: TokenData before String gives kind 0, the persona fetch.
     */
    public TokenDataCallable(RTILabOVPKit kit, TokenData tokenData, String value) {
        this.kind = 0;
        this.kit = kit;
        this.tokenData = tokenData;
        this.value = value;
    }

    /**
     * String before TokenData gives kind 1, the persona deletion. call passes the arguments to
     * RTILabOVPKit in the same order either way.
     */
    public TokenDataCallable(RTILabOVPKit kit, String value, TokenData tokenData) {
        this.kind = 1;
        this.kit = kit;
        this.value = value;
        this.tokenData = tokenData;
    }
}
