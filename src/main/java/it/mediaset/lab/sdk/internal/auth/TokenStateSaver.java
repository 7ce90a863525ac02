/*
 * Runnable that emits one (Optional, Boolean) pair on the manager's stateSubject each time run()
 * is called; TokenRefreshStep's default branch wraps it in CompletableFromRunnable, so it runs
 * once per subscription.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import it.mediaset.lab.sdk.Optional;

/**
 * Publishes a token state on the token manager's state subject, paired with its flag.
 */
public final class TokenStateSaver implements Runnable {
    public final TokenManager manager;
    public final Optional optional;
    public final Boolean flag;

    public TokenStateSaver(TokenManager manager, Optional optional, Boolean flag) {
        this.manager = manager;
        this.optional = optional;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Emits synchronously on the calling thread, and the Optional may be empty.
        manager.stateSubject.onNext(new Pair<>(optional, flag));
    }
}
