package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.single.SingleFlatMap;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.sdk.internal.AdditionalUserData;

/**
 * Given the login flag, serves cached user data when allowed, or else falls back to a fresh
 * source.
 */
public final class UserDataCombiner implements Function {

    public final AdditionalUserDataManager manager;
    public final boolean forceRefresh;
    public final boolean withSyntheticInfo;
    public final boolean fromCache;

    public UserDataCombiner(AdditionalUserDataManager manager, boolean forceRefresh, boolean withSyntheticInfo, boolean fromCache) {
        super();
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.withSyntheticInfo = withSyntheticInfo;
        this.fromCache = fromCache;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean loggedinJ = (Boolean) obj;
        AdditionalUserDataManager debManager = this.manager;

        // The stored user data is read once its loading has completed, as AuthUserInfoManager reads it.
        Maybe tokenData2 = debManager.completableSubject.andThen(Observable.defer(new StorageLoadCallable(debManager, 0))).firstElement();
        AnalyticsCallbacks maybeTData = new AnalyticsCallbacks(10);

        MaybeFilter asyncResult = new MaybeFilter(tokenData2, maybeTData);
        UserDataMaybeFunction custom = new UserDataMaybeFunction(debManager, loggedinJ, forceRefresh);
        Maybe cloudData = new MaybeFlatten(asyncResult, custom);

        AdditionalUserDataRefreshMapper refresh2;
        Single refresUserData;

        // A true flag makes the fallback empty data with expiry 0, so nothing is fetched from the
        // network.
        if (loggedinJ) {
            AdditionalUserData topD = AdditionalUserData.empty();
            Long expiryTime = 0L;
            Pair tokenData = new Pair<AdditionalUserData, Long>(topD, expiryTime);
            refresUserData = Single.just(tokenData);
        } else {
            Single refresUD = debManager.userDataSingle;
            refresh2 = new AdditionalUserDataRefreshMapper(debManager, this.withSyntheticInfo, this.fromCache);
            refresUserData = new SingleFlatMap(refresUD, refresh2);
        }

        // The refresh runs only when the cache yields nothing.
        return cloudData.switchIfEmpty(refresUserData);
    }
}
