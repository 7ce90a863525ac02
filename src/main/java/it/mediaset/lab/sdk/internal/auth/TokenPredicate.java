/*
 * Error predicate used with CompletableOnErrorComplete after a save, chosen by mode. Every mode
 * returns true, so any save error becomes completion. Mode 0 first reads a user-data pair, and
 * other modes first pass the state to TokenManager.readTokens.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;

public final class TokenPredicate implements Predicate {
    public final Optional optional;
    public final int mode;

    /**
     * The first argument is not stored.
     */
    public TokenPredicate(Object manager, Optional optional, int mode) {
        this.mode = mode;
        this.optional = optional;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0: {
                Pair userData = (Pair) this.optional.orElse(null);
                if (userData != null && userData.first != null) {
                    Long threshold = (Long) userData.second;
                    System.currentTimeMillis();
                }

                return true;
            }

            default: {
                TokenManager.readTokens((TokenState) this.optional.get());
                return true;
            }

        }
    }
}
