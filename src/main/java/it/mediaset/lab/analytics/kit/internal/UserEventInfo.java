/*
 * Immutable snapshot of the user fields sent with tracking hits: consent info, coded gender and
 * age range, login flag, uid, province, encrypted email and profiling consent.
 * UserEventInfoUpdater fills it from user events, and create() gives a consent-only version.
 * toBuilder() lets a copy change single fields.
 */
package it.mediaset.lab.analytics.kit.internal;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class UserEventInfo {

    public abstract Builder toBuilder();
    public abstract RTILabConsentInfo getConsentInfo();
    public abstract String getGender();
    public abstract String getAgeRange();
    public abstract boolean isLoggedIn();
    public abstract String getUid();
    public abstract String getProvince();
    public abstract String getEncryptedEmail();
    public abstract boolean hasProfilingConsent();

    /**
     * Info that carries only the consent, with the user fields at their logged-out defaults, as
     * the trackers receive it from the consent artifacts.
     */
    public static UserEventInfo create(RTILabConsentInfo consentInfo) {
        // Only gender, the two flags and consent info are set here; age range, uid, province and
        // encrypted email are left to the generated builder.
        return new AutoValue_UserEventInfo.Builder()
                .setGender("")
                .setLoggedIn(false)
                .setHasProfilingConsent(false)
                .setConsentInfo(consentInfo)
                .build();
    }

    @Override
    public final String toString() {
        // The string lists every field except the consent info.
        return "userGender=" + getGender() +
                ", userProvince=" + getProvince() +
                ", userAgeRange=" + getAgeRange() +
                ", userUid=" + getUid() +
                ", userLoggedIn=" + isLoggedIn() +
                ", encryptedEmail=" + getEncryptedEmail() +
                ", hasProfilingConsent=" + hasProfilingConsent();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setConsentInfo(RTILabConsentInfo consentInfo);
        public abstract Builder setGender(String gender);
        public abstract Builder setAgeRange(String ageRange);
        public abstract Builder setLoggedIn(boolean loggedIn);
        public abstract Builder setUid(String uid);
        public abstract Builder setProvince(String province);
        public abstract Builder setEncryptedEmail(String encryptedEmail);
        public abstract Builder setHasProfilingConsent(boolean hasProfilingConsent);

        public abstract UserEventInfo build();
    }
}
