package it.mediaset.lab.widget.kit;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RequestSubscriber implements SingleOnSubscribe<String> {

    public final OkHttpClient client;

    public final Request request;

    public RequestSubscriber(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        Call call = client.newCall(request);
        emitter.b(call::cancel);
        call.enqueue(new WidgetKitUtils.Callback(emitter));
    }
}
