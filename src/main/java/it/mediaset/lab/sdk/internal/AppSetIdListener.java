/*
 * Bridges a Play services task to an RxJava SingleEmitter: a successful result is cast to
 * AppSetIdInfo and its ID string is emitted as the single value, while a task failure reaches the
 * emitter as an error.
 */
package it.mediaset.lab.sdk.internal;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

public final class AppSetIdListener implements OnSuccessListener, OnFailureListener {

    public final SingleEmitter emitter;
    public AppSetIdListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object object) {
        final AppSetIdInfo info = (AppSetIdInfo) object;
        info.getScope();
        String appsetId = info.getId();
        emitter.onSuccess(appsetId);
    }

    @Override
    public void onFailure(Exception e) {
        emitter.onError(e);
    }
}
