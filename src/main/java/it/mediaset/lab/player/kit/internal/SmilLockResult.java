/*
 * Nullable values of the nested update result in SmilLockResponse: an encrypted lock, an id and a
 * sequence token, linked to JSON through AutoGson.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

/**
 * Representation for JSON SMIL lock result.
 */
@AutoGson
@AutoValue
public abstract class SmilLockResult {

    @Nullable
    public abstract String encryptedLock();

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String sequenceToken();
}
