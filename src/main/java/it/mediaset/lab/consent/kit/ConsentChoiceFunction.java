package it.mediaset.lab.consent.kit;

import android.app.Activity;

import io.reactivex.functions.Function;

/**
 * Maps the consent-reset flag to a UI source on the given Activity: true (consent reset) shows the
 * notice with its preferences, false asks consent (the notice shows only while consent is missing).
 */
public final class ConsentChoiceFunction implements Function {
    public final ConsentBridgeBaseImpl bridge;
    public final Activity activity;

    public ConsentChoiceFunction(ConsentBridgeBaseImpl consentBridgeBaseImpl, Activity activity) {
        this.bridge = consentBridgeBaseImpl;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object object) {
        // Unboxing throws if the upstream emits null instead of a Boolean.
        boolean booleanValue = (Boolean)object;
        ConsentBridgeBaseImpl consentBridgeBaseImpl = this.bridge;
        Activity activity = this.activity;
        if (booleanValue) {
            return consentBridgeBaseImpl.showConsentNotice(activity);
        }
        return consentBridgeBaseImpl.showPreferences(activity);
    }
}
