/*
 * Throwable that only wraps a cause; its message comes from that cause.
 */
package it.mediaset.lab.sdk.internal.auth;

class TokenMissingError extends Throwable {
    public TokenMissingError(Throwable cause) {
        super(cause);
    }
}
