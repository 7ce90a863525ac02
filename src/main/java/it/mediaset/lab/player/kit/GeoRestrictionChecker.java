/*
 * Enforces a country restriction on blacked-out live programs, as a reactive function whose
 * behaviour depends on kind. With kind 0 it takes an optional user location and returns a
 * Completable that either completes or fails with GeoRestrictionException. With any other kind it
 * reads the first distinct location from the SDK, substitutes an empty Optional on error, and
 * passes the result to a new kind-0 checker through flatMapCompletable.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.Location;

public final class GeoRestrictionChecker implements Function {

    public final int kind;
    public final LiveFeedInfo feedInfo;
    public final String country;


    public GeoRestrictionChecker(LiveFeedInfo liveFeedInfo, String country, int kind) {
        this.kind = kind;
        this.feedInfo = liveFeedInfo;
        this.country = country;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Optional optional = (Optional) obj;
                Completable completable = CompletableEmpty.INSTANCE;
                LiveFeedInfo liveFeedInfo = this.feedInfo;
                // Any missing piece lets playback through rather than blocking it: no feed info,
                // no blackout, no location, or no country on the location.
                if (liveFeedInfo == null || !PlayerKitUtil.isCurrentProgramBlackout(liveFeedInfo) || !optional.isPresent() || TextUtils.isEmpty(((Location) optional.get()).country())) {
                    return completable;
                }
                String str = this.country;
                // An empty configured country turns the check off; otherwise the comparison
                // ignores case, so "IT" against "it" passes while "FR" against "IT" fails.
                if (!TextUtils.isEmpty(str)) {
                    String userCountry = ((Location) optional.get()).country();
                    if (!userCountry.equalsIgnoreCase(str)) {
                        return Completable.error(new GeoRestrictionException(str, userCountry));
                    }
                }
                return completable;
            default:
                // Location lookup failures become Optional.EMPTY, which the kind-0 branch treats
                // as allowed.
                Single locationSingle = RTILabSDK.getInstance().rtiLabContext.locationSubject.distinctUntilChanged().firstOrError().onErrorReturnItem(Optional.EMPTY);
                Function geoRestrictionChecker = new GeoRestrictionChecker(this.feedInfo, this.country, 0);
                return new SingleFlatMapCompletable(locationSingle, geoRestrictionChecker);
        }
    }
}
