/*
 * Contract for reading consent and payment-terms flags from a user's preferences map, with a
 * default lookup by dotted key path.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;

import io.reactivex.Maybe;

import it.mediaset.lab.sdk.internal.Util;

import java.util.Map;

public interface UserPreferencesHelper {
    String KEY_PREFERENCES = "preferences";
    String KEY_CONSENT_GRANTED = "isConsentGranted";

    @NonNull
    String getTosPayGrantedKey();

    boolean getProfilingConsent(Map<String, Object> preferences);

    Maybe<Map<String, Object>> acceptPaymentConditions();

    /**
     * Only a real `Boolean` under "isConsentGranted" counts. A missing map, a missing key or any
     * other type gives false.
     */
    default boolean extractConsentGranted(Map<String, Object> contextMap) {
        if (contextMap == null || !(contextMap.get(KEY_CONSENT_GRANTED) instanceof Boolean))
            return false;
        Boolean consentGranted = (Boolean) contextMap.get(KEY_CONSENT_GRANTED);
        return Util.isTrue(consentGranted);
    }

    /**
     * @param contextMap could be null
     * @return true if the value found at the TOS pay granted key path is true
     */
    default boolean retrieveTosPayGranted(Map<String, Object> contextMap) {
        Object object = contextMap;
        for (String key : getTosPayGrantedKey().split("\\.")) {
            if (object instanceof Map) {
                object = ((Map) object).get(key);
            } else {
                object = null;
                break;
            }
        }
        return object instanceof Boolean && (boolean) object;
    }

}
