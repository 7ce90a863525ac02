/*
 * Extends BackendException with the TokenState supplied by the caller and forwards the other
 * fields, including the required-rights list, to the superclass constructor.
 */
package it.mediaset.lab.ovp.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.ArrayList;

public class OVPBackendException extends BackendException {
    /**
     * May be null; extractLoginResult, for one, passes null.
     */
    public final TokenState tokenState;

    public OVPBackendException(String code, String message, @Nullable TokenState tokenState, int httpCode, @Nullable String errorTitle, @Nullable String errorDescription, @Nullable String errorTag, @Nullable ArrayList<String> rights) {
        super(code, message, errorTitle, errorDescription, httpCode, errorTag, rights);
        this.tokenState = tokenState;
    }
}
