/*
 * Adapts an OkHttp request to a Single: subscribing enqueues the call asynchronously,
 * WidgetKitUtils.Callback relays the outcome to the emitter, and disposing the Single cancels the
 * call.
 */
package it.mediaset.lab.widget.kit;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestSubscriber implements SingleOnSubscribe<Response> {

    public final OkHttpClient client;

    public final Request request;

    public RequestSubscriber(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void subscribe(SingleEmitter<Response> emitter) {
        Call call = client.newCall(request);
        // The cancellable is set before enqueue, so a disposal that races the request still
        // cancels it.
        emitter.setCancellable(call::cancel);
        call.enqueue(new WidgetKitUtils.Callback(emitter));
    }
}
