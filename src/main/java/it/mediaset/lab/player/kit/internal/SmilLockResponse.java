/*
 * JSON model of a SMIL lock reply: correlation id, description, exception flag, response code,
 * title and a nested SmilLockResult, each of which may be null. isInvalidLockRequest picks out one
 * error reply from these values.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

/**
 * Representation for JSON smil lock response.
 */
@AutoGson
@AutoValue
public abstract class SmilLockResponse {

    private static final String INVALID_LOCK_REQUEST = "Invalid updateLock request.";
    private static final int AUTH_ERROR_403 = 403;

    @Nullable
    public abstract String correlationId();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract Boolean isException();

    @Nullable
    public abstract Integer responseCode();

    public abstract @Nullable SmilLockResult updateResponse();

    @Nullable
    public abstract String title();

    public boolean isInvalidLockRequest() {
        // True only when Util.isTrue(isException()) holds, the code is 403 and the description
        // matches INVALID_LOCK_REQUEST, ignoring case. The null check comes first so that unboxing
        // responseCode cannot throw.
        return Util.isTrue(isException()) && responseCode() != null
                && responseCode() == AUTH_ERROR_403 && INVALID_LOCK_REQUEST.equalsIgnoreCase(description());
    }
}
