/*
 * Runnable whose two jobs are picked by branch. Branch 0 asks an RTILabWidgetKit to start
 * observing widget internal events. Any other branch tears down a WidgetInternalWebView: it
 * detaches the view from its parent, removes its children, clears its history, drops the pending
 * file chooser callback and destroys it.
 */
package it.mediaset.lab.widget.kit;

import android.view.ViewGroup;

public final class ViewCleanup implements Runnable {
    public final int branch;
    public final Object it;

    public ViewCleanup(Object it, int branch) {
        this.branch = branch;
        this.it = it;
    }

    @Override
    public void run() {
        switch (branch) {
            case 0:
                ((RTILabWidgetKit) it).observeWidgetInternalEvents();
                break;
            default:
                WidgetInternalWebView webView = (WidgetInternalWebView) it;
                // An unattached view has a null parent, which makes this throw; the exception is
                // swallowed so teardown continues.
                try {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                } catch (Exception e) {
                    // the view may already be detached
                }
                try {
                    webView.removeAllViews();
                } catch (Exception e) {
                    // ignored
                }
                webView.clearHistory();
                if (webView.fileChooserCallback != null) {
                    webView.fileChooserCallback = null;
                }
                // destroy() comes last because a WebView must not be used once destroyed.
                webView.destroy();
        }
    }
}
