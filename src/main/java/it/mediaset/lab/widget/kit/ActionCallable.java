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

    public final int branch;

    public ActionCallable(WidgetInternalWebView view, WidgetAction action, int branch){
        this.branch = branch;
        this.view = view;
        this.action = action;
    }

    @Override
    public Completable call() throws URISyntaxException {
        Completable result = Completable.empty();
        switch (branch) {
            case 0 :
                if (action.data().s("resultCode") != null) {
                    int resultCode = action.data().s("resultCode").e();
                    Intent dataResult = action.data().s("intentChooser") != null && !(action.data().s("intentChooser") instanceof JsonNull)
                            && !TextUtils.isEmpty(action.data().s("intentChooser").m()) ?
                            Intent.parseUri(action.data().s("intentChooser").m(), 0) : null;
                    if (view.fileChooserCallback != null) {
                        view.fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, dataResult));
                        return result;
                    }
                }
                return Completable.error(new Exception("Missing data on chooser file"));
        }

        if (action.data() == null || action.data().s("postMessageFunction") == null) {
            return Completable.error(new Throwable("missing data"));
        } else {

            String postMessageFunction = action.data().s("postMessageFunction").m();
            JsonElement remove = action.data().a.remove("postMessageFunction");
            view.evaluateJavascript(postMessageFunction.replace("#jsonPlaceholder", action.data().toString()), s -> { });
        }
        return result;
    }
}
