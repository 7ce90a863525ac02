/*
 * Error for a mismatch between user state and token. loggedIn=true gives a message naming loggedIn
 * then anonymous, and false swaps the two.
 */
package it.mediaset.lab.sdk.internal.auth;

public class TokenInconsistentError extends Throwable {
    public TokenInconsistentError(boolean loggedIn) {
        super("There was an inconsistency between the current user state (" +
                (loggedIn ? "loggedIn" : "anonymous") +
                ") and the currently available token (" +
                (loggedIn ? "anonymous" : "loggedIn") +
                ")");
    }
}
