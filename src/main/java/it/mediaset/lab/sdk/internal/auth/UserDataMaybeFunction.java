/*
 * Has two roles, set by which constructor is used. Mode 0 is an error fallback that answers with
 * the last pair in userDataSubject when one is usable, and otherwise re-raises the error. Mode 1
 * decides whether a stored pair can be served from cache. The field named manager holds the
 * manager in mode 0 but the Boolean flag in mode 1, so its cast depends on mode.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.internal.Util;

public final class UserDataMaybeFunction implements Function {
    public final Object manager;
    public final boolean item;
    public final int mode;

    /**
     * The manager argument is not stored; mode 1 needs only the flag and item, which
     * UserDataCombiner passes as forceRefresh.
     */
    public UserDataMaybeFunction(AdditionalUserDataManager manager, Boolean loggedIn, boolean item) {
        super();
        this.mode = 1;
        this.manager = loggedIn;
        this.item = item;
    }

    public UserDataMaybeFunction(AdditionalUserDataManager manager, boolean endpoint) {
        super();
        this.mode = 0;
        this.manager = manager;
        this.item = endpoint;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0: {
                Throwable error = (Throwable) input;

                AdditionalUserDataManager manager = (AdditionalUserDataManager) this.manager;
                BehaviorSubject userDataSubject = manager.userDataSubject;
                // The error is re-raised when the subject has no value or holds an empty optional.
                // It is also re-raised when item is true and the cached data has no synthetic
                // info.
                if (!userDataSubject.hasValue() || !((Optional) userDataSubject.getValue()).isPresent() || (this.item && ((AdditionalUserData) ((Pair) ((Optional) userDataSubject.getValue()).get()).first).syntheticUserInfo() == null)) {
                    return Single.error(error);
                }
                return Single.just((Pair) ((Optional) userDataSubject.getValue()).get());
            }

            default: {
                Boolean userTokParam = (Boolean) this.manager;
                Optional optional = (Optional) input;
                Pair pair = (Pair) optional.get();

                AdditionalUserData userData = (AdditionalUserData) pair.first;
                Long expiry = (Long) pair.second;

                // A true flag returns the stored pair whatever its expiry, using empty data in
                // place of null.
                if (userTokParam) {
                    if (userData == null) {
                        userData = AdditionalUserData.empty();
                    }
                    return Maybe.just(new Pair<>(userData, expiry));
                }

                // Otherwise the pair is served only when refresh is not forced, data exists and
                // the expiry is in the future. For example, expiry 5000 with the clock at 4000
                // serves the pair, while the clock at 6000 gives an empty Maybe and the caller
                // fetches.
                if (!this.item && userData != null && Util.unboxLong(expiry) > System.currentTimeMillis()) {
                    return Maybe.just(new Pair<>(userData, expiry));
                }
                return MaybeEmpty.INSTANCE;
            }
        }
    }
}
