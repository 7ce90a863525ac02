/*
 * Abstract value type for user and session identifiers, with a nested ConsentData value. Both
 * create methods build the concrete classes directly. beToken, sid and deviceId must be non-null,
 * and ConsentData needs a non-null consent string.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.model.RTILabUser;

@AutoValue
public abstract class CastUserInfo {

    public static CastUserInfo create(
            String beToken,
            String sid,
            String userUid,
            String personaId,
            String personaShortId,
            String deviceId,
            ConsentData consentData,
            RTILabUser profile
    ) {
        return new AutoValue_CastUserInfo(
                beToken,
                sid,
                userUid,
                personaId,
                personaShortId,
                deviceId,
                consentData,
                profile);
    }

    public abstract String getBeToken();

    public abstract String getSid();

    public abstract String getUserUid();

    public abstract String getPersonaId();

    public abstract String getPersonaShortId();

    public abstract String getDeviceId();

    public abstract ConsentData getConsentData();

    public abstract RTILabUser getProfile();

    /**
     * Declared here but not set by create; the concrete class returns null for it.
     */
    public abstract String getPin();

    @AutoValue
    public static abstract class ConsentData {

        /**
         * Arguments are consentString then hasConsent, and they are swapped when passed to the
         * concrete constructor.
         */
        public static ConsentData create(String consentString, boolean hasConsent) {
            return new AutoValue_CastUserInfo_ConsentData(hasConsent, consentString);
        }

        public abstract boolean hasConsent();

        public abstract String getConsentString();

    }

}
