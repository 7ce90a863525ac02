/*
 * Handles additional user data for AdditionalUserDataManager. As a Consumer, it publishes each
 * received pair of data and expiry to userDataSubject, wrapped as present. As a Function, item 1
 * saves a pair to storage and completes even if the save fails, item 2 removes synthetic user info
 * before returning the data, and other items publish an optional through OptionalEmitter.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletablePeek;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.AdditionalUserData;

public final class UserDataFunction implements Consumer, Function {
    public final int item;
    public final AdditionalUserDataManager manager;

    public UserDataFunction(AdditionalUserDataManager manager, int item) {
        this.item = item;
        this.manager = manager;
    }

    @Override
    public void accept(Object obj) {
        Pair data = (Pair) obj;
        Optional optional = Optional.of(data);
        // UserDataMaybeFunction mode 0 reads this subject's latest value as its error fallback.
        manager.userDataSubject.onNext(optional);
    }

    @Override
    public Object apply(Object obj) {
        switch (item) {
            case 1: {
                Optional userData = (Optional) obj;
                // An empty optional passes a null pair to saveTokenState.
                Pair userDataPair = (Pair) userData.orElse(null);
                Completable saveCompletable = manager.userStateStorage.saveTokenState(userDataPair).doOnComplete(new TokenExpiryAction(manager, userData, 0));
                TokenPredicate t = new TokenPredicate(manager, userData, 0);
                // TokenPredicate mode 0 returns true, so every save error becomes completion; the
                // same optional feeds both the success action and the predicate.
                return new CompletableOnErrorComplete(saveCompletable, t);
            }

            case 2: {
                Pair pair = (Pair) obj;
                AdditionalUserData userData = (AdditionalUserData) pair.first;
                Single source;

                // With synthetic info present, a copy holding only the segmentation info and the
                // original expiry is emitted through OptionalEmitter, and the caller gets that
                // copy. Otherwise the data passes through unchanged and nothing is emitted.
                if (userData.syntheticUserInfo() != null) {
                    AdditionalUserData withoutSyntheticInfo = AdditionalUserData.create(null, userData.segmentationInfo());
                    Long expiry = (Long) pair.second;
                    Pair published = new Pair<>(withoutSyntheticInfo, expiry);
                    Optional present = new Optional<>(published);
                    OptionalEmitter emitter = new OptionalEmitter(manager, present);
                    CompletableFromRunnable c = new CompletableFromRunnable(emitter);
                    source = c.andThen(Single.just(withoutSyntheticInfo));
                } else {
                    source = Single.just(userData);
                }
                return source;
            }

            default: {
                Optional user = (Optional) obj;
                OptionalEmitter mapper = new OptionalEmitter(manager, user);
                // Publishing waits until the Completable is subscribed.
                return new CompletableFromRunnable(mapper);
            }

        }
    }
}
