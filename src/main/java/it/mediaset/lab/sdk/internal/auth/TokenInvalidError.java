package it.mediaset.lab.sdk.internal.auth;

/**
 * Carries the reason a token failed validation.
 */
public class TokenInvalidError extends Throwable {
    // The reason why the token was considered invalid
    public final TokenInvalidReason reason;

    public TokenInvalidError(TokenInvalidReason reason) {
        this.reason = reason;
    }
}
