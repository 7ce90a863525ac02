/*
 * Receives a value through Android's ValueCallback and passes it, with the stored owner and
 * Function1, to s8.b for kind 0 or to s8.a for any other kind.
 */
package sdk.callbacks;

import android.webkit.ValueCallback;

import com.solraren.android.sdk.s8;

import kotlin.jvm.functions.Function1;

public final class WebViewValueCallback implements ValueCallback {
    public final Function1 callback;
    // Selects which handler receives the value.
    public final int kind;
    public final s8 owner;

    public WebViewValueCallback(s8 owner, Function1 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is cast to String, so delivering any other type throws
                // ClassCastException, while null passes the cast.
                s8.b(this.owner, this.callback, (String) obj);
                break;
            default:
                s8.a(this.owner, this.callback, (String) obj);
                break;
        }
    }
}
