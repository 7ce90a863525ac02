package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;

/**
 * Error predicate for saves. It always returns true, so every save error becomes completion.
 */
public final class TokenPredicate implements Predicate {
    public final Optional optional;
    public final int mode;

    public TokenPredicate(Object err, Optional astqnd, int mode) {
        this.mode = mode;
        this.optional = astqnd;
    }

    @Override
    public final boolean test(Object obj) {
        int ic = this.mode;
        switch (ic) {
            case 0: {
                Pair tokenAsPr = (Pair) this.optional.orElse(null);
                if (tokenAsPr != null && tokenAsPr.first != null) {
                    Long threshold = (Long) tokenAsPr.second;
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
