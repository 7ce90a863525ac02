/*
 * Describes the login kit's settings as an immutable AutoValue type, marked for Gson mapping and
 * built in code through its Builder. Properties without @Nullable must be present: the generated
 * builder rejects null for them, and build() fails if they are unset. @Nullable ones may be left
 * out and then return null. AutoValue.CopyAnnotations carries the annotations of the class and of
 * each marked accessor onto the generated implementation.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.login.kit.config.AfterLogin;
import it.mediaset.lab.login.kit.config.CompleteRegistration;
import it.mediaset.lab.login.kit.config.EditProfile;
import it.mediaset.lab.login.kit.config.EmailVerified;
import it.mediaset.lab.login.kit.config.HomeUser;
import it.mediaset.lab.login.kit.config.Login;
import it.mediaset.lab.login.kit.config.Purchase;
import it.mediaset.lab.login.kit.config.ResetPin;
import it.mediaset.lab.login.kit.config.SelectPersona;
import it.mediaset.lab.login.kit.config.VerifyEmail;
import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.util.List;

@AutoGson
@AutoValue
@StrictClass
@AutoValue.CopyAnnotations
public abstract class RTILabLoginKitConfig extends RTILabBaseKitConfig {

    /**
     * Required: leaving it unset makes build() throw IllegalStateException naming the missing
     * property.
     */
    @Required
    @AutoValue.CopyAnnotations
    public abstract String parentalControlSettingsLink();

    @Required
    @AutoValue.CopyAnnotations
    public abstract Login login();

    /**
     * Deprecated sections are nullable and have no builder setter, so instances made through
     * builder() always return null here.
     */
    @Nullable
    @Deprecated
    public abstract HomeUser homeUser();

    @Nullable
    @Deprecated
    public abstract SelectPersona selectPersona();

    @Nullable
    @Deprecated
    public abstract ResetPin resetPin();

    @Nullable
    @Deprecated
    public abstract AfterLogin afterLogin();

    @Required
    @AutoValue.CopyAnnotations
    public abstract CompleteRegistration completeRegistration();

    @Required
    @AutoValue.CopyAnnotations
    public abstract VerifyEmail verifyEmail();

    @Required
    @AutoValue.CopyAnnotations
    public abstract EditProfile editProfile();

    @Required
    @AutoValue.CopyAnnotations
    public abstract EmailVerified emailVerified();

    @Nullable
    @Deprecated
    public abstract Purchase purchase();

    @Nullable
    public abstract String notifyLoginEndpoint();

    /**
     * A boxed Boolean, so null means the setting was not given, which is distinct from false.
     * Callers must handle all three states, and the same holds for debug.
     */
    @Nullable
    public abstract Boolean ssoEnabled();

    /**
     * A boxed Long, so an absent value is null rather than 0, and unboxing it without a check
     * throws NullPointerException.
     */
    @Nullable
    public abstract Long accountInfoTtlExpiration();

    @Nullable
    public abstract Long verifyLoginTtlExpiration();

    @Required
    @AutoValue.CopyAnnotations
    public abstract List<String> avatarList();

    @Nullable
    public abstract String cname();

    @Nullable
    public abstract Boolean debug();

    /**
     * Like the TTL values, both session timings are boxed and null when unset.
     */
    @Nullable
    public abstract Long sessionRefreshInterval();

    @Nullable
    public abstract Long sessionDuration();

    /**
     * apiKey and apiDomain are required Strings that have setters, so every config made through
     * the builder must supply both.
     */
    @Required
    @AutoValue.CopyAnnotations
    public abstract String apiKey();

    @Required
    @AutoValue.CopyAnnotations
    public abstract String apiDomain();

    /**
     * Each call returns a new, empty builder; all required properties must be set before build().
     */
    public static Builder builder() {
        return new AutoValue_RTILabLoginKitConfig.Builder();
    }

    /**
     * The Builder has setters only for some of the properties, so notifyLoginEndpoint and the
     * deprecated sections cannot be set through it.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Each setter returns the same builder so calls can chain, and the last value set for a
         * property wins.
         */
        public abstract Builder login(Login login);

        public abstract Builder completeRegistration(CompleteRegistration completeRegistration);

        public abstract Builder verifyEmail(VerifyEmail verifyEmail);

        public abstract Builder editProfile(EditProfile editProfile);

        public abstract Builder emailVerified(EmailVerified emailVerified);

        public abstract Builder parentalControlSettingsLink(String parentalControlSettingsLink);

        public abstract Builder ssoEnabled(Boolean ssoEnabled);

        public abstract Builder accountInfoTtlExpiration(Long accountInfoTtlExpiration);

        public abstract Builder cname(String cname);

        public abstract Builder avatarList(List avatarList);

        public abstract Builder debug(Boolean debug);

        public abstract Builder sessionDuration(Long sessionDuration);

        public abstract Builder sessionRefreshInterval(Long sessionRefreshInterval);

        public abstract Builder apiKey(String apiKey);

        public abstract Builder apiDomain(String apiDomain);

        public abstract Builder verifyLoginTtlExpiration(Long verifyLoginTtlExpiration);

        /**
         * Checks that every non-nullable property was set and returns an immutable config. Later
         * changes to the builder do not affect configs already built.
         */
        public abstract RTILabLoginKitConfig build();
    }
}
