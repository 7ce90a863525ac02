/*
 * Runs after a save completes, and its work depends on mode: mode 0 reads a pair of user data and
 * expiry time, and any other mode passes the wrapped TokenState to TokenManager.readTokens.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.functions.Action;

import it.mediaset.lab.sdk.Optional;

public final class TokenExpiryAction implements Action {
    public final Optional optional;
    public final int mode;


    /**
     * The first argument is not stored; only the optional and the mode are kept.
     */
    public TokenExpiryAction(Object obj, Optional optional, int mode) {
        this.mode = mode;
        this.optional = optional;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0: {

                Pair pair = (Pair) this.optional.orElse(null);
                if (pair != null && pair.first != null) {
                    Long tokenExpiry = (Long) pair.second;
                    System.currentTimeMillis();
                }

                return;
            }

            default: {
                TokenManager.readTokens((TokenState) this.optional.get());
                return;
            }

        }
    }
}
