/*
 * Maps each AdProvider to a Single that first waits on an availability check for that provider.
 * Only if the check completes does it build the ad request from the captured play request, ids,
 * media type, map and observable. An error from either step goes to a PlayerRxAdapter, which
 * serves as the resume function.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Map;

public final class AdPlayChain implements Function {
    public final Observable observable;
    public final PlayRequest playRequest;
    public final String primaryId;
    public final MediaType mediaType;
    public final String secondaryId;
    public final Map map;

    public AdPlayChain(Observable observable, PlayRequest playRequest, String primaryId, MediaType mediaType, String secondaryId, Map map) {
        this.observable = observable;
        this.playRequest = playRequest;
        this.primaryId = primaryId;
        this.mediaType = mediaType;
        this.secondaryId = secondaryId;
        this.map = map;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        AdProvider adProvider = (AdProvider) obj;
        // CompletableDefer creates the check lazily for each subscription, so nothing runs until
        // the returned Single is subscribed.
        Completable completable = new CompletableDefer(new AdAvailabilityCheck(adProvider, 1));
        AdRequestCallable callable = new AdRequestCallable(adProvider, mediaType, playRequest, this.primaryId, secondaryId, map, observable);
        // andThen subscribes to the deferred request only after the check completes. An error from
        // the check skips the request and goes straight to the resume handler.
        Single delayed = completable.andThen(new SingleDefer<>(callable));
        return new SingleResumeNext<>(delayed, new PlayerRxAdapter(7));
    }
}
