/*
 * Runs one refresh of additional user data for the given refresher. A successful result goes to
 * the manager through UserDataFunction kind 0, and any error is handled by UserDataMaybeFunction.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.AdditionalUserDataRefresher;

public final class AdditionalUserDataRefreshMapper implements Function {
    public final boolean forceRefresh;
    public final AdditionalUserDataManager manager;
    public final boolean silent;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        AdditionalUserDataManager additionalUserDataManager = this.manager;
        // Both flags go to the refresher unchanged, and silent also reaches the error handler, so
        // both paths see the same mode.
        return ((AdditionalUserDataRefresher) obj).getAdditionalUserData(this.forceRefresh, this.silent).doOnSuccess(new UserDataFunction(additionalUserDataManager, 0)).onErrorResumeNext(new UserDataMaybeFunction(additionalUserDataManager, this.silent));
    }

    public AdditionalUserDataRefreshMapper(AdditionalUserDataManager additionalUserDataManager, boolean forceRefresh, boolean silent) {
        this.manager = additionalUserDataManager;
        this.forceRefresh = forceRefresh;
        this.silent = silent;
    }
}
