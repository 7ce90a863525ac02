/*
 * Publishes a fixed Optional to the manager's user-data subject when run, so the emission can be
 * deferred or scheduled; each run emits the same value again.
 */
package it.mediaset.lab.sdk.internal.auth;

import it.mediaset.lab.sdk.Optional;

public final class OptionalEmitter implements Runnable {
    public final AdditionalUserDataManager manager;
    public final Optional optional;

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.userDataSubject.onNext(this.optional);
    }

    public OptionalEmitter(AdditionalUserDataManager additionalUserDataManager, Optional optional) {
        this.manager = additionalUserDataManager;
        this.optional = optional;
    }
}
