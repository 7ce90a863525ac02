/*
 * Adapts one analytics object to RxJava's Consumer, Function and BiFunction, so the same callback
 * can be passed to different operators, with the int type choosing what accept and the
 * one-argument apply do. As a BiFunction it compares an old and a new UserEventInfoState and
 * returns the new state with two change flags set. The one-argument apply reads one of those flags
 * to decide whether to push consent before waiting for settings and syncing activations. All other
 * state lives on the shared BaseVideoAnalytics instance, whose inMemoryUid and userEvents are
 * written from accept.
 */
package it.mediaset.lab.analytics.kit;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.analytics.kit.internal.UserEventInfoState;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.analytics.AnalyticsRadioEvent;

import java.util.Objects;

/** Analytics function used inside rx operators */
public final class AnalyticsCallback implements Consumer, Function, BiFunction {
    /**
     * Selects the branch taken in accept and in the one-argument apply; the radio-event
     * constructor always sets 2.
     */
    public final int type;
    @NonNull
    public final BaseVideoAnalytics analytics;

    public AnalyticsCallback(@NonNull BaseVideoAnalytics analytics, int type) {
        this.type = type;
        this.analytics = analytics;
    }

    /**
     * The event argument is not stored; only type 2 is kept, which makes the one-argument apply
     * return an already completed Completable.
     */
    public AnalyticsCallback(@NonNull BaseVideoAnalytics analytics, @NonNull AnalyticsRadioEvent event) {
        this.type = 2;
        this.analytics = analytics;
    }

    @Override
    public void accept(Object o) {
        // Types 0, 1, 3 and 5 only convert the value to a string and drop it. Type 4 stores it as
        // the in-memory uid. Every other type, 2 included, expects a UserEventInfoState and
        // forwards its user info to userEvents, so the wrong value type fails with a
        // ClassCastException.
        switch (type) {
            case 0:
            case 1:
            case 3:
            case 5:
                // errors are swallowed
                Objects.toString(o);
                return;
            case 4:
                analytics.inMemoryUid = (String) o;
                return;
            default: {
                UserEventInfoState state = (UserEventInfoState) o;
                analytics.userEvents.onNext(state.getUserEventInfo());
                return;
            }
        }
    }

    @Override
    public Object apply(Object o, Object o1) {
        // Both arguments must be UserEventInfoState; the result is built from the new state, so
        // any other fields of the old state are not carried over.
        UserEventInfoState oldState = (UserEventInfoState) o;
        UserEventInfoState newState = (UserEventInfoState) o1;
        UserEventInfo oldEventInfo = oldState.getUserEventInfo();
        UserEventInfo newEventInfo = newState.getUserEventInfo();

        boolean hasUserChanged = analytics.hasUserChanged(oldEventInfo, newEventInfo);

        RTILabConsentInfo oldConsentInfo = oldState.getUserEventInfo().getConsentInfo();
        RTILabConsentInfo newConsentInfo = newState.getUserEventInfo().getConsentInfo();

        boolean hasConsentChanged;
        // Null-safe consent comparison: null to null gives false, null to non-null gives true, and
        // non-null to anything uses equals.
        if (oldConsentInfo == null) {
            hasConsentChanged = newConsentInfo != null;
        } else {
            hasConsentChanged = !oldConsentInfo.equals(newConsentInfo);
        }

        // The user-change result is written with setConsentGranted and the consent-change result
        // with setEnabled; the one-argument apply later reads isEnabled.
        UserEventInfoState.Builder builder = newState.toBuilder();
        builder.setConsentGranted(hasUserChanged);
        builder.setEnabled(hasConsentChanged);
        return builder.build();
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 2:
                return Completable.complete();
            default: {
                UserEventInfoState eventInfoState = (UserEventInfoState) o;
                boolean isDataTransferMethodEnabled = eventInfoState.isEnabled();

                // Consent is pushed only when the enabled flag is set; otherwise the chain starts
                // from an already completed Completable.
                Completable consentCompletable = isDataTransferMethodEnabled
                        ? analytics.onConsentChanged(eventInfoState.getUserEventInfo().getConsentInfo())
                        : Completable.complete();
                // Waits for the first settings value, then syncs activations. If the settings
                // subject completes empty, the Maybe is empty and no sync runs. Any error in the
                // chain ends it as a normal completion.
                return consentCompletable
                        .andThen(analytics.settingsSubject
                                .distinctUntilChanged()
                                .firstElement())
                        .flatMapCompletable(settings -> analytics.syncActivations())
                        .onErrorComplete();
            }
        }
    }
}
