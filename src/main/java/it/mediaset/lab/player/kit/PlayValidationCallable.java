/*
 * Builds a deferred validation step for a PlayRequest, selected by mode. Mode 0 yields a
 * Completable that runs a live geo-restriction check only for live requests when parental
 * enforcement is off, and that otherwise completes at once. Any other mode returns the validator's
 * rating lookup for the request.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import java.util.concurrent.Callable;

public final  class PlayValidationCallable implements Callable {
    /**
     * A value of 0 builds the live geo check, and any other value returns the rating lookup.
     */
    public final int mode;
    public final PlayRequestValidator validator;
    public final PlayRequest request;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                PlayRequestValidator validator = this.validator;
                PlayRequest request = this.request;
                // Non-live requests, and live requests with parental enforcement on, fall through
                // to the empty Completable below and complete immediately.
                if (request instanceof LivePlayRequest) {
                    LiveFeedInfo liveFeedInfo = ((LivePlayRequest) request).liveFeedInfo;
                    String str = validator.profileId;
                    if (!validator.enforceParental) {
                        // The availability Single is filtered into a Maybe. If the filter rejects
                        // its value, the Maybe is empty and the Completable completes without
                        // running GeoRestrictionChecker.
                        return new MaybeFlatMapCompletable(new MaybeFilterSingle(PlayerKitUtil.checkAvailability("International_SVOD"), new DispatchFunction(16)), new GeoRestrictionChecker(liveFeedInfo, str, 1));
                    }
                }
                return CompletableEmpty.INSTANCE;
            default:
                // Unlike mode 0, this branch is not limited to live requests and does not look at
                // parental enforcement.
                return this.validator.ratingHelper.ratingFor(this.request);
        }
    }

    public PlayValidationCallable(PlayRequestValidator validator, PlayRequest request, int mode) {
        this.mode = mode;
        this.validator = validator;
        this.request = request;
    }
}
