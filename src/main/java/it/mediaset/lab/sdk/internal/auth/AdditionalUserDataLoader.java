/*
 * Builds, on each call, a Single that waits for the first readiness flag of the user data manager,
 * combines the additional user data through UserDataCombiner, and keeps only the
 * AdditionalUserData half of the resulting pair. AuthChainFunction wraps it in Single.defer, so
 * the chain is rebuilt for each subscription.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.AdditionalUserData;

import java.util.concurrent.Callable;

public final class AdditionalUserDataLoader implements Callable<Single<AdditionalUserData>> {

    public final AuthUserInfoManager authUserInfoManager;

    /**
     * Passed straight to UserDataCombiner; AuthChainFunction's branch 0 builds this loader with
     * true.
     */
    public final boolean refreshOnly;

    public AdditionalUserDataLoader(AuthUserInfoManager userInfoManager, boolean refreshOnly) {
        this.authUserInfoManager = userInfoManager;
        this.refreshOnly = refreshOnly;
    }

    @Override
    public final Single<AdditionalUserData> call() {
        AdditionalUserDataManager additionalUserDataManager = authUserInfoManager.userDataManager;
        boolean segmentationEnabled = authUserInfoManager.segmentationEnabled;

        // An empty or failing readiness stream becomes false, so the chain goes on to the combiner
        // instead of failing.
        Single<Boolean> readySingle = additionalUserDataManager
                .userDataObservable.firstOrError().onErrorReturnItem(Boolean.FALSE);

        UserDataCombiner userDataCombiner =
                new UserDataCombiner(additionalUserDataManager, refreshOnly, false, segmentationEnabled);

        // AuthFlowFunction selector 3 takes pair.first, the AdditionalUserData.
        return readySingle
                .flatMap(userDataCombiner)
                .map(new AuthFlowFunction(3));
    }
}
