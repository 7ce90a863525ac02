/*
 * Acts as an RxJava comparator, mapper and sink for binge state, all sharing the BingeManager
 * given at construction. test treats two MediaInfo values as the same when both lack a previous
 * request or both hold equal ones. apply turns a MediaInfo into a Single of an Optional loaded
 * from its previous request's media context. accept pushes each resulting Optional into the
 * manager's state subject.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Single;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.MediaContext;

public final class BingeMediaInfoMapper implements BiPredicate<MediaInfo, MediaInfo>, Function<MediaInfo, Single>,
        Consumer<Optional> {
    public final BingeManager bingeManager;

    public BingeMediaInfoMapper(BingeManager bingeManager) {
        this.bingeManager = bingeManager;
    }

    @Override
    public void accept(final Optional nextRequest) {
        this.bingeManager.state.onNext(nextRequest);
    }

    @Override
    public boolean test(final MediaInfo mediaInfo1, final MediaInfo mediaInfo2) {
        bingeManager.getClass();
        // Example: null and null gives true, request A and null gives false, and A with an equal A
        // gives true.
        if (mediaInfo1.previousRequest != null || mediaInfo2.previousRequest != null) {
            if (mediaInfo1.previousRequest != null) {
                if (mediaInfo2.previousRequest != null && mediaInfo1.previousRequest.equals(mediaInfo2.previousRequest)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Single apply(final MediaInfo mediaInfo) {
        final PlayRequest previousRequest = mediaInfo.previousRequest;
        final Optional none = Optional.EMPTY;
        // With no previous request there is nothing to look up, so the Single emits the empty
        // Optional at once.
        if (previousRequest == null) {
            return Single.just(none);
        }
        final MediaContext mediaContext = previousRequest.mediaContext;
        final SingleFromCallable callable = new SingleFromCallable<>(new MultiTaskCallable(0, this.bingeManager, mediaContext));
        // An error in the lookup or the mapping is replaced by the empty Optional, so this Single
        // ends with a value instead of failing.
        return new SingleMap<>(callable, new MultiCaseFunction(27)).onErrorReturnItem(none);
    }
}
