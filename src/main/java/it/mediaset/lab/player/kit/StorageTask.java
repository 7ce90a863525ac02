/*
 * Sends a GET request to each pixel url it receives, asynchronously, through the manager's OkHttp
 * client.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;

import java.io.IOException;

import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 2: fires one tracking pixel of a tagless (overlay) ad with the manager's HTTP client; the
 * answer is only closed.
 */
final class StorageTask implements Consumer<String> {

    public final AdTaglessManager manager;
    public final int kind;

    StorageTask(AdTaglessManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void accept(String pixelUrl) {
        // Request.Builder.url throws IllegalArgumentException for a url OkHttp cannot parse, and
        // that exception surfaces in the stream calling accept.
        Request request = new Request.Builder().url(pixelUrl).build();
        // enqueue returns at once; the callback runs on OkHttp's threads.
        manager.httpClient.newCall(request).enqueue(new Callback() {
            // Failures are dropped without any retry.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Closing the response frees its connection; the body is never read.
                response.close();
            }
        });
    }
}
