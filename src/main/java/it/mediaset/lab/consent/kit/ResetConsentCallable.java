/*
 * Writes the consent-reset flag under the "consentResetDone" key that ConsentStateCallable mode 0
 * reads back. commit writes synchronously and returns whether the write succeeded.
 */
package it.mediaset.lab.consent.kit;

import androidx.preference.PreferenceManager;

import java.util.concurrent.Callable;

public final class ResetConsentCallable implements Callable {
    public final ConsentBridgeBaseImpl bridge;
    public final boolean value;

    public ResetConsentCallable(ConsentBridgeBaseImpl consentBridgeBaseImpl, boolean value) {
        this.bridge = consentBridgeBaseImpl;
        this.value = value;
    }

    @Override
    public final Object call() {
        return PreferenceManager.getDefaultSharedPreferences(this.bridge.context).edit().putBoolean("consentResetDone", this.value).commit();
    }
}
