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

/**
 * Consumer and function for AdditionalUserDataManager. accept publishes the pair as present and
 * the mode picks the apply behaviour.
 */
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
        AdditionalUserDataManager manag = this.manager;
        Optional optional = Optional.of(data);
        manag.userDataSubject.onNext(optional);
    }

    @Override
    public Object apply(Object obj) {
        switch (item) {
            case 1: {
                Optional tData = (Optional) obj;
                AdditionalUserDataManager tokensManager = this.manager;
                Pair manag = (Pair) tData.orElse(null);
                // Save errors are swallowed, because the predicate always returns true, so a
                // failed save never breaks the chain.
                Completable tObserver = tokensManager.userStateStorage.saveTokenState(manag).doOnComplete(new TokenExpiryAction(tokensManager, tData, 0));
                TokenPredicate t = new TokenPredicate(tokensManager, tData, 0);
                CompletableOnErrorComplete c = new CompletableOnErrorComplete(tObserver, t);
                return c;
            }

            case 2: {
                Pair pair = (Pair) obj;
                AdditionalUserDataManager manager_ = this.manager;
                AdditionalUserData userD = (AdditionalUserData) pair.first;
                Single source;

                // When synthetic info is present, a copy without it is published with the same
                // expiry and returned. Otherwise the data is passed through unchanged.
                if (userD.syntheticUserInfo() != null) {
                    AdditionalUserData d = AdditionalUserData.create(null, userD.segmentationInfo());
                    Long tdv = (Long) pair.second;
                    Pair pair2 = new Pair<>(d, tdv);
                    Optional opt = new Optional<>(pair2);
                    OptionalEmitter mapperE = new OptionalEmitter(manager_, opt);
                    CompletableFromRunnable c = new CompletableFromRunnable(mapperE);
                    source = c.andThen(Single.just(d));
                } else {
                    source = Single.just(userD);
                }
                return source;
            }

            default: {
                Optional user = (Optional) obj;
                AdditionalUserDataManager manag = this.manager;
                OptionalEmitter mapper = new OptionalEmitter(manag, user);
                return new CompletableFromRunnable(mapper);
            }

        }
    }
}
