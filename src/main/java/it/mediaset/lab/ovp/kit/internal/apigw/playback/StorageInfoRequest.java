/*
 * Value type for the getStorageInfo request body, created only through create, which passes
 * releasePid to AutoValue_StorageInfoRequest.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.playback;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoValue @AutoGson
public abstract class StorageInfoRequest {
    public static StorageInfoRequest create(@NonNull String releasePid){
        return new AutoValue_StorageInfoRequest(releasePid);
    }

    @NonNull
    public abstract String releasePid();
}
