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

/**
 * Mode 0 recovers from an error with the cached user data. Mode 1 filters cached data by login
 * state and expiry.
 */
public final class UserDataMaybeFunction implements Function {
    public final Object manager;
    public final boolean item;
    public final int mode;

    public UserDataMaybeFunction(AdditionalUserDataManager syntheticInfo, Boolean loggedIn, boolean item) {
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

                AdditionalUserDataManager manag = (AdditionalUserDataManager) this.manager;
                BehaviorSubject beSub = manag.userDataSubject;
                // Keeps the error when there is no cached value or, if synthetic info is required,
                // the cache lacks it.
                if (!beSub.hasValue() || !((Optional) beSub.getValue()).isPresent() || (this.item && ((AdditionalUserData) ((Pair) ((Optional) beSub.getValue()).get()).first).syntheticUserInfo() == null)) {
                    return Single.error(error);
                }
                return Single.just((Pair) ((Optional) beSub.getValue()).get());
            }

            default: {
                Boolean userTokParam = (Boolean) this.manager;
                Optional optional = (Optional) input;
                Pair pair = (Pair) optional.get();

                AdditionalUserData tokPData = (AdditionalUserData) pair.first;
                Long expectedToknd = (Long) pair.second;

                // When the flag is true, the cache is always used, and missing data becomes empty
                // data.
                if (userTokParam) {
                    if (tokPData == null) {
                        tokPData = AdditionalUserData.empty();
                    }
                    return Maybe.just(new Pair<>(tokPData, expectedToknd));
                }

                // Otherwise the cache is used only when not forced and not yet expired. For
                // example, an expiry of 1000 at now 999 is a hit and at now 1000 is a miss.
                if (!this.item && tokPData != null && Util.unboxLong(expectedToknd) > System.currentTimeMillis()) {
                    return Maybe.just(new Pair<>(tokPData, expectedToknd));
                }
                return MaybeEmpty.INSTANCE;
            }
        }
    }
}
