/*
 * Abstract value type for the cached pending-registration state. create() is the single factory,
 * and it builds the concrete implementation from a TTL and a flag.
 */
package it.mediaset.lab.login.kit.model;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class PendingRegistrationCache {

    /**
     * The primitive long is autoboxed to Long, so the implementation's null-TTL check can never
     * fire on this path.
     */
    public static PendingRegistrationCache create(long verifyLoginTtl, boolean pendingRegistration) {
        return new AutoValue_PendingRegistrationCache(verifyLoginTtl, pendingRegistration);
    }

    public abstract Long verifyLoginTtl();

    public abstract boolean isPendingRegistration();
}
