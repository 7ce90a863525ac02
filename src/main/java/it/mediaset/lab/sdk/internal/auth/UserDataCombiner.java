/*
 * Given loggedinJ, builds a chain that serves additional user data from storage when possible and
 * otherwise falls back. Stored data is read only after the manager's completableSubject completes;
 * it is filtered and then passed to UserDataMaybeFunction with loggedinJ and forceRefresh. If that
 * yields nothing, switchIfEmpty uses either a pair of empty data (loggedinJ true) or
 * manager.userDataSingle flat-mapped through AdditionalUserDataRefreshMapper.
 */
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

        // The stored user data is read once its loading has completed, as AuthUserInfoManager reads it.
        Maybe storedUserData = manager.completableSubject.andThen(Observable.defer(new StorageLoadCallable(manager, 0))).firstElement();
        AnalyticsCallbacks isPresent = new AnalyticsCallbacks(10);

        MaybeFilter presentUserData = new MaybeFilter(storedUserData, isPresent);
        UserDataMaybeFunction cacheFilter = new UserDataMaybeFunction(manager, loggedinJ, forceRefresh);
        Maybe cachedUserData = new MaybeFlatten(presentUserData, cacheFilter);

        AdditionalUserDataRefreshMapper refreshMapper;
        Single fetchedUserData;

        if (loggedinJ) {
            AdditionalUserData emptyData = AdditionalUserData.empty();
            // For a true loggedinJ, UserDataMaybeFunction returns any stored pair, so this pair is
            // used only when no stored value passes the filter.
            Long expiryTime = 0L;
            Pair emptyUserData = new Pair<AdditionalUserData, Long>(emptyData, expiryTime);
            fetchedUserData = Single.just(emptyUserData);
        } else {
            Single refresherSingle = manager.userDataSingle;
            // Fresh data is fetched only when loggedinJ is false. For example, with forceRefresh
            // false and a stored expiry still in the future the cached pair is served, while
            // forceRefresh true always reaches this fetch.
            refreshMapper = new AdditionalUserDataRefreshMapper(manager, this.withSyntheticInfo, this.fromCache);
            fetchedUserData = new SingleFlatMap(refresherSingle, refreshMapper);
        }

        return cachedUserData.switchIfEmpty(fetchedUserData);
    }
}
