/*
 * Keeps the latest UserEventInfo in infoSubject, built from the user-event stream and the consent
 * info. The constructor starts the subscription: once both sources have emitted, each new pair
 * goes through UserEventInfoUpdater.apply. An info equal to the previous one is dropped, and
 * UserEventInfoUpdater.accept pushes each new one.
 */
package it.mediaset.lab.analytics.kit.internal;

import android.util.Pair;

import com.veldevik.tgcom.ui.main.MainStartupAction;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class UserEventInfoMapper {

    /**
     * Starts as an empty Optional, so readers get a value before any user event arrives.
     */
    public final BehaviorSubject infoSubject = BehaviorSubject.createDefault(Optional.EMPTY);
    /**
     * Pattern for parsing the user's birth date in UserEventInfoUpdater.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    public UserEventInfoMapper() {
        Observable
                .combineLatest(
                        RTILabSDK.getInstance().getRTILabContext().observeUserEvents()
                                .map(Optional::of)
                                .onErrorReturnItem(Optional.EMPTY),
                        RTILabSDK.getInstance().rtiLabContext.consentInfo,
                        Pair::create)
                .map(new UserEventInfoUpdater(this))
                .distinctUntilChanged()
                .doOnNext(new UserEventInfoUpdater(this))
                .ignoreElements()
                .subscribe(new MainStartupAction(3), new AnalyticsCallbacks(14));
    }

}
