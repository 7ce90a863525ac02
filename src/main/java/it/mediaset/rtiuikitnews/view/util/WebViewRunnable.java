/*
 * A Runnable that forwards a captured float to one target object. The kind decides whether run
 * treats the target as a WebViewBridge or as a SIMIDRenderer, and the value is passed as-is.
 */
package it.mediaset.rtiuikitnews.view.util;

import tv.freewheel.renderers.temporal.SIMIDRenderer;

public final class WebViewRunnable implements Runnable {
    // 0 targets a WebViewBridge, anything else a SIMIDRenderer.
    public final int kind;
    /**
     * Cast only inside run, so its type must match the kind or run throws ClassCastException.
     */
    public final Object target;
    public final float value;

    public WebViewRunnable(float value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Any kind other than 0, negative included, takes the SIMIDRenderer path.
        switch (this.kind) {
            case 0:
                WebViewBridge.applyValue((WebViewBridge) this.target, this.value);
                return;
            default:
                SIMIDRenderer.e((SIMIDRenderer) this.target, this.value);
                return;
        }
    }
}
