// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the Open Measurement session of an ad
// (b); a(view) adds a friendly obstruction, c(webView) registers the ad view. Nothing is measured.
package com.amazon.device.ads;

import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DtbOmSdkSessionManager {
    public OmSession b = new OmSession();

    public static class OmSession {
        private final List<WeakReference<View>> obstructions = new ArrayList<>();
        private WeakReference<WebView> adView = new WeakReference<>(null);

        public void a(View friendlyObstruction) {
            obstructions.add(new WeakReference<>(friendlyObstruction));
        }

        public void c(WebView view) {
            adView = new WeakReference<>(view);
        }
    }
}
