/*
 * Two-value enum naming an add or a delete operation, limited to use inside the library.
 */
package it.mediaset.rtisdk.modules.pushnotification.enums;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum MDGMethod {
    ADD,
    DEL
}
