// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the web view a SIMID creative runs
// in. a(view, script, callback) is the SDK's own (obfuscated) helper that runs script in the view.
package tv.freewheel.renderers.temporal;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class SIMIDWebView extends WebView {
    public SIMIDWebView(Context context) {
        super(context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(SIMIDWebView view, String script, ValueCallback callback) {
        view.evaluateJavascript(script, callback);
    }
}
