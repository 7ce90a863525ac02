/*
 * Defines the JSON body for the download-sync call: a single non-null list of Content, built only
 * through create, which hands the list to AutoValue_DownloadSyncRequest and its null check.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.usersettings;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Content;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

@AutoGson
@AutoValue
public abstract class DownloadSyncRequest {
    @NonNull
    public static DownloadSyncRequest create(@NonNull List<Content> contentList) {
        return new AutoValue_DownloadSyncRequest(contentList);
    }

    @NonNull
    public abstract List<Content> contentList();
}
