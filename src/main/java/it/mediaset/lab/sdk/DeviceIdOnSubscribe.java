/*
 * Single source of a device id, computed at subscription time from the Android id or, failing
 * that, the given advertising id.
 */
package it.mediaset.lab.sdk;

import android.provider.Settings;
import android.text.TextUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Kind 1 emits the shared device id: the Android id, or the advertising id when there is none.
 */
public final class DeviceIdOnSubscribe implements SingleOnSubscribe<String> {
    public final int kind;
    public final SharedDeviceIdProvider provider;
    public final String adId;

    public DeviceIdOnSubscribe(int kind, SharedDeviceIdProvider provider, String adId) {
        this.kind = kind;
        this.provider = provider;
        this.adId = adId;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        String androidId = Settings.Secure.getString(provider.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls through to
        // the next choice.
        if (!TextUtils.isEmpty(androidId)) {
            emitter.onSuccess(androidId);
        } else if (!TextUtils.isEmpty(adId)) {
            emitter.onSuccess(adId);
        } else {
            // tryOnError drops the error if the subscriber has already disposed, instead of
            // sending it to the global RxJava error handler.
            emitter.tryOnError(new IllegalStateException("No device id"));
        }
    }
}
