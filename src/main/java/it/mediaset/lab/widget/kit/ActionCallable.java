/*
 * Turns a WidgetAction into a Completable that delivers a result into the web view. Branch 0
 * completes a pending file chooser request using the action's resultCode and optional
 * intentChooser URI. Any other branch runs the action's postMessageFunction as JavaScript with the
 * remaining data injected. The branch is fixed at construction, so an instance always does the
 * same kind of work.
 */
package it.mediaset.lab.widget.kit;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import io.reactivex.Completable;

import java.net.URISyntaxException;
import java.util.concurrent.Callable;

public final class ActionCallable implements Callable<Completable> {

    public final WidgetAction action;

    public final WidgetInternalWebView view;

    /**
     * Selects what call() does: 0 for the file chooser result, any other value for the JavaScript
     * post-message path.
     */
    public final int branch;

    public ActionCallable(WidgetInternalWebView view, WidgetAction action, int branch){
        this.branch = branch;
        this.view = view;
        this.action = action;
    }

    @Override
    public Completable call() throws URISyntaxException {
        Completable result = Completable.complete();
        switch (branch) {
            case 0 :
                // Without a resultCode, or when the view has no pending chooser callback, control
                // falls through to the error below.
                if (action.data().get("resultCode") != null) {
                    int resultCode = action.data().get("resultCode").getAsInt();
                    // intentChooser is parsed as an Intent URI only when it is present, not JSON
                    // null and non-empty; otherwise parseResult gets null data along with the
                    // code.
                    Intent dataResult = action.data().get("intentChooser") != null && !(action.data().get("intentChooser") instanceof JsonNull)
                            && !TextUtils.isEmpty(action.data().get("intentChooser").getAsString()) ?
                            Intent.parseUri(action.data().get("intentChooser").getAsString(), 0) : null;
                    if (view.fileChooserCallback != null) {
                        view.fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, dataResult));
                        return result;
                    }
                }
                return Completable.error(new Exception("Missing data on chooser file"));
        }

        if (action.data() == null || action.data().get("postMessageFunction") == null) {
            return Completable.error(new Throwable("missing data"));
        } else {

            String postMessageFunction = action.data().get("postMessageFunction").getAsString();
            // The function key is removed before serialising, so the injected JSON carries only
            // the payload fields; this also changes the action's own data object.
            JsonElement remove = action.data().remove("postMessageFunction");
            // Every "#jsonPlaceholder" is replaced with the serialised data, so a function
            // "cb(#jsonPlaceholder)" with data {"a":1} runs cb({"a":1}). The script's return value
            // is ignored, and the returned Completable is already complete without waiting for the
            // script.
            view.evaluateJavascript(postMessageFunction.replace("#jsonPlaceholder", action.data().toString()), s -> { });
        }
        return result;
    }
}
