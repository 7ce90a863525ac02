/*
 * Two steps in fetching the SMIL document for one URL through a SmilManager. With a kind other
 * than 0, the step turns an OkHttp Request into a Maybe of the SMIL result, fetched through the
 * manager's media-source handler. With kind 0, it handles a fetch error by publishing an error
 * event and completing empty.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;

import it.mediaset.lab.sdk.MediaSourceHandler;

import okhttp3.Request;

public final class SmilFetchStep implements Function {
    public final int kind;
    public final SmilManager smilManager;
    public final String smilUrl;

    public SmilFetchStep(SmilManager smilManager, String smilUrl, int kind) {
        this.kind = kind;
        this.smilManager = smilManager;
        this.smilUrl = smilUrl;
    }

    @Override
    public final Object apply(Object input) {
        Single smilSingle;
        if(this.kind != 0) {
            Request request = (Request)input;
            request.url().toString();
            Maybe empty = MaybeEmpty.INSTANCE;
            SmilManager manager = this.smilManager;
            MediaSourceHandler handler = manager.mediaSourceHandler;
            if(handler == null) {
                // Without a handler, the result is a failing Single rather than an exception
                // thrown here.
                smilSingle = Single.error(new Exception("Unable to fetch smil: mediaSource handler not available"));
            }
            else {
                smilSingle = handler.getSmil(request);
            }

            AsyncRequestCallback callback = new AsyncRequestCallback(manager, this.smilUrl, request, 3);
            smilSingle.getClass();
            // MaybeEmpty is always empty, so switchIfEmpty always subscribes to the SMIL Single.
            // AsyncRequestCallback (tag 3) runs only after a success, not after an error.
            return empty.switchIfEmpty(new SingleDoAfterSuccess(smilSingle, callback));
        }

        Throwable error = (Throwable) input;
        // An auth failure is unwrapped to its smilError, so subscribers see the underlying cause.
        if((error instanceof SmilManager.SmilAuthException)) {
            this.smilManager.getClass();
            error = ((SmilManager.SmilAuthException)error).smilError;
        }

        // The error travels as an event of type error for this URL. Returning the empty Maybe then
        // ends the chain without an item instead of failing it.
        this.smilManager.updateSubject.onNext(new AutoValue_SmilEvent("error", this.smilUrl, error));
        return MaybeEmpty.INSTANCE;
    }
}
