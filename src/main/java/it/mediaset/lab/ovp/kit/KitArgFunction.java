/*
 * Lets one class act as six different RxJava mapping steps, each calling a static RTILabOVPKit
 * method with the bound kit, the bound string and the incoming value. The kind chosen at
 * construction decides both the method and the type the input is cast to: Boolean for 0, Throwable
 * for 1, Personas for 2, TokenState for 3 and 4, and Pair for anything else.
 */
package it.mediaset.lab.ovp.kit;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenState;

// Applies one of several RTILabOVPKit steps, picked by kind, with a bound kit and string.
public final class KitArgFunction implements Function {
    public final int kind;
    public final String value;
    public final RTILabOVPKit kit;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.getLocalContinueWatchStoredResult(this.kit, this.value, (Boolean) obj);
            case 1:
                return RTILabOVPKit.fallbackToBookmarkOnError(this.kit, this.value, (Throwable) obj);
            case 2:
                return RTILabOVPKit.setPreferredLanguageOnPersona(this.kit, this.value, (Personas) obj);
            case 3:
                return RTILabOVPKit.getPersonaWithTokenState(this.kit, this.value, (TokenState) obj);
            case 4:
                return RTILabOVPKit.getStorageInfoWithTokenState(this.kit, this.value, (TokenState) obj);
            default:
                // Kind 5 and any unlisted value land here, so the input must be a Pair.
                return RTILabOVPKit.getBookmarkMpxFromPair(this.kit, this.value, (Pair) obj);
        }
    }

    public KitArgFunction(RTILabOVPKit kit, String value, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.value = value;
    }
}
