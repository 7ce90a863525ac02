/*
 * Hands out one shared, cached device-id Single per SharedDeviceIdProvider. apply builds it on
 * first use from the incoming ad id. A second instance of kind 1 serves as the error hook that
 * resets the provider's field, so the next apply starts over.
 */
package it.mediaset.lab.sdk;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoOnError;

public final class DeviceIdSingleFactory implements Function, Consumer {
    public final int kind;
    public final SharedDeviceIdProvider provider;

    public DeviceIdSingleFactory(SharedDeviceIdProvider sharedDeviceIdProvider, int kind) {
        this.kind = kind;
        this.provider = sharedDeviceIdProvider;
    }

    @Override
    public void accept(final Object obj) {
        // Only kind 1 does anything here; apply itself ignores kind.
        switch (this.kind) {
            case 1:
                // Drop the cached Single so the next request builds a fresh one.
                this.provider.deviceIdCache = null;
                return;
            default:
                // Errors are ignored in this mode.
                return;
        }
    }

    @Override
    public Object apply(final Object obj) {
        // While a cached Single exists, later ad ids are ignored, and callers receive the Single
        // built from the first one.
        String adId = (String) obj;
        SharedDeviceIdProvider sharedDeviceIdProvider = this.provider;
        SingleCache cache;
        synchronized (sharedDeviceIdProvider) {
            // Build the shared Single once; an error clears it again.
            if (sharedDeviceIdProvider.deviceIdCache == null) {
                // SingleCache subscribes upstream once and replays the result to every later
                // subscriber.
                sharedDeviceIdProvider.deviceIdCache = new SingleCache<>(new SingleDoOnError<>(new SingleCreate<>(new DeviceIdOnSubscribe(1, sharedDeviceIdProvider, adId)), new DeviceIdSingleFactory(sharedDeviceIdProvider, 1)));
            }
            cache = sharedDeviceIdProvider.deviceIdCache;
        }
        return cache;
    }
}
