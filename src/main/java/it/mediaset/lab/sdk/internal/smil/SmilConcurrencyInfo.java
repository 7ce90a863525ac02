/*
 * Abstract value type whose only factory, create, builds the immutable implementation; every
 * accessor except concurrencyInstance returns non-null, because that constructor rejects nulls.
 */
package it.mediaset.lab.sdk.internal.smil;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * The concurrency lock a SMIL hands out: where and how often to renew it, and the lock itself.
 */
@AutoValue
public abstract class SmilConcurrencyInfo {

    /**
     * Passing null for any argument except concurrencyInstance throws a NullPointerException that
     * names that field.
     */
    public static SmilConcurrencyInfo create(@Nullable String concurrencyInstance, Integer updateLockInterval,
                                             String concurrencyServiceUrl, String lockId,
                                             String lockSequenceToken, String lock) {
        return new AutoValue_SmilConcurrencyInfo(concurrencyInstance, updateLockInterval, concurrencyServiceUrl,
                lockId, lockSequenceToken, lock);
    }

    @Nullable
    public abstract String concurrencyInstance();

    public abstract Integer updateLockInterval();

    public abstract String concurrencyServiceUrl();

    public abstract String lockId();

    public abstract String lockSequenceToken();

    public abstract String lock();
}
