/*
 * Sends a persona request bound at construction once the incoming TokenState arrives: kind 0
 * updates a persona, and any other kind adds one.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Function;

import it.mediaset.lab.ovp.kit.internal.apigw.login.UpdatePersonaRequest;
import it.mediaset.lab.sdk.internal.auth.TokenState;

// Sends the bound persona request once a token state is available; the step is picked by kind.
public final class UpdatePersonaFunction implements Function {
    public final int kind;
    public final UpdatePersonaRequest request;
    public final RTILabOVPKit kit;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.updatePersonaWithTokenState(this.kit, this.request, (TokenState) obj);
            // The add branch takes the same UpdatePersonaRequest type, so one request object can
            // feed either call; only kind tells the two apart.
            default:
                return RTILabOVPKit.addPersonaWithTokenState(this.kit, this.request, (TokenState) obj);
        }
    }

    public UpdatePersonaFunction(RTILabOVPKit kit, UpdatePersonaRequest updatePersonaRequest, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.request = updatePersonaRequest;
    }
}
