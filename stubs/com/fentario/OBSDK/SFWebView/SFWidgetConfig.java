// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): a widget's settings (a page URL, b widget id, c index, d
// installation key).
package com.fentario.OBSDK.SFWebView;

public class SFWidgetConfig {
    public final String a;
    public final String b;
    public final int c;
    public final String d;

    public SFWidgetConfig(String url, String widgetId, int index, String installationKey) {
        this.a = url;
        this.b = widgetId;
        this.c = index;
        this.d = installationKey;
    }
}
